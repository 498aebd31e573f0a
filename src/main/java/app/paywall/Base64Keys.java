/*
 * Converts text into key material and editor state. Base64 and hex strings become byte arrays, a
 * string of at least 32 characters becomes an AES key, PKCS#8 DER bytes become an RSA private key,
 * and a text snapshot becomes an ExtractedText for an input method. The methods share no state and
 * can be called in any order.
 */
package app.paywall;

import android.util.Base64;
import android.view.inputmethod.ExtractedText;

import app.db.query.Strings;
import app.input.TextSnapshot;
import app.text.PackedRange;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

public abstract class Base64Keys {
    /** The bytes of a Base64 key part (the vault's key material). */
    public static byte[] decode(String s) {
        // Base64.DEFAULT accepts padded input with line breaks, and the platform decoder throws
        // IllegalArgumentException on malformed input.
        return Base64.decode(s, Base64.DEFAULT);
    }

    public static byte[] hexToBytes(String s) {
        // The pattern also matches an empty string, which passes validation and yields an empty
        // array.
        Pattern compile = Pattern.compile("[0-9A-Fa-f]*");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Intrinsics.checkNotNullParameter(s, "input");
        if (!compile.matcher(s).matches()) {
            throw new IllegalArgumentException("Invalid hex string");
        }
        if (s.length() % 2 != 0) {
            // An odd-length string gets one leading zero, so "abc" is read as "0abc" and gives the
            // bytes 0x0a and 0xbc.
            s = "0".concat(s);
        }
        byte[] bArr = new byte[s.length() / 2];
        for (int i = 0; i < bArr.length; i++) {
            String substring = s.substring(i * 2, (i * 2) + 2);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            TextUtils2.checkRadix(16);
            // Each pair parses to 0..255 and the cast keeps the low eight bits, so "ff" becomes -1
            // as a signed byte.
            bArr[i] = (byte) Integer.parseInt(substring, 16);
        }
        return bArr;
    }

    public static SecretKeySpec aesKeyFromPassword(String s) {
        if (s.length() < 32) {
            throw new IllegalArgumentException("Password must be at least 32 characters long");
        }
        try {
            byte[] bytes = new byte[32];
            for (int i = 0; i < bytes.length; i++) {
                // Only the first 32 characters are used, each cut to its low byte, so any longer
                // string gives the same key as its 32-character prefix.
                bytes[i] = (byte) s.charAt(i);
            }
            byte[] bArr = new byte[16];
            System.arraycopy(bytes, 0, bArr, 0, 16);
            Cipher instance = Cipher.getInstance("AES/CTR/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE, and the IV is the first 16 key bytes; in CTR mode,
            // encrypting 16 zero bytes returns the first keystream block itself.
            instance.init(1, new SecretKeySpec(bytes, "AES"), new IvParameterSpec(bArr));
            byte[] doFinal = instance.doFinal(new byte[16]);
            byte[] bArr2 = new byte[32];
            System.arraycopy(doFinal, 0, bArr2, 0, doFinal.length);
            // The 16-byte block is written twice, so the 32-byte key is that block repeated.
            System.arraycopy(doFinal, 0, bArr2, 16, doFinal.length);
            return new SecretKeySpec(bArr2, "AES");
        } catch (Exception e) {
            throw new SecurityException(("Key generation failed: " + e.getMessage()), e);
        }
    }

    public static PrivateKey privateKeyFromDer(byte[] bArr) {
        // Empty input is rejected before parsing; other bad bytes fail inside KeyFactory and come
        // out as SecurityException with the cause kept.
        if (bArr.length != 0) {
            try {
                PKCS8EncodedKeySpec pKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(bArr);
                PrivateKey generatePrivate = KeyFactory.getInstance("RSA").generatePrivate(pKCS8EncodedKeySpec);
                Intrinsics.checkNotNullExpressionValue(generatePrivate, "generatePrivate(...)");
                return generatePrivate;
            } catch (Exception e) {
                throw new SecurityException(("Failed to load private key: " + e.getMessage()), e);
            }
        } else {
            throw new IllegalArgumentException("Private key bytes cannot be empty");
        }
    }

    public static final ExtractedText toExtractedText(TextSnapshot snapshot) {
        ExtractedText extractedText = new ExtractedText();
        String str = snapshot.document.text;
        extractedText.text = str;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = str.length();
        // With startOffset 0 and partialStartOffset -1, the whole text is reported rather than a
        // changed span.
        extractedText.partialStartOffset = -1;
        long j = snapshot.selection;
        // The snapshot's selection is one packed long, unpacked here into its start and end.
        extractedText.selectionStart = PackedRange.start(j);
        extractedText.selectionEnd = PackedRange.end(j);
        // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text holds no newline.
        extractedText.flags = snapshot.document.text.indexOf('\n') < 0 ? 1 : 0;
        return extractedText;
    }
}
