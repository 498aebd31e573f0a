/*
 * Static helpers: a closed-range point test on a RectF2, and a pair of string wrappers around an
 * AeadCipher. The wrappers turn UTF-8 text into Base64 ciphertext and back, binding the UTF-8
 * bytes of the associated data to each call.
 */
package app.paywall;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import codec.Base64Helper;
import crypto.AeadCipher;
import geometry.RectF2;

public abstract class AeadStrings {
    /**
     * Edges count as inside: x must lie in [left, right] and y in [top, bottom], so a point
     * exactly on a corner returns true.
     */
    public static final boolean containsPoint(RectF2 rect, float x, float y) {
        float right = rect.right;
        float left = rect.left;
        if (x <= right && left <= x) {
            float bottom = rect.bottom;
            float top = rect.top;
            return y <= bottom && top <= y;
        }
        return false;
    }

    /**
     * Needs the same associatedData that encryptString was given; a mismatch or altered ciphertext
     * makes decrypt throw, which is rethrown as SecurityException with callerName prefixed to the
     * message.
     */
    public static String decryptString(AeadCipher aead, String encryptedValue, String associatedData, String callerName) {
        try {
            byte[] ciphertext = Base64Helper.decode(encryptedValue);
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = associatedData.getBytes(charset);
            byte[] plain = aead.decrypt(ciphertext, bytes);
            return new String(plain, charset);
        } catch (GeneralSecurityException e) {
            throw new SecurityException((callerName + " " + e.getMessage()), e);
        }
    }

    public static String encryptString(AeadCipher aead, String planeText, String associatedData, String callerName) {
        try {
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = planeText.getBytes(charset);
            byte[] bytes2 = associatedData.getBytes(charset);
            return Base64Helper.encode(aead.encrypt(bytes, bytes2), 0);
        } catch (GeneralSecurityException e) {
            throw new SecurityException((callerName + " " + e.getMessage()), e);
        }
    }
}
