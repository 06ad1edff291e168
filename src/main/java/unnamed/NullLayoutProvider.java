/*
 * Implements LayoutProvider with no layouts: provide returns null for every request and index.
 */
package unnamed;

public final class NullLayoutProvider implements LayoutProvider {
    @Override
    public final ProvidedLayout provide(LayoutRequest request, int index) {
        return null;
    }
}
