package handlers;

import errors.VaultError;

/**
 * Told when a vault request fails, with the error to show (SecretCallback: a one-click secret,
 * whose password may not be read).
 */
public interface FailureListener {
    void onFailure(VaultError vaultError);
}
