/*
 * Single callback receiving one VaultError through onError, returning nothing.
 */
package app.vault;

import errors.VaultError;

public interface ErrorHandler {
    void onError(VaultError vaultError);
}
