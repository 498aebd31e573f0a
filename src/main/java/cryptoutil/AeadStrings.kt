package cryptoutil

import com.google.crypto.tink.Aead
import com.google.crypto.tink.subtle.Base64
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException

/**
 * Encrypts the UTF-8 text with associatedData bound to it and returns the cipher text in Base64;
 * a crypto failure is rethrown as a SecurityException that starts with errorMessage.
 */
fun Aead.encryptString(plainText: String, associatedData: String, errorMessage: String): String {
    return try {
        Base64.encodeToString(
            encrypt(plainText.toByteArray(StandardCharsets.UTF_8), associatedData.toByteArray(StandardCharsets.UTF_8)),
            Base64.DEFAULT,
        )
    } catch (e: GeneralSecurityException) {
        throw SecurityException("$errorMessage ${e.message}", e)
    }
}

/**
 * Reverses encryptString: the Base64 cipher text only decrypts with the same associatedData.
 */
fun Aead.decryptString(encryptedText: String, associatedData: String, errorMessage: String): String {
    return try {
        String(
            decrypt(Base64.decode(encryptedText, Base64.DEFAULT), associatedData.toByteArray(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8,
        )
    } catch (e: GeneralSecurityException) {
        throw SecurityException("$errorMessage ${e.message}", e)
    }
}
