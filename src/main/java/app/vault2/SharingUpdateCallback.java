/*
 * Handles the result of the file-sharing update request: success starts re-encrypting the secret;
 * failure posts an error response to the view model's errorLiveData.
 */
package app.vault2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.rest.ApiResponse;

import errors.VaultError;
import vault.network.VaultRequestHandler;
import kotlin.jvm.internal.Intrinsics;

public final class SharingUpdateCallback extends VaultRequestHandler {
    public final SecretEditViewModel viewModel;
    public final Secret secret;

    public SharingUpdateCallback(SecretEditViewModel secretEditViewModel, Secret secret, VaultContext vaultContext) {
        super(vaultContext);
        this.viewModel = secretEditViewModel;
        this.secret = secret;
    }

    @Override
    public final void deliverResult(Object obj) {
        com.google.gson.JsonElement response = (com.google.gson.JsonElement) obj;
        // The response body is not read; the request's success alone moves on to re-encrypting the
        // secret.
        this.viewModel.reEncryptSecret(this.secret);
    }

    @Override
    public final void deliverError(VaultError vaultError) {
        Intrinsics.checkNotNullParameter(vaultError, "vaultResponseException");
        LiveData liveData = this.viewModel.errorLiveData;
        Intrinsics.checkNotNull(liveData);
        ((MediatorLiveData) liveData).setValue(ApiResponse.Companion.createError(vaultError));
    }
}
