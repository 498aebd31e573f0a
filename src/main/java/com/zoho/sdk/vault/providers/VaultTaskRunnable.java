package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.model.VaultResponse;

import com.zoho.sdk.vault.rest.ApiSuccessResponse;

import androidx.lifecycle.LiveData;

import app.secretview.ApiResultUtilsKt;
import app.secretview.TextTransform;
import app.vault.Cancelable;
import app.vault2.SecretDraftViewModel;
import app.vault2.SecretUpdateAction;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.model.AddSecretBody;
import com.zoho.sdk.vault.rest.VaultApi;
import com.zoho.sdk.vault.util.AppUtil;
import com.zoho.sdk.vault.util.VaultUtils;

import java.util.Collection;

import kotlin.Unit;
import androidx.lifecycle.MediatorLiveData;

/**
 * Runs once the vault's script queue has encrypted a new secret, chosen by kind. Kind 3 (the add
 * screen, SaveSecretClickListener): the secret goes to the server with its folder ids; the saved
 * secret the server returns is stored locally with its attachments (SecretUpdateAction 0), and
 * the reply reaches the add screen through the draft's result queue (pendingQueue), which follows
 * it on the main thread until the reply arrives.
 */
public final class VaultTaskRunnable implements Cancelable {
    public final Secret secret;
    public final Collection chamberIds;
    public final SecretDraftViewModel viewModel;
    public final int kind;

    public VaultTaskRunnable(Secret secret, Collection chamberIds, SecretDraftViewModel viewModel, int kind) {
        this.secret = secret;
        this.chamberIds = chamberIds;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void cancel() {
        SecretDraftViewModel viewModel = this.viewModel;
        String json = AppUtil.createBaseGsonBuilder().create().toJson(new AddSecretBody(this.secret, this.chamberIds));
        VaultApi api = viewModel.secretProvider.fileStore.vaultApi;
        LiveData reply = ApiResultUtilsKt.asLiveData(api.addSecretLive(json), true, new SecretUpdateAction(viewModel, 0), TextTransform.PASSTHROUGH, 3);
        MediatorLiveData queue = (MediatorLiveData) viewModel.pendingQueue.target;
        VaultUtils.postToMain(() -> {
            queue.addSource(reply, value -> {
                if (value != null) {
                    // A success carries the saved secret the server sent back (the envelope's
                    // details), which the add screen opens.
                    queue.setValue(value instanceof ApiSuccessResponse && ((ApiSuccessResponse) value).getData() instanceof VaultResponse
                            ? new ApiSuccessResponse(((VaultResponse) ((ApiSuccessResponse) value).getData()).getOperation().getDetails(),
                                    ((ApiSuccessResponse) value).getMessage())
                            : value);
                    queue.removeSource(reply);
                }
            });
            return Unit.INSTANCE;
        });
    }
}
