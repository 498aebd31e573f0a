/*
 * Extends the secret record with a raw list of encrypted URLs.
 */
package app.security;

import java.util.ArrayList;

public interface SecretWithUrls extends SecretRecord {

    ArrayList getEncryptedUrls();
}
