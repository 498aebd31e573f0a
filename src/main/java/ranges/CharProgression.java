/*
 * Base for ascending char sequences with step 1: the constructor moves last to the last element
 * reachable from first, and iterator() passes first, last and step to CharProgressionIterator.
 */
package ranges;

import kotlin.internal.ProgressionUtilKt;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CharProgression implements Iterable<Character>, KMappedMarker {

    public final char first;

    public final char last;

    public final int step;

    public CharProgression(char first, char last) {
        this.first = first;
        this.last = (char) ProgressionUtilKt.getProgressionLastElement(first, last, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
