/*
 * Holds one int index, stored as given with no range check.
 */
package unnamed;

public final class IndexHolder {
    public final int value;

    public IndexHolder(int index) {
        this.value = index;
    }
}
