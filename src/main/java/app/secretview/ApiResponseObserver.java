/*
 * One-shot observer. On its first change it unregisters itself from the given LiveData. It then
 * passes a success response to onSuccess, or the VaultError carried by an error response to
 * onError.
 */
package app.secretview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import errors.VaultError;
import app.dispatch4.FolderAddResponseHandler;

import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResponseObserver implements Observer {
    public final MutableLiveData liveData;
    public final FolderAddResponseHandler onError;
    public final FolderAddResponseHandler onSuccess;

    public ApiResponseObserver(MutableLiveData liveData, FolderAddResponseHandler onSuccess, FolderAddResponseHandler onError) {
        this.liveData = liveData;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    public final void onChanged(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        // Removing itself before the callbacks run means later emissions, including ones the
        // callbacks trigger, never reach this observer. Responses of any other type are dropped
        // after the removal.
        this.liveData.removeObserver(this);
        if (apiResponse instanceof ApiSuccessResponse) {
            this.onSuccess.invoke(apiResponse);
            return;
        }
        if (apiResponse instanceof ApiErrorResponse) {
            VaultError vaultResponseException = ((ApiErrorResponse) apiResponse).getVaultResponseException();
            this.onError.invoke(vaultResponseException);
        }
    }
}
