/*
 * Maps int keys to objects in an open-addressed table. keys and values are parallel arrays indexed
 * by slot, and metadata holds one byte per slot, eight slots to a long. A lookup hashes the key,
 * then matches its 7-bit tag against eight metadata bytes at a time. Each matching slot's key is
 * compared, and the probe jumps to a new group when none matches. equals, hashCode and toString
 * instead walk every group in order and treat a metadata byte below 128 as a full slot. size must
 * equal the number of full slots for equals and toString to be correct.
 */
package unnamed;

public abstract class IntObjectMap {
    public int[] keys;
    public Object[] values;
    /**
     * One byte per slot, eight per long, slot 0 in the low byte. Lookups read one long past the
     * group being probed.
     */
    public long[] metadata;
    /**
     * Entry count. equals compares it before any entry, and toString uses it to decide where
     * separators go.
     */
    public int size;
    /**
     * Wraps every probe offset and found index, so slot numbers stay inside the arrays.
     */
    public int mask;

    public final boolean containsKey(int key) {
        int hash = Integer.hashCode(key);
        // tag takes the low 7 bits of the mixed hash, which fit in a metadata byte below 128.
        // slotHash keeps the remaining 25 bits and picks the first slot to probe.
        int hash1 = hash * -862048943;
        int hash2 = hash1 ^ (hash1 << 16);
        int tag = hash2 & 127;
        int slotHash = hash2 >>> 7;
        int probeOffset = slotHash & this.mask;
        // Grows by 8 for each group tried, so successive jumps are 8, 16, 24 slots and so on.
        int probeIndex = 0;
        // Open-addressing probe over groups of 8 metadata bytes
        while (true) {
            long[] metadata = this.metadata;
            int groupIndex = probeOffset >> 3;
            int bitIndex = (probeOffset & 7) << 3;
            // Reads 8 metadata bytes starting at any slot by joining two adjacent longs. When
            // bitIndex is 0, the (negShift >> 63) mask drops the second long, because a shift by 64 would
            // leave it unchanged. The next long is always read, so metadata needs one more long
            // than the groups probed.
            long low = metadata[groupIndex] >>> bitIndex;
            // Example: probeOffset 13 gives groupIndex 1 and bitIndex 40. low then holds the top 3
            // bytes of metadata[1] (slots 13 to 15), and high, shifted left by 24, holds the low 5
            // bytes of metadata[2] (slots 16 to 20).
            int groupIndex2 = groupIndex + 1;
            long bitShift = bitIndex;
            long highShift = (64L - bitShift) & 63L;
            long negShift = -bitShift;
            long high = (negShift >> 63) & (metadata[groupIndex2] << ((int) highShift));
            long w = high | low;
            long pattern = tag * 72340172838076673L;
            long v = w ^ pattern;
            // Each set bit of candidates marks one of the eight bytes, and numberOfTrailingZeros
            // >> 3 turns that bit into a byte offset. Every marked slot still has its key
            // compared, because equal tags do not mean equal keys.
            long candidates = ((v - 72340172838076673L) & (~v) & (-9187201950435737472L));
            while (true) {
                if (candidates == 0) {
                    // Reached only after all candidates in this group failed. A nonzero result
                    // ends the search with false; otherwise the probe moves on to the next group.
                    long isEmptyWord = (w & (~w << 6) & (-9187201950435737472L));
                    if (isEmptyWord != 0) {
                        return false;
                    }
                    // Example with mask 31 and a start of 5: the probe visits 5, then 13 (jump 8),
                    // then 29 (jump 16), then 21 (53 & 31).
                    probeOffset = (probeIndex + 8 + probeOffset) & this.mask;
                    probeIndex += 8;
                    break;
                } else {
                    long it = candidates;
                    // Example: with probeOffset 13 and the third byte marked, the slot is (13 + 2)
                    // & mask = 15.
                    int index = (probeOffset + (Long.numberOfTrailingZeros(it) >> 3)) & this.mask;
                    if (this.keys[index] != key) {
                        // Clears the lowest set bit so the next candidate byte is tried.
                        candidates = it & (it - 1);
                    } else {
                        return index >= 0;
                    }
                }
            }
        }
    }

