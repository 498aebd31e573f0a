/*
 * Runs when an unlock succeeds: it queues an UpdateTrashState task for the chamber on the cached
 * pool, calls the success callback on the current thread, and then queues a favourites sync task.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.util.VaultUtils;

import vault.ui.UnlockSuccessCallback;
import app.vault.LockState;
import kotlin.jvm.internal.Intrinsics;

public final class ChamberSuccessListener implements LockState {
    public final boolean notifyChanges;
    public final UnlockSuccessCallback successCallback;
    public final SecretRepository vaultProvider;
    public final long chamberId;

    public ChamberSuccessListener(SecretRepository secretRepository, long chamberId, boolean notifyChanges, UnlockSuccessCallback unlockSuccessCallback) {
        this.vaultProvider = secretRepository;
        this.chamberId = chamberId;
        this.notifyChanges = notifyChanges;
        this.successCallback = unlockSuccessCallback;
    }

    @Override // app.vault.LockState
    public final void onSuccess() {
        SecretRepository secretRepository = this.vaultProvider;
        Intrinsics.checkNotNullParameter(secretRepository, "this$0");
        VaultUtils.runOnCachedPool(new UpdateTrashState(secretRepository, this.chamberId, this.notifyChanges));
        // The callback runs right after the trash task is queued, without waiting for that task to
        // finish.
        this.successCallback.onSuccess();
        VaultUtils.runOnCachedPool(new FavouritesSyncLambda(secretRepository, 1));
    }
}
