/*
 * Receives a VaultError and a boxed Boolean result, and that result can be null.
 */
package app.vault;

import errors.VaultError;

public interface BooleanResultHandler {
    void onResult(VaultError vaultError, Boolean result);
}
