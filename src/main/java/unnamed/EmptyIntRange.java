/*
 * An IntProgression whose equals treats any two empty ranges as equal. Otherwise it compares first
 * and last and ignores step.
 */
package unnamed;

import kotlin.ranges.IntProgression;

public final class EmptyIntRange extends IntProgression {
    /**
     * first 1 is above last 0, so EMPTY is empty and prints as 1..0.
     */
    public static final EmptyIntRange EMPTY = new EmptyIntRange(1, 0, 1);

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof EmptyIntRange) {
            if (isEmpty() && ((EmptyIntRange) obj).isEmpty()) {
                return true;
            }
            IntProgression intRangeBase = (IntProgression) obj;
            if (getFirst() != intRangeBase.getFirst() || getLast() != intRangeBase.getLast()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // All empty ranges share the hash -1, which keeps hashCode consistent with equals.
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public final boolean isEmpty() {
        // Step is not consulted: first 5 and last 2 make the range empty whatever the step.
        return getFirst() > getLast();
    }

    @Override
    public final String toString() {
        return getFirst() + ".." + getLast();
    }

    public EmptyIntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
