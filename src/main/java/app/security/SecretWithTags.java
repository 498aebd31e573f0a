/*
 * Extends the secret record with its encrypted tags.
 */
package app.security;

import com.zoho.sdk.vault.model.SecureData;

public interface SecretWithTags extends SecretRecord {

    SecureData getEncryptedTags();
}