    /**
     * Uses the same probe as containsKey but returns the stored value. It returns null both for an
     * absent key and for a key mapped to null.
     */
    public final Object get(int key) {
        int hash = Integer.hashCode(key);
        int hash1 = hash * -862048943;
        int hash2 = hash1 ^ (hash1 << 16);
        int tag = hash2 & 127;
        int slotHash = hash2 >>> 7;
        int probeOffset = slotHash & this.mask;
        int probeIndex = 0;
        while (true) {
            long[] metadata = this.metadata;
            int groupIndex = probeOffset >> 3;
            int bitIndex = (probeOffset & 7) << 3;
            long low = metadata[groupIndex] >>> bitIndex;
            int groupIndex2 = groupIndex + 1;
            long bitShift = bitIndex;
            long highShift = (64L - bitShift) & 63L;
            long negShift = -bitShift;
            long high = (negShift >> 63) & (metadata[groupIndex2] << ((int) highShift));
            long w = high | low;
            long pattern = tag * 72340172838076673L;
            long v = w ^ pattern;
            long candidates = ((v - 72340172838076673L) & (~v) & (-9187201950435737472L));
            while (true) {
                if (candidates == 0) {
                    long isEmptyWord = (w & (~w << 6) & (-9187201950435737472L));
                    if (isEmptyWord != 0) {
                        return null;
                    }
                    probeOffset = (probeIndex + 8 + probeOffset) & this.mask;
                    probeIndex += 8;
                    break;
                } else {
                    long it = candidates;
                    int index = (probeOffset + (Long.numberOfTrailingZeros(it) >> 3)) & this.mask;
                    if (this.keys[index] != key) {
                        candidates = it & (it - 1);
                    } else {
                        int found = index >= 0 ? 1 : 0;
                        if (found != 0) {
                            return this.values[index];
                        }
                        return null;
                    }
                }
            }
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Maps of different size are unequal at once. With equal sizes, finding every entry of
        // this map in other with an equal value is enough.
        if (!(other instanceof IntObjectMap) || ((IntObjectMap) other).size != this.size) {
            return false;
        }
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = this.metadata;
        // Groups 0 through metadata.length - 2 are walked. With fewer than two longs there is no
        // group, and the maps compare equal.
        int last = metadata.length - 2;
        if (last >= 0) {
            long empty = -9187201950435737472L;
            int i = 0;
            while (true) {
                long slots = metadata[i];
                long v = (~slots << 7) & slots;
                long slotMask = v & empty;
                // slotMask equals the reference pattern only when every byte of the group has its
                // high bit set, so no slot in it is full and the group is skipped.
                if (slotMask != empty) {
                    // The last group scans 7 slots, every earlier group 8. Example: with last = 1,
                    // i = 0 gives ~(-1) >>> 31 = 0 and limit 8, while i = 1 gives ~0 >>> 31 = 1
                    // and limit 7.
                    int limit = 8 - ((~(i - last)) >>> 31);
                    for (int slot = 0; slot < limit; slot++) {
                        long low = 255 & slots;
                        if (low < 128) {
                            int index = (i << 3) + slot;
                            int key = keys[index];
                            Object value = values[index];
                            IntObjectMap that = (IntObjectMap) other;
                            // get alone cannot tell a null value from a missing key, so a null
                            // entry also needs containsKey to be true in other.
                            if (value == null) {
                                if (that.get(key) != null) {
                                    return false;
                                }
                                if (!that.containsKey(key)) {
                                    return false;
                                }
                            } else {
                                Object otherValue = that.get(key);
                                if (!value.equals(otherValue)) {
                                    return false;
                                }
                            }
                        }
                        // Shifts the next slot's byte into the low position.
                        slots >>= 8;
                    }
                    // Only the last group has a limit below 8, so this ends the walk there.
                    if (limit != 8) {
                        break;
                    }
                }
                if (i == last) {
                    break;
                }
                i++;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = this.metadata;
        int last = metadata.length - 2;
        if (last >= 0) {
            int sum = 0;
            long empty = -9187201950435737472L;
            int i = 0;
            while (true) {
                long slots = metadata[i];
                long v = (~slots << 7) & slots;
                long slotMask = v & empty;
                if (slotMask != empty) {
                    int limit = 8 - ((~(i - last)) >>> 31);
                    for (int slot = 0; slot < limit; slot++) {
                        long low = 255 & slots;
                        if (low < 128) {
                            int index = (i << 3) + slot;
                            int key = keys[index];
                            Object value = values[index];
                            // Each entry adds key hash XOR value hash. The sum does not depend on
                            // slot order, so maps that equals accepts get the same hash when their
                            // values' hashCode agrees with equals.
                            sum += Integer.hashCode(key) ^ (value != null ? value.hashCode() : 0);
                        }
                        slots >>= 8;
                    }
                    if (limit != 8) {
                        break;
                    }
                }
                if (i == last) {
                    break;
                }
                i++;
            }
            return sum;
        }
        return 0;
    }

    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder();
        builder.append('{');
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = this.metadata;
        int last = metadata.length - 2;
        if (last >= 0) {
            long empty = -9187201950435737472L;
            int i = 0;
            int curSize = 0;
            while (true) {
                long slots = metadata[i];
                long v = (~slots << 7) & slots;
                long slotMask = v & empty;
                if (slotMask != empty) {
                    int limit = 8 - ((~(i - last)) >>> 31);
                    for (int slot = 0; slot < limit; slot++) {
                        if ((255 & slots) < 128) {
                            int index = (i << 3) + slot;
                            int key = keys[index];
                            Object value = values[index];
                            builder.append(key);
                            builder.append("=");
                            // A map stored as its own value prints as (this) instead of recursing
                            // forever.
                            Object shown = value == this ? "(this)" : value;
                            builder.append(shown);
                            curSize++;
                            // The separator count comes from size, so no trailing comma follows
                            // the last entry.
                            if (curSize < this.size) {
                                builder.append(", ");
                            }
                        }
                        slots >>= 8;
                    }
                    if (limit != 8) {
                        break;
                    }
                }
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        builder.append('}');
        String string = builder.toString();
        return string;
    }
}
