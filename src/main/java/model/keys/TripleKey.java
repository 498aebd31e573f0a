/*
 * Three-part key with final fields, compared by value, with null-safe equality and hashing over
 * all three parts so it can serve as a map or set key.
 */
package model.keys;

import java.util.Objects;

import symbols.PairElement;
import symbols.PairMarker;

public final class TripleKey {
    public final PairElement first;
    public final PairElement second;
    public final PairMarker third;

    public TripleKey(PairElement first, PairElement second, PairMarker third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof TripleKey)) {
            return false;
        }
        TripleKey tripleKey = (TripleKey) obj;
        return Objects.equals(this.first, tripleKey.first) && Objects.equals(this.second, tripleKey.second) && Objects.equals(this.third, tripleKey.third);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // XOR of the part hashes: null parts hash to 0, and swapping first and second gives the
        // same hash, though equals still tells the two keys apart.
        return Objects.hashCode(this.first) ^ Objects.hashCode(this.second) ^ Objects.hashCode(this.third);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("[ ");
        sb.append(this.first);
        sb.append(" , ");
        sb.append(this.second);
        sb.append(" : ");
        PairMarker marker = this.third;
        // The marker is printed by its value field, for example [ a , b : 3 ]; a null marker
        // prints null.
        sb.append(marker == null ? "null" : Integer.valueOf(marker.value));
        sb.append(" ]");
        return sb.toString();
    }
}
