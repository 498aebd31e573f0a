package totp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The rules a TOTP code's settings rest on: 6 to 8 digits, an Hmac algorithm that exists. */
public class TotpConfigTest {

    @Test
    public void digitsOutsideSixToEightAreRefusedAndTheAlgorithmGetsItsHmacName() {
        TotpConfig config = new TotpConfig(8, "SHA256", 30);
        assertEquals("HmacSHA256", config.algorithm);
        assertEquals(100000000, config.modulus);
        assertEquals("hmacSHA1", new TotpConfig(6, "hmacSHA1", 30).algorithm);
        assertThrows(IllegalArgumentException.class, () -> new TotpConfig(5, "SHA1", 30));
        assertThrows(IllegalArgumentException.class, () -> new TotpConfig(9, "SHA1", 30));
    }
}
