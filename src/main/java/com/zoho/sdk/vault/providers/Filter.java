package com.zoho.sdk.vault.providers;

import app.security.ClickListener;
import app.security.SecretVaultRepository;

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

    public Filter(SecretVaultRepository repository, Function1 onSuccess, ClickListener onError, VaultContext vaultContext, int mode) {
        super(vaultContext);
        this.repository = repository;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.mode = mode;
    }

    @Override
    public final void deliverResult(Object result) {
        this.repository.applyOpenVaultDetails((OpenVaultDetails) result);
        this.onSuccess.invoke(result);
    }

    @Override
    public final void deliverError(VaultError vaultError) {
        this.onError.onError(vaultError);
    }
}
