/*
 * Extends the secret record with its encrypted description.
 */
package app.security;

import com.zoho.sdk.vault.model.SecureData;

public interface SecretWithDescription extends SecretRecord {

    SecureData getEncryptedDescription();
}
