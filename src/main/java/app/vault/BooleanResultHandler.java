package app.vault;

import vault.errors.VaultError;

public interface BooleanResultHandler {
    /**
     * Callback carrying both an error and a nullable Boolean result.
     */
    void onResult(VaultError vaultError, Boolean result);
}
