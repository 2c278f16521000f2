/*
 * Walks an arithmetic progression from first toward last by step and yields boxed ints. It detects
 * the end by equality, so last must be a value the progression hits exactly.
 */
package util.ranges;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator, KMappedMarker {
    public final int step;
    public final int end;
    public boolean hasRemaining;
    public int nextValue;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean nonEmpty = false;
        // The iterator has values only when step and direction agree: (1,3,1) and (3,1,-1) yield
        // values, while (3,1,1) yields none. An empty iterator parks nextValue at last.
        if (step > 0 ? first <= last : first >= last) {
            nonEmpty = true;
        }
        this.hasRemaining = nonEmpty;
        this.nextValue = this.hasRemaining ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int value = this.nextValue;
        // Reaching end clears hasRemaining instead of stepping, so end is returned once; for
        // example, (1,3,1) yields 1, 2, 3. On an empty iterator nextValue already equals end, so
        // the first call throws.
        if (value == this.end) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.nextValue += this.step;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
