/*
 * Read-only iterator over a GroupTable's groups between a start and an end index, stepping from
 * each group to the next by its stored size. It snapshots the table's version. It reports
 * concurrent modification when the table is being written at creation, or when the version changes
 * before a next call.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, ReadOnlyMarker {
    public int cursor;
    public final int end;
    public final GroupTable collection;
    public final int expectedModCount;

    public ReadOnlyIterator(GroupTable table, int start, int end) {
        this.collection = table;
        this.end = end;
        this.cursor = start;
        this.expectedModCount = table.version;
        if (table.writing) {
            TableErrors.reportConcurrentModification();
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.end;
    }

    @Override // java.util.Iterator
    public final Object next() {
        GroupTable table = this.collection;
        int version = table.version;
        int expected = this.expectedModCount;
        if (version != expected) {
            TableErrors.reportConcurrentModification();
        }
        // With index 2 and groups[13] holding 3, the cursor moves to 5, past the slots the group
        // covers; hasNext only compares the cursor with end.
        int index = this.cursor;
        // each group takes five ints; the fourth holds the group's size
        this.cursor = table.groups[(index * 5) + 3] + index;
        return new GroupEntry(table, index, expected);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
