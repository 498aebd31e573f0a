/*
 * Two long getters for the passphrase creation time and last-modified time.
 */
package app.vault;

public interface EncryptedPreference {
    long getPassphraseCreationTime();

    long getPassphraseLastModifiedTime();
}
