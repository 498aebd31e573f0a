/*
 * Declares the id, modification time and shareable flag of a secret record.
 */
package app.security;

public interface SecretRecord {

    long getLastModifiedTime();

    long getSecretId();

    boolean isShareable();
}
