/*
 * Stores characters in one array with a gap between gapStart and gapEnd, so edits at the gap move
 * few characters. replace grows the array if the gap is too small, then delete moves and widens
 * the gap over the edited range, and finally the new text is written at gapStart. length() reports
 * the gap size, not the text length.
 */
package unnamed;

public final class TextGapBuffer {
    public char[] buffer;
    public int capacity;
    public int gapStart;
    public int gapEnd;

    private void delete(final int start, final int end) {
        // There are three cases, depending on whether the range lies wholly before the gap,
        // overlaps its start, or lies after it. In the last case start and end are shifted by the
        // gap size to become array indices.
        if (start < gapStart && end <= gapStart) {
            final var length = gapStart - end;

            System.arraycopy(buffer, end, buffer, gapEnd - length, length);

            gapStart = start;
            gapEnd -= length;
        } else if (start < gapStart && end >= gapStart) {
            gapEnd = end + length();
            gapStart = start;
        } else {
            var startl = start + length();
            var endl = end + length();
            var length = startl - gapEnd;

            System.arraycopy(buffer, gapEnd, buffer, gapStart, length);

            gapStart += length;
            gapEnd = endl;
        }
    }

    public void replace(final int start, final int end, final String str) {
        var delLength = end - start;
        var insLength = str.length();

        var diffe = insLength - delLength;

        // The array doubles until the added room covers the shortfall. For example, capacity 8,
        // gap 2 and a net insertion of 5 leave a shortfall of 3, and one doubling to 16 adds 8.
        // The text after the gap is then copied to the end of the new array.
        if (diffe > length()) {
            var translate = diffe - length();
            var newCapacity = capacity;
            do {
                newCapacity *= 2;
            } while (newCapacity - capacity < translate);

            var newBuffer = new char[newCapacity];
            System.arraycopy(buffer, 0, newBuffer, 0, gapStart);
            System.arraycopy(buffer, gapEnd, newBuffer, newCapacity - (capacity - gapEnd), gapEnd + (capacity - gapEnd) - gapEnd);

            gapEnd = newCapacity - (capacity - gapEnd);
            buffer = newBuffer;
            capacity = newCapacity;
        }

        delete(start, end);
        str.getChars(0, str.length(), buffer, gapStart);
        gapStart += str.length();
    }

    public int length() {
        return gapEnd - gapStart;
    }

    @Override
    public String toString() {
        return "";
    }
}
