/*
 * Wraps a byte array as a value whose equality, hash and text form follow its contents, copying
 * the input when constructed.
 */
package bytes;

import java.util.Arrays;

import com.google.crypto.tink.subtle.Hex;

/**
 * Some basic utilities to wrap byte arrays.
 */
public final class Bytes {

    public final byte[] data;

    /**
     * Copies the first len bytes; a len above data.length makes arraycopy throw, and a negative
     * len fails when the new array is allocated.
     */
    public Bytes(byte[] data, int len) {
        this.data = new byte[len];
        System.arraycopy(data, 0, this.data, 0, len);
    }

    public static Bytes wrap(byte[] data) {
        if (data == null) throw new NullPointerException("data must be non-null");
        return new Bytes(data, data.length);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Bytes)) {
            return false;
        }
        Bytes other = (Bytes) o;
        return Arrays.equals(other.data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + Hex.encode(data) + ")";
    }

}
