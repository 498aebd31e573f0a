package dispatch;

import androidx.lifecycle.Q;

import com.zoho.sdk.vault.rest.ApiResponse;

/**
 * The last step of an API response's way to its LiveData (ApiResponseHandler, SuccessDetailsTask):
 * hands the response on to the LiveData, in the form the observers take it.
 */
public interface ResponseDispatcher {
    void dispatch(ApiResponse response, Q liveData);
}
