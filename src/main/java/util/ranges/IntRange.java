/*
 * Closed integer interval built on IntProgression, where a range is empty when first > last, and
 * all empty ranges are equal to each other and share one hash.
 */
package util.ranges;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    /**
     * Shared empty range: because 1 > 0, isEmpty is true.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds; otherwise both ends must match.
            // For example, 5..3 equals 1..0, but 1..3 does not equal 1..4.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange intRange = (IntRange) other;
                if (getFirst() != intRange.getFirst()) {
                    return false;
                }
                if (getLast() != intRange.getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals; 2..5 hashes
        // to 31*2+5 = 67.
        return isEmpty() ? -1 : (31 * getFirst()) + getLast();
    }

    @Override
    public final boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public final String toString() {
        return getFirst() + ".." + getLast();
    }

    public IntRange(int start, int end, int step) {
        super(start, end, step);
    }

}
