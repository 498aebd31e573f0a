/*
 * Checks and holds TOTP settings: the digit count, the HMAC algorithm name, the matching modulus
 * and the time step in seconds.
 */
package totp;

import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;

import kotlin.text.StringsKt;

public final class TotpConfig {
    public final String algorithm;
    public final int digits;
    public final int modulus;
    public final long timeStepSeconds;

    public TotpConfig(int digits, String algorithm, long timeStep) {
        super();
        timeStep = TimeUnit.SECONDS.toSeconds(timeStep);
        // The prefix check ignores case: "SHA1" becomes "HmacSHA1", while "hmacsha256" is kept as
        // given.
        if (!StringsKt.startsWith(algorithm, "hmac", true)) {
            algorithm = "Hmac" + algorithm;
        }

        int modulus;
        // The modulus is 10 to the power of digits, so 6 gives 1000000 and 8 gives 100000000; any
        // count outside 6 to 8 is rejected.
        if (digits != 6) {
            if (digits != 7) {
                if (digits != 8) {
                    throw new IllegalArgumentException("Password length must be between 6 and 8 digits.");
                }

                modulus = 100000000;
            } else {
                modulus = 10000000;
            }
        } else {
            modulus = 1000000;
        }

        this.modulus = modulus;
        this.digits = digits;
        try {
            // Asking Mac for the algorithm fails early, when the platform lacks it, with
            // NoSuchAlgorithmException rethrown unchecked.
            Mac.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw sneakyThrow(e);
        }
        this.algorithm = algorithm;
        this.timeStepSeconds = timeStep;
    }

    public TotpConfig() {
        // The defaults are 6 digits, HmacSHA1 after prefixing, and a 30-second step.
        this(6, "SHA1", (long) 30);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
