/*
 * Computes scale factors and probes image headers by asking a list of HeaderParser instances, in
 * order, for the orientation or the image type, returning the first definite answer. The
 * stream-based methods wrap a non-markable stream in a ReadAheadInputStream, mark it once, and
 * reset after every parser so that each parser reads from the same starting byte. The buffer
 * variant hands the same ByteBuffer to every parser.
 */
package app.paywall;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import errors.UnknownEnumException;
import graphics.ScaleType;
import io.ReadAheadInputStream;
import parser.HeaderParser;
import pool.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public abstract class ImageTypeParser {
    /**
     * FILL takes the larger ratio so the scaled source covers the target, and FIT takes the
     * smaller so it fits inside. Example: a 200x100 source into a 100x100 target gives ratios 0.5
     * and 1.0, so FILL returns 1.0 and FIT returns 0.5. A zero source dimension makes the double
     * division yield infinity or NaN.
     */
    public static final double computeScale(int sourceWidth, int sourceHeight,
                                            int targetWidth, int targetHeight,
                                            ScaleType scaleType) {
        double widthRatio = (double) targetWidth / (double) sourceWidth;
        double heightRatio = (double) targetHeight / (double) sourceHeight;

        switch (scaleType) {
            case FILL:
                return Math.max(widthRatio, heightRatio);
            case FIT:
                return Math.min(widthRatio, heightRatio);
            default:
                // Any ScaleType other than FILL or FIT ends here with UnknownEnumException.
                throw new UnknownEnumException();
        }
    }

    public static int findOrientation(ArrayList parsers, InputStream stream, ArrayPool arrayPool) throws IOException {
        if (stream == null) {
            // A null stream returns -1, the same value returned when no parser knows the
            // orientation.
            return -1;
        }

        InputStream effectiveStream = stream;
        if (!stream.markSupported()) {
            effectiveStream = new ReadAheadInputStream(stream, arrayPool);
        }

        // Parsers may read up to 5,242,880 bytes (5 MiB) past the mark before reset; reading
        // further can make reset fail.
        effectiveStream.mark(5242880);

        int size = parsers.size();

        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) parsers.get(i);
            try {
                int orientation = parser.getOrientation(effectiveStream, arrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Reset runs in finally, so the next parser starts at the marked position even if
                // this one throws; it also runs before a successful return.
                effectiveStream.reset();
            }
        }

        return -1;
    }

    public static ImageHeaderParser$ImageType getImageType(ArrayList parsers, InputStream stream, ArrayPool arrayPool) throws IOException {
        if (stream == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }

        InputStream effectiveStream = stream;
        if (!stream.markSupported()) {
            effectiveStream = new ReadAheadInputStream(stream, arrayPool);
        }

        effectiveStream.mark(5242880);

        int size = parsers.size();

        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) parsers.get(i);
            try {
                ImageHeaderParser$ImageType type = parser.getType(effectiveStream);
                // UNKNOWN from a parser means the next parser is tried, so the list order decides
                // priority.
                if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                effectiveStream.reset();
            }
        }

        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    public static ImageHeaderParser$ImageType getImageTypeFromBuffer(ArrayList parsers, ByteBuffer buffer) throws IOException {
        // A null buffer yields UNKNOWN. This method does not reset the buffer's position between
        // parsers.
        if (buffer != null) {
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
                HeaderParser parser = (HeaderParser) parsers.get(i);
                ImageHeaderParser$ImageType type = parser.getTypeFromBuffer(buffer);
                if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                    return type;
                }
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }
}
