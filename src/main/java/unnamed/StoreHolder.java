/*
 * Implements BuiltInsProvider by owning one ValueStore created with each holder.
 */
package unnamed;

public final class StoreHolder implements BuiltInsProvider {

    public final ValueStore store = new ValueStore();
}
