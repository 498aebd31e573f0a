package ranges;

import kotlin.jvm.internal.Intrinsics;

public final class CharRange extends CharProgression {

    static {
        new CharRange('\u0001', '\u0000');
    }

    public CharRange(char c, char c2) {
        super(c, c2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CharRange) {
            char c = this.first;
            char c2 = this.last;
            if (Intrinsics.compare(c, c2) > 0) {
                CharRange other = (CharRange) obj;
                char otherFirst = other.first;
                char otherLast = other.last;
                if (Intrinsics.compare(otherFirst, otherLast) > 0) {
                    return true;
                }
            }
            CharRange other2 = (CharRange) obj;
            return c == other2.first && c2 == other2.last;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        char c = this.first;
        char c2 = this.last;
        if (Intrinsics.compare(c, c2) > 0) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    public final String toString() {
        return this.first + ".." + this.last;
    }
}
