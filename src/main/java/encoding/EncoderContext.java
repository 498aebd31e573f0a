/*
 * A single-use context that accepts exactly one value, either a string through c or a boolean
 * through e. It forwards that value to the stored encoder along with the current field name and
 * null flag. Kind picks which of three encoder classes the encoder is cast to. A second value of
 * any type raises b_2, since the encoded flag is never cleared.
 */
package encoding;

import C8.h_2;
import L6.Q;
import M6.f_2;
import z8.b_2;
import z8.c_2;
import z8.e_2;
import z8.g_2;

import java.io.IOException;

public final class EncoderContext implements g_2 {
    public final e_2 encoder;
    public final int kind;
    /**
     * Starts null and is not set by the constructor; whatever it holds when a value is written
     * goes straight to the encoder.
     */
    public c_2 fieldName;
    public boolean ignoreNull;
    public boolean encoded;

    public EncoderContext(e_2 encoder, int kind) {
        this.kind = kind;
        this.encoder = encoder;
        encoded = false;
        ignoreNull = false;
    }

    // Each kind forwards the value to a different object encoder implementation.
    @Override
    public final g_2 c(String value) throws IOException {
        switch (kind) {
            case 0: {
                // The flag is set before forwarding, so this context counts as used even if the
                // encoder throws.
                if (encoded) {
                    throw new b_2(
                            "Cannot encode a second value in the ValueEncoderContext");
                }
                encoded = true;
                ((h_2) encoder).f(fieldName, value, ignoreNull);
                return this;
            }
            case 1: {
                if (encoded) {
                    throw new b_2(
                            "Cannot encode a second value in the ValueEncoderContext");
                }
                encoded = true;
                ((Q) encoder).c(fieldName, value, ignoreNull);
                return this;
            }
            // Any kind other than 0 and 1 uses the f_2 encoder.
            default: {
                if (encoded) {
                    throw new b_2(
                            "Cannot encode a second value in the ValueEncoderContext");
                }
                encoded = true;
                ((f_2) encoder).c(fieldName, value, ignoreNull);
                return this;
            }
        }
    }

    @Override
    public final g_2 e(boolean value) throws IOException {
        // Booleans reach the encoder as integers, true as 1 and false as 0; kind 0 uses the h_2
        // method c for this, the others their method e.
        switch (kind) {
            case 0: {
                if (encoded) {
                    throw new b_2(
                            "Cannot encode a second value in the ValueEncoderContext");
                }
                encoded = true;
                ((h_2) encoder).c(fieldName, value ? 1 : 0, ignoreNull);
                return this;
            }
            case 1: {
                if (encoded) {
                    throw new b_2(
                            "Cannot encode a second value in the ValueEncoderContext");
                }
                encoded = true;
                ((Q) encoder).e(fieldName, value ? 1 : 0, ignoreNull);
                return this;
            }
            default: {
                if (encoded) {
                    throw new b_2(
                            "Cannot encode a second value in the ValueEncoderContext");
                }
                encoded = true;
                ((f_2) encoder).e(fieldName, value ? 1 : 0, ignoreNull);
                return this;
            }
        }
    }
}
