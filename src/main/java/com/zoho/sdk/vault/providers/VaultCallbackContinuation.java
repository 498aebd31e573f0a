package com.zoho.sdk.vault.providers;

import app.vault.ErrorHandler;
import app.vault.session.VaultSession;
import com.zoho.sdk.vault.model.LoginDetail;
import com.zoho.sdk.vault.model.OpenVaultDetails;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.model.PolicyDetails;

import errors.VaultError;
import kotlin.jvm.functions.Function1;
import vault.network.VaultRequestHandler;

/**
 * Vault request callback that stores what a request returned through its owner, then hands the
 * result to the success step; an error goes to the error handler. Either step may be null, e.g.
 * for a background refresh nobody waits on. kind picks what the result is: 0 the license details,
 * 2 the open-vault details of a validated passphrase (owner is the session), 3 the login details,
 * 4 the password policies.
 */
public final class VaultCallbackContinuation extends VaultRequestHandler {
    public final Object onError;
    public final Object owner;
    public final Object onSuccess;
    public final int kind3;

    public VaultCallbackContinuation(Object onError, Object owner, Object onSuccess, VaultContext vaultContext) {
        this(onError, owner, onSuccess, vaultContext, 0);
    }

    public VaultCallbackContinuation(Object onError, Object owner, Object onSuccess, VaultContext vaultContext, int kind) {
        super(vaultContext);
        this.onError = onError;
        this.owner = owner;
        this.onSuccess = onSuccess;
        this.kind3 = kind;
    }

    @Override
    public final void deliverError(VaultError vaultError) {
        if (this.onError != null) {
            ((ErrorHandler) this.onError).onError(vaultError);
        }
    }

    @Override
    public final void deliverResult(Object result) {
        switch (this.kind3) {
            case 2:
                ((VaultSession) this.owner).dataSource.applyOpenVaultDetails((OpenVaultDetails) result);
                break;
            case 3:
                VaultSession.onLoginDetail((VaultSession) this.owner, (LoginDetail) result);
                break;
            case 4:
                // Each policy is written by the same step that stores a single fetched policy, on the
                // SDK's cached pool as that step runs for a fetched policy (transformLiveData's
                // background mode): the answer comes on the main thread, where Room refuses writes.
                // The success step follows the writes.
                com.zoho.sdk.vault.util.VaultUtils.runOnCachedPool(() -> {
                    for (PasswordPolicy policy : ((PolicyDetails) result).getPolicies()) {
                        new b0.G0_2(this.owner, 4).invoke(policy);
                    }
                    if (this.onSuccess != null) {
                        ((Function1) this.onSuccess).invoke(result);
                    }
                    return kotlin.Unit.INSTANCE;
                });
                return;
            default:
                new b0.G0_2(this.owner, 2).invoke(result);
                break;
        }
        if (this.onSuccess != null) {
            ((Function1) this.onSuccess).invoke(result);
        }
    }
}
