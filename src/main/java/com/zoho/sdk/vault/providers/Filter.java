package com.zoho.sdk.vault.providers;

import app.security.ClickListener;
import app.security.SecretVaultRepository;
import app.vault.LockState;

import com.zoho.sdk.vault.model.OpenVaultDetails;

import errors.VaultError;
import kotlin.jvm.functions.Function1;
import vault.network.VaultRequestHandler;

/**
 * The open-vault request's callback (SecretVaultRepository.fetchOpenVault): the details are
 * written into the vault's preferences through the repository before the success step runs; an
 * error goes to the error listener, which resumes the waiting fetch with it.
 */
public final class Filter extends VaultRequestHandler {
    public final SecretVaultRepository repository;
    public final Function1 onSuccess;
    public final ClickListener onError;
    public final int mode;
    /** Told once the details are stored, in the form that refreshes them in the background (DispatchLambda kind 21). */
    public final LockState onStored;

    public Filter(SecretVaultRepository repository, Function1 onSuccess, ClickListener onError, VaultContext vaultContext, int mode) {
        super(vaultContext);
        this.repository = repository;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.mode = mode;
        this.onStored = null;
    }

    /**
     * The background refresh: the details are stored and onStored is told; no one waits on an
     * error, so onError may be null.
     */
    public Filter(SecretVaultRepository repository, LockState onStored, ClickListener onError, VaultContext vaultContext, int mode) {
        super(vaultContext);
        this.repository = repository;
        this.onSuccess = null;
        this.onError = onError;
        this.mode = mode;
        this.onStored = onStored;
    }

    @Override
    public final void deliverResult(Object result) {
        this.repository.applyOpenVaultDetails((OpenVaultDetails) result);
        if (this.onSuccess != null) {
            this.onSuccess.invoke(result);
        } else {
            this.onStored.onSuccess();
        }
    }

    @Override
    public final void deliverError(VaultError vaultError) {
        if (this.onError != null) {
            this.onError.onError(vaultError);
        }
    }
}
