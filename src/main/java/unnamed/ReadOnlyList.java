/*
 * Base for lists whose contents can be read but never changed. Every index-based add, addAll,
 * remove and set throws UnsupportedOperationException, and lookups, equality and hashing are built
 * on walking the list in order. Iterators come from ReadOnlyListIterator and sublists from
 * ReadOnlySubList, both built on this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    public ReadOnlyList() {
        super();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof List)) return false;

        Collection next = (Collection) other;
        // Sizes are compared first, so the loop below can call next on the other iterator in
        // lockstep without running past its end.
        if (this.size() != next.size()) return false;

        Iterator otherIterator = next.iterator();
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            // Elements are compared pair by pair with so2.i in iteration order, and the first
            // mismatch ends the check.
            if (!so2.i(iterator.next(), otherIterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = this.iterator();
        int result = 1;
        while (iterator.hasNext()) {
            Object element = iterator.next();

            // Uses the java.util.List hash formula with null counted as 0. For example, [x, null]
            // gives 31 * (31 * 1 + x.hashCode()) + 0, and an empty list gives 1.
            result = 31 * result + (element != null ? element.hashCode() : 0);
        }
        return result;
    }

    @Override
    public int indexOf(Object item) {
        int index = 0;

        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {

            if (so2.i(iterator.next(), item)) {
                return index;
            }

            index++;
        }

        // Returns -1 when no element matches, including for an empty list.
        return -1;
    }

    @Override
    public Iterator iterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public int lastIndexOf(Object item) {
        // The iterator starts at size, so previous walks back from the last element. After
        // previous returns the match, nextIndex equals that element's own index: a match at
        // position 2 returns 2.
        ListIterator iterator = this.listIterator(this.size());
        while (iterator.hasPrevious()) {

            if (so2.i(iterator.previous(), item)) {
                return iterator.nextIndex();
            }
        }

        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // The sublist is built on this list rather than on a copy of the range.
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    public ReadOnlyList(int unused) {}
}
