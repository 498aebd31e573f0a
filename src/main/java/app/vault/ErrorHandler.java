package app.vault;

import vault.errors.VaultError;

/**
 * Receives a VaultError when an operation fails.
 */
public interface ErrorHandler {
    void onError(VaultError vaultError);
}
