/*
 * Provides charset helpers over the We byte input and sink types, plus a Compose FontFamily
 * builder from a font array. decodeToString reads an input into a String, and encodeTo writes a
 * character range to a sink in chunks produced by the encoder.
 */
package app.paywall;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import kotlin.jvm.internal.Intrinsics;

public abstract class TextCodecs {
    public static final FontFamily combine(B1.o_2... fonts) {
        return FontFamilyKt.FontFamily(kotlin.collections.ArraysKt.asList(fonts));
    }

    public static final String decodeToString(CharsetDecoder charsetDecoder, We.i input) {
        Intrinsics.checkNotNullParameter(charsetDecoder, "<this>");
        Intrinsics.checkNotNullParameter(input, "input");
        // The builder is presized to input.d().g, capped at Integer.MAX_VALUE so the cast to int
        // cannot wrap.
        int capacity = (int) Math.min(Integer.MAX_VALUE, input.d().g);
        StringBuilder sb = new StringBuilder(capacity);
        Charset charset = charsetDecoder.charset();
        Intrinsics.checkNotNull(charset);
        if (charset.equals(kotlin.text.Charsets.UTF_8)) {
            sb.append((CharSequence) We.j.j(input));
        } else {
            // Other charsets take the byte array from We.j.i(input, -1) and decode it through new
            // String with the decoder's charset, rather than through the decoder itself.
            id.a_2.c(input);
            byte[] bytes = We.j.i(input, -1);
            Object unused = Xe.a_2.g;
            Charset decoderCharset = charsetDecoder.charset();
            Intrinsics.checkNotNull(decoderCharset);
            sb.append((CharSequence) new String(bytes, 0, bytes.length, decoderCharset));
        }
        return sb.toString();
    }

    public static final void encodeTo(CharsetEncoder charsetEncoder, We.a_2 sink, CharSequence charSequence, int i, int i2) {
        Intrinsics.checkNotNullParameter(charsetEncoder, "<this>");
        Intrinsics.checkNotNullParameter(charSequence, "input");
        // An empty or reversed range, where i >= i2, writes nothing.
        if (i >= i2) {
            return;
        }
        do {
            byte[] bArr = K7.c_2.a(charsetEncoder, charSequence, i, i2);
            sink.e0(bArr, 0, bArr.length);
            int length = bArr.length;
            // Each pass writes K7.c_2.a's bytes and moves i on by their count; a negative count
            // fails the check.
            if (length < 0) {
                throw new IllegalStateException("Check failed.");
            }
            i += length;
        } while (i < i2);
    }
}
