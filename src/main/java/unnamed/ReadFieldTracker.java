package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ReadFieldTracker {
    public final BitMask bits;
    public boolean complete;

    public ReadFieldTracker(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        this.bits = new BitMask(serialDescriptor, new IndexPredicate(2, this, ReadFieldTracker.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, (byte) 1));
    }

    public final void markRead(int index) {
        BitMask bitMask = this.bits;
        if(index < 64) {
            bitMask.low = 1L << index | bitMask.low;
            return;
        }
        // Indices from 64 on are kept in the high words, 64 per word
        long[] high = bitMask.high;
        // For example, index 70 lands in slot (70 >>> 6) - 1 = 0 at bit 70 & 63 = 6.
        int slot = (index >>> 6) - 1;
        high[slot] = 1L << (index & 63) | high[slot];
    }

    public final int nextUnread() {
        int found;
        int bit;
        BitMask bitMask = this.bits;
        IndexPredicate indexPredicate = bitMask.predicate;
        SerialDescriptor serialDescriptor = bitMask.descriptor;
        int elementsCount = serialDescriptor.getElementsCount();
        while(true) {
            long low = bitMask.low;
            // A value of -1 means all 64 low indices are already marked, so none are left to
            // offer.
            if(low == -1L) {
                break;
            }
            // The lowest clear bit is marked before the predicate runs, so each index is offered
            // at most once, even when rejected.
            int index = Long.numberOfTrailingZeros(~low);
            bitMask.low = 1L << index | bitMask.low;
            if(((Boolean)indexPredicate.invoke(serialDescriptor, index)).booleanValue()) {
                return index;
            }
        }
        // The high words are consulted only when the descriptor has more than 64 elements.
        if(elementsCount > 0x40) {
            long[] high = bitMask.high;
            int length = high.length;
            int slot = 0;
            while(slot < length) {
                int nextSlot = slot + 1;
                // Slot 0 covers indices 64 to 127, so its offset is 1 << 6 = 64.
                int offset = nextSlot << 6;
                long word = high[slot];
                while(word != -1L) {
                    bit = Long.numberOfTrailingZeros(~word);
                    word |= 1L << bit;
                    found = bit + offset;
                    if(((Boolean)indexPredicate.invoke(serialDescriptor, found)).booleanValue()) {
                        // The word is stored before returning so that the bits already passed stay
                        // marked.
                        high[slot] = word;
                        return found;
                    }
                }
                high[slot] = word;
                slot = nextSlot;
            }
        }
        // A return of -1 means no remaining index passed the predicate.
        return -1;
    }
}
