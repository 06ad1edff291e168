/*
 * Maps int keys to int values in one flat table: put and findIndex hash a key into a 7-bit tag
 * kept in its control byte and a start position, then probe windows of eight control bytes with
 * word-wide bit tricks, comparing real keys only where a tag matches. A probe ends at the first
 * window holding an empty slot. put updates a matching key's slot, otherwise claims the first
 * empty or deleted slot, rehashing in place or growing through initTable when growthLeft has run
 * out. Control bytes of the first slots are mirrored after the sentinel so a window that starts
 * near the end reads valid bytes. hashCode, equals and toString walk the control words and visit
 * full slots only.
 */
package unnamed;

import java.util.Arrays;

/**
 * Open-addressing int-to-int hash map. Each slot has a control byte in {@link #ctrl}:
 * values below 128 mark a full slot (holding the low 7 hash bits), 128 an empty slot,
 * 254 a deleted slot and 255 the sentinel. Probing scans eight control bytes at a time.
 */
public final class IntIntMap {
    /**
     * ANDed with probe positions to wrap them, and also the length of keys and values; 0 means no
     * table is allocated, otherwise it is at least 7.
     */
    public int mask;
    /**
     * Count of full slots; put raises it for new keys only and clear resets it.
     */
    public int size;
    /**
     * Inserts into empty slots left before put must rehash or grow; reusing a deleted slot does
     * not consume it. Recomputed as growthLeftFor(mask) minus size whenever the table is laid out.
     */
    public int growthLeft;
    /**
     * Starts as the shared empty array, which clear never writes.
     */
    public long[] ctrl = TableSizes.EMPTY_CTRL;
    public int[] keys = EmptyArrays.EMPTY_INTS;
    /**
     * Shares the empty array with keys until initTable allocates both.
     */
    public int[] values = keys;

    public IntIntMap() {
        this(6);
    }

