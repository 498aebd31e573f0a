/*
 * Wraps a VaultError in an error ApiResponse and posts it to the edit view model's errorLiveData,
 * returning Unit so it can serve as a Kotlin function value.
 */
package app.vault2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.zoho.sdk.vault.rest.ApiResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import errors.VaultError;
import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorFunction extends Lambda implements Function1 {
    public final SecretEditViewModel viewModel;

    public ShowErrorFunction(SecretEditViewModel secretEditViewModel) {
        super(1);
        this.viewModel = secretEditViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        VaultError vaultError = (VaultError) obj;
        Intrinsics.checkNotNullParameter(vaultError, "vaultResponseException");
        LiveData liveData = this.viewModel.errorLiveData;
        // errorLiveData must already be set, or NullPointerException is thrown before anything is
        // posted. setValue requires the main thread, so this must be invoked there.
        Intrinsics.checkNotNull(liveData);
        ((MediatorLiveData) liveData).setValue(ApiResponse.Companion.createError(vaultError));
        return Unit.INSTANCE;
    }
}
