/*
 * Copies up to a requested byte count from one buffer into another and returns how many bytes
 * moved.
 */
package app.util;


import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;

public abstract class ByteBufferCopier {

    public static final int transferBytes(ByteBuffer byteBuffer, ByteBuffer byteBuffer2, int i) {
        Intrinsics.checkNotNullParameter(byteBuffer, "<this>");
        Intrinsics.checkNotNullParameter(byteBuffer2, "destination");
        // The smallest of the request and both remainders bounds the copy: asking for 10 with 4
        // left in the source and room for 6 copies 4 through the fast path.
        int min = Math.min(i, Math.min(byteBuffer.remaining(), byteBuffer2.remaining()));
        if (min == byteBuffer.remaining()) {
            byteBuffer2.put(byteBuffer);
            return min;
        }
        // temporarily shrink the limit so only min bytes are copied
        int limit = byteBuffer.limit();
        byteBuffer.limit(byteBuffer.position() + min);
        byteBuffer2.put(byteBuffer);
        byteBuffer.limit(limit);
        return min;
    }
}
