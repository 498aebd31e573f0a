package app.errors;

import app.autolock.AutoLockManager;

import com.zoho.sdk.vault.model.VaultErrorCode;
import com.zoho.sdk.vault.providers.ResultCallback;

import errors.VaultError;

/**
 * Reports an error of the vault's auto-lock manager to a request's callback (SecretActionRunner
 * kind 4): the message as a VaultError carrying the error's code.
 */
public final class ErrorCallback implements Runnable {
    public final AutoLockManager manager;
    public final VaultErrorCode errorCode;
    public final String message;
    public final ResultCallback callback;

    public ErrorCallback(AutoLockManager manager, VaultErrorCode errorCode, String message, ResultCallback callback) {
        this.manager = manager;
        this.errorCode = errorCode;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String code = this.errorCode != null ? this.errorCode.getCode() : "";
        this.callback.deliverError(new VaultError(this.message != null ? this.message : "", null, -1, code != null ? code : ""));
    }
}
