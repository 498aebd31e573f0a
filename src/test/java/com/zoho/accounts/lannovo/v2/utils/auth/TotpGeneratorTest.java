/*
 * Checks TotpGenerator against fixed RFC 6238 vectors, building each generator with a 30-second
 * period and asking for the code at a given Unix second; a second test checks that six-digit codes
 * are zero-padded.
 */
package com.zoho.accounts.lannovo.v2.utils.auth;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The authenticator's codes are RFC 6238's: the appendix B test vectors, for each Hmac and period boundary. */
public class TotpGeneratorTest {
    /**
     * ASCII digit seeds of 20, 32 and 64 bytes, one length for each HMAC algorithm.
     */
    private static final byte[] SHA1_SEED = "12345678901234567890".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] SHA256_SEED = "12345678901234567890123456789012".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] SHA512_SEED =
            "1234567890123456789012345678901234567890123456789012345678901234".getBytes(StandardCharsets.US_ASCII);

    private static String code(byte[] seed, String algorithm, long seconds) {
        TotpGenerator generator = new TotpGenerator(30, TimeUnit.SECONDS, 8, algorithm);
        // Seconds become a Date in milliseconds; at 59 s the step is 59 / 30 = 1.
        return generator.generateOneTimePassword(new SecretKeySpec(seed, algorithm), new Date(seconds * 1000));
    }

    @Test
    public void codesAreTheRfc6238VectorsForEachAlgorithm() {
        assertEquals("94287082", code(SHA1_SEED, "HmacSHA1", 59));
        // 1111111109 and 1111111111 fall on either side of a step boundary: steps 37037036 and
        // 37037037.
        assertEquals("07081804", code(SHA1_SEED, "HmacSHA1", 1111111109));
        assertEquals("14050471", code(SHA1_SEED, "HmacSHA1", 1111111111));
        assertEquals("46119246", code(SHA256_SEED, "HmacSHA256", 59));
        assertEquals("91819424", code(SHA256_SEED, "HmacSHA256", 1234567890));
        assertEquals("90693936", code(SHA512_SEED, "HmacSHA512", 59));
        // A long literal, since 20000000000 does not fit in an int.
        assertEquals("47863826", code(SHA512_SEED, "HmacSHA512", 20000000000L));
    }

    @Test
    public void sixDigitCodesKeepTheirLeadingZeros() {
        TotpGenerator generator = new TotpGenerator(30, TimeUnit.SECONDS, 6, "HmacSHA1");
        // 07081804 truncated to six digits is 081804: the leading zero stays.
        assertEquals("081804", generator.generateOneTimePassword(
                new SecretKeySpec(SHA1_SEED, "HmacSHA1"), new Date(1111111109L * 1000)));
    }
}