    /**
     * A negative capacity throws; throwIllegalArgument never returns, so the throw null is never
     * reached.
     */
    public IntIntMap(int initialCapacity) {
        if (initialCapacity < 0) {
            RuntimeHelper.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        initTable(TableSizes.capacityFor(initialCapacity));
    }

    public final void clear() {
        this.size = 0;
        long[] ctrl = this.ctrl;
        // Skips the shared empty array so it is never written.
        if (ctrl != TableSizes.EMPTY_CTRL) {
            // Resets every control byte to the empty marker; keys and values keep their old
            // numbers, but no probe reads a slot without a tag match.
            ArrayUtils.fill(ctrl, -9187201950435737472L);
            long[] ctrl2 = this.ctrl;
            int mask = this.mask;
            // The fill also overwrote the sentinel, so byte mask is set back to 255: with mask 15
            // that is the top byte of word 1.
            int mirrorIndex = mask >> 3;
            long mirror = ctrl2[mirrorIndex];
            long mask255 = 255L << ((mask & 7) << 3);
            ctrl2[mirrorIndex] = (mirror & ~mask255) | mask255;
        }
        // size is 0 here, so growthLeft returns to the full budget for mask.
        this.growthLeft = TableSizes.growthLeftFor(this.mask) - this.size;
    }

    /**
     * Lays out a fresh table for capacity and drops the current contents; a caller that keeps
     * entries must reinsert them, as the grow path in put does.
     */
    public final void initTable(int capacity) {
        int mask;
        if (capacity > 0) {
            mask = TableSizes.roundUpPow2(capacity);
            mask = Math.max(7, mask);
        } else {
            mask = 0;
        }
        this.mask = mask;

        long[] ctrl;
        if (mask == 0) {
            ctrl = TableSizes.EMPTY_CTRL;
        } else {
            // Rounds mask + 15 down to a multiple of 8 bytes: mask 7 gives 16 bytes in 2 words and
            // mask 15 gives 24 in 3, leaving room for the sentinel and the mirrored bytes after
            // the last slot.
            int groups = (mask + 15) & -8;
            ctrl = new long[groups >> 3];
            Arrays.fill(ctrl, 0, groups >> 3, -9187201950435737472L);
        }
        this.ctrl = ctrl;

        // Mark the sentinel byte after the last slot.
        int mirrorIndex = mask >> 3;
        long mirror = ctrl[mirrorIndex];
        // 255 shifted to byte mask & 7 of word mask >> 3; for mask 7 that is the top byte of word
        // 0.
        long mask255 = 255L << ((mask & 7) << 3);
        ctrl[mirrorIndex] = (mirror & ~mask255) | mask255;
        // Subtracts the current size, so when put's grow path calls this, the entries it is about
        // to reinsert are already counted.
        this.growthLeft = TableSizes.growthLeftFor(this.mask) - this.size;

        this.keys = new int[mask];
        this.values = new int[mask];
    }

    /**
     * Returns the first empty or deleted slot on the probe path from hash; the test keeps bytes
     * whose high bit is set and lowest bit is clear, which holds for 128 and 254 but not for full
     * tags or the 255 sentinel. It keeps probing until it finds one, so callers rely on a free
     * slot existing.
     */
    public final int findInsertSlot(int hash) {
        int index = hash & this.mask;
        int step = 0;
        while (true) {
            long[] ctrl = this.ctrl;
            int block = index >> 3;
            int shift = (index & 7) << 3;
            // Reads eight control bytes from index even when it is not word-aligned: index 10
            // takes bytes 10 to 15 from word 1 and bytes 16 and 17 from the low end of word 2.
            long word = ctrl[block] >>> shift;
            long nextWord = ctrl[block + 1] << (64 - shift);
            // All ones when shift is non-zero and zero when it is 0; Java shifts a long by its
            // count mod 64, so at shift 0 the next word would otherwise be ORed in unshifted.
            long mask = -(long) shift >> 63;
            long combined = word | (nextWord & mask);
            long match = combined & ~(combined << 7) & -9187201950435737472L;
            if (match != 0) {
                // The lowest set bit marks the first free byte; its bit position divided by 8 is
                // the byte offset from index.
                int slot = (index + (Long.numberOfTrailingZeros(match) >> 3)) & this.mask;
                return slot;
            }
            // Triangular probing: offsets grow by 8, 16, 24 and so on, so with mask 31 a start of
            // 3 visits 3, 11, 27, 19.
            step += 8;
            index = (index + step) & this.mask;
        }
    }

    /**
     * Returns the slot holding key, or -1 once a window containing an empty slot has been searched
     * without a match; deleted slots do not stop the search, so keys placed beyond them stay
     * reachable.
     */
    public final int findIndex(int key) {
        // Scrambles the key with a multiply and an XOR with its shifted self; the low 7 bits
        // become the tag h2 and the bits above pick the start slot.
        int hash = (Integer.hashCode(key) * -862048943);
        hash ^= hash << 16;
        long h2 = (long) (hash & 127);
        int start = (hash >>> 7) & this.mask;
        int index = start;
        int step = 0;
        while (true) {
            long[] ctrl = this.ctrl;
            int block = index >> 3;
            int shift = (index & 7) << 3;
            long word = ctrl[block] >>> shift;
            long nextWord = ctrl[block + 1] << (64 - shift);
            long mask = -(long) shift >> 63;
            long combined = word | (nextWord & mask);
            // Copies h2 into all eight bytes so one XOR zeroes exactly the bytes equal to the tag.
            long broadcast = h2 * 72340172838076673L;
            long xored = combined ^ broadcast;
            // Sets the high bit of bytes that XORed to zero; a borrow can flag an extra byte,
            // which is why each candidate's key is still compared.
            long candidate = ~xored & (xored - 72340172838076673L) & -9187201950435737472L;
            while (candidate != 0) {
                int slot = (index + (Long.numberOfTrailingZeros(candidate) >> 3)) & this.mask;
                if (this.keys[slot] == key) {
                    return slot;
                }
                // Clears the lowest candidate bit to try the next matching byte.
                candidate &= candidate - 1;
            }
            // High bit set with bit 1 clear holds only for 128, so the search ends once the window
            // contains an empty slot.
            long stop = combined & ~(combined << 6) & -9187201950435737472L;
            if (stop != 0) {
                return -1;
            }
            step += 8;
            index = (index + step) & this.mask;
        }
    }

    /**
     * Overwrites the value when key is present and adds it otherwise, using the same hashing and
     * probing as findIndex and falling back to findInsertSlot from the same start once the probe
     * reaches an empty slot.
     */
    public final void put(int key, int value) {
        int hash = (Integer.hashCode(key) * -862048943);
        hash ^= hash << 16;
        int start = hash >>> 7;
        long h2 = (long) (hash & 127);
        int index = start & this.mask;
        int step = 0;
        while (true) {
            long[] ctrl = this.ctrl;
            int block = index >> 3;
            int shift = (index & 7) << 3;
            long word = ctrl[block] >>> shift;
            long nextWord = ctrl[block + 1] << (64 - shift);
            long mask = -(long) shift >> 63;
            long combined = word | (nextWord & mask);
            long broadcast = h2 * 72340172838076673L;
            long xored = combined ^ broadcast;
            long candidate = (xored - 72340172838076673L) & ~xored & -9187201950435737472L;
            while (true) {
                int target;
                if (candidate != 0) {
                    target = (index + (Long.numberOfTrailingZeros(candidate) >> 3)) & this.mask;
                    // A tag match with a different key is only a collision; try the next
                    // candidate.
                    if (this.keys[target] != key) {
                        candidate &= candidate - 1;
                        continue;
                    }
                } else {
                    long stop = combined & ~(combined << 6) & -9187201950435737472L;
                    if (stop == 0) {
                        step += 8;
                        index = (index + step) & this.mask;
                        break;
                    }
                    // A deleted slot earlier on the path can be returned, letting the new key
                    // reuse it.
                    int slot = findInsertSlot(start);
                    // Only a slot that would consume growth forces rehashing: with no growth left,
                    // reusing a deleted slot (254) still goes ahead.
                    if (this.growthLeft == 0 && ((this.ctrl[slot >> 3] >> ((slot & 7) << 3)) & 255) != 254) {
                        int mask3 = this.mask;
                        // Unsigned compare of size × 32 against mask × 25: with mask 127, size 99
                        // gives 3168 ≤ 3175 and rehashes in place, while size 100 gives 3200 and
                        // grows. A mask of 8 or less always grows.
                        if (mask3 > 8 && Long.compare((this.size * 32L) ^ Long.MIN_VALUE, (25L * mask3) ^ Long.MIN_VALUE) <= 0) {
                            // Enough deleted slots: rehash in place instead of growing.
                            long[] ctrl2 = this.ctrl;
                            int mask4 = this.mask;
                            int[] keys = this.keys;
                            int[] values = this.values;
                            int blocks = (mask4 + 7) >> 3;
                            for (int b = 0; b < blocks; b++) {
                                // Per byte, a full tag becomes 254 and every other byte becomes
                                // 128, so each live entry is marked for placement and deleted
                                // slots turn empty.
                                ctrl2[b] = -72340172838076674L & (~(ctrl2[b] & -9187201950435737472L) + ((ctrl2[b] & -9187201950435737472L) >>> 7));
                            }
                            int lastWord = ArrayUtils.lastIndex(ctrl2);
                            int lastGroup = lastWord - 1;
                            // Puts back the 255 sentinel at byte mask, which the conversion turned
                            // to 128, and copies word 0 into the last word as the mirror.
                            ctrl2[lastGroup] = (ctrl2[lastGroup] & 72057594037927935L) | -72057594037927936L;
                            ctrl2[lastWord] = ctrl2[0];
                            int i = 0;
                            // i advances only once the entry at i is settled, so an entry swapped
                            // into i is placed before moving on.
                            while (i != mask4) {
                                int block3 = i >> 3;
                                long wordB = ctrl2[block3];
                                int shiftB = (i & 7) << 3;
                                int wordByte = (int) ((wordB >> shiftB) & 255);
                                // Only bytes still at 254 hold an entry not yet placed; the others
                                // are empty or already done.
                                if (wordByte == 128 || wordByte != 254) {
                                    i++;
                                } else {
                                    int key2 = keys[i];
                                    int hash2 = (Integer.hashCode(key2) * -862048943);
                                    hash2 ^= hash2 << 16;
                                    int new2 = hash2 >>> 7;
                                    int targetB = findInsertSlot(new2);
                                    int home = new2 & mask4;
                                    int stride = (targetB - home) & mask4;
                                    int neighbour = (i - home) & mask4;
                                    // When the target and the current slot fall in the same
                                    // eight-slot probe window counted from the key's home, moving
                                    // gains nothing, so the entry stays and just gets its tag
                                    // back.
                                    if (stride / 8 == neighbour / 8) {
                                        ctrl2[block3] = (ctrl2[block3] & ~(255L << shiftB)) | ((long) (hash2 & 127) << shiftB);
                                        ctrl2[ctrl2.length - 1] = (ctrl2[0] & 72057594037927935L) | Long.MIN_VALUE;
                                        i++;
                                    } else {
                                        int blockB = targetB >> 3;
                                        long wordB2 = ctrl2[blockB];
                                        int shiftB2 = (targetB & 7) << 3;
                                        // An empty target takes the entry outright and the old
                                        // slot becomes empty.
                                        if (((int) ((wordB2 >> shiftB2) & 255)) == 128) {
                                            ctrl2[blockB] = ((wordB2 & ~(255L << shiftB2)) | ((long) (hash2 & 127) << shiftB2));
                                            ctrl2[block3] = (ctrl2[block3] & ~(255L << shiftB)) | (128L << shiftB);
                                            keys[targetB] = keys[i];
                                            keys[i] = 0;
                                            values[targetB] = values[i];
                                            values[i] = 0;
                                        } else {
                                            // The target still holds an unplaced entry (254),
                                            // which findInsertSlot counts as free; the two swap
                                            // and i is held back so the swapped-in entry is placed
                                            // next.
                                            ctrl2[blockB] = ((long) (hash2 & 127) << shiftB2) | (wordB2 & ~(255L << shiftB2));
                                            int tmpKey = keys[targetB];
                                            keys[targetB] = keys[i];
                                            keys[i] = tmpKey;
                                            int tmpValue = values[targetB];
                                            values[targetB] = values[i];
                                            values[i] = tmpValue;
                                            i--;
                                        }
                                        // Refreshes the mirror word after each change so windows
                                        // that run past the sentinel read current bytes.
                                        ctrl2[ctrl2.length - 1] = (ctrl2[0] & 72057594037927935L) | Long.MIN_VALUE;
                                        i++;
                                    }
                                }
                            }
                            // No entries were added or removed, so growthLeft returns to its
                            // budget minus size, freeing the room deleted slots had taken.
                            this.growthLeft = TableSizes.growthLeftFor(this.mask) - this.size;
                        } else {
                            // Lays out a new table sized by TableSizes.nextCapacity(mask), then
                            // reinserts each full old slot (tag below 128) by hash alone; the keys
                            // are already distinct, so no equality checks are needed.
                            int newCap = TableSizes.nextCapacity(this.mask);
                            long[] oldCtrl = this.ctrl;
                            int[] oldKeys = this.keys;
                            int[] oldValues = this.values;
                            int oldMask = this.mask;
                            initTable(newCap);
                            long[] newCtrl = this.ctrl;
                            int[] newKeys = this.keys;
                            int[] newValues = this.values;
                            int newMask = this.mask;
                            for (int i2 = 0; i2 < oldMask; i2++) {
                                int block2 = i2 >> 3;
                                int shift2 = (i2 & 7) << 3;
                                if (((oldCtrl[block2] >> shift2) & 255) < 128) {
                                    int oldKey = oldKeys[i2];
                                    int oldHash = (Integer.hashCode(oldKey) * -862048943);
                                    int newHash = oldHash ^ (oldHash << 16);
                                    int slot2 = newHash >>> 7;
                                    int target2 = findInsertSlot(slot2);
                                    int block3 = target2 >> 3;
                                    int shift3 = (target2 & 7) << 3;
                                    newCtrl[block3] = (newCtrl[block3] & ~(255L << shift3)) | (((long) (newHash & 127)) << shift3);
                                    // Mirror position for slots in the first word: with newMask
                                    // 15, target 2 maps to byte 20 in word 2, while slots 7 and
                                    // above map back into their own word.
                                    int mirror2 = ((target2 - 7) & newMask) + (newMask & 7);
                                    newCtrl[mirror2 >> 3] = newCtrl[block3];
                                    newKeys[target2] = oldKey;
                                    newValues[target2] = oldValues[i2];
                                }
                            }
                        }
                        // The layout changed, so the insert slot is found again from the same
                        // start.
                        slot = findInsertSlot(start);
                    }
                    this.size++;
                    long[] ctrl3 = this.ctrl;
                    int block4 = slot >> 3;
                    long word4 = ctrl3[block4];
                    int shift4 = (slot & 7) << 3;
                    // Only filling an empty slot (128) uses up growth; reusing a deleted slot does
                    // not.
                    this.growthLeft -= ((word4 >> shift4) & 255) == 128 ? 1 : 0;
                    int mask5 = this.mask;
                    // Writes the tag into the slot's control word and stores that word again at
                    // the mirror position, computed as in the grow loop.
                    ctrl3[(((slot - 7) & mask5) + (mask5 & 7)) >> 3] = ctrl3[block4] = (word4 & ~(255L << shift4)) | (h2 << shift4);
                    // Complemented so the shared tail can tell a new insert from an update; both
                    // paths end by writing key and value at the slot.
                    target = ~slot;
                }
                if (target < 0) {
                    target = ~target;
                }
                this.keys[target] = key;
                this.values[target] = value;
                return;
            }
        }
    }

    /**
     * Looks the key up with findIndex and returns -1 when it is absent.
     */
    public final int get(int key) {
        int index = findIndex(key);
        return index >= 0 ? this.values[index] : -1;
    }

    @Override
    public final int hashCode() {
        // Sums key XOR value over all entries, so slot order does not matter: {1=2, 4=4} gives 3 +
        // 0 = 3.
        int hash = 0;
        int[] keys = this.keys;
        int[] values = this.values;
        long[] ctrl = this.ctrl;
        int lastGroup = ctrl.length - 2;
        for (int i = 0; i <= lastGroup; i++) {
            long group = ctrl[i];
            // Skips a word whose bytes are all empty or deleted, each having its high bit set and
            // lowest bit clear; a word holding the 255 sentinel never matches.
            if (((~(group << 7)) & group & -9187201950435737472L) != -9187201950435737472L) {
                // valid is 7 on the last group, leaving out the sentinel byte, and 8 before it;
                // the expression subtracts 1 only when i reaches lastGroup.
                int valid = 8 - (~(i - lastGroup) >>> 31);
                for (int j = 0; j < valid; j++) {
                    if ((group & 255) < 128) {
                        int index = (i << 3) + j;
                        int key = keys[index];
                        int value = values[index];
                        hash += Integer.hashCode(key) ^ Integer.hashCode(value);
                    }
                    group >>= 8;
                }
                if (valid != 8) {
                    break;
                }
            }
        }
        return hash;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when the other map has the same size and every entry here is found there with the
        // same value; with distinct keys, equal size plus containment also covers the reverse
        // direction.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntIntMap)) {
            return false;
        }
        IntIntMap that = (IntIntMap) obj;
        if (that.size != this.size) {
            return false;
        }
        int[] keys1 = this.keys;
        int[] values1 = this.values;
        long[] ctrl = this.ctrl;
        int lastGroup = ctrl.length - 2;
        for (int i = 0; i <= lastGroup; i++) {
            long group = ctrl[i];
            if (((~(group << 7)) & group & -9187201950435737472L) != -9187201950435737472L) {
                int valid = 8 - (~(i - lastGroup) >>> 31);
                for (int j = 0; j < valid; j++) {
                    if ((group & 255) < 128) {
                        int index = (i << 3) + j;
                        int key = keys1[index];
                        int value = values1[index];
                        int index2 = that.findIndex(key);
                        if (index2 < 0 || value != that.values[index2]) {
                            return false;
                        }
                    }
                    group >>= 8;
                }
                if (valid != 8) {
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        // Prints entries in slot order as {1=2, 4=4}; a comma and space follow each entry until
        // size entries have been written.
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder("{");
        int first = 0;
        int[] keys = this.keys;
        int[] values = this.values;
        long[] ctrl = this.ctrl;
        int lastGroup = ctrl.length - 2;
        for (int i = 0; i <= lastGroup; i++) {
            long group = ctrl[i];
            if (((~(group << 7)) & group & -9187201950435737472L) != -9187201950435737472L) {
                int valid = 8 - (~(i - lastGroup) >>> 31);
                for (int j = 0; j < valid; j++) {
                    if ((group & 255) < 128) {
                        int index = (i << 3) + j;
                        builder.append(keys[index]);
                        builder.append("=");
                        builder.append(values[index]);
                        first++;
                        if (first < this.size) {
                            builder.append(", ");
                        }
                    }
                    group >>= 8;
                }
                if (valid != 8) {
                    break;
                }
            }
        }
        return builder.append('}').toString();
    }
}
