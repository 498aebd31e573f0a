/*
 * Extends the secret record with its encrypted name.
 */
package app.security;

import com.zoho.sdk.vault.model.SecureData;

public interface SecretWithName extends SecretRecord {

    SecureData getEncryptedSecretName();
}
