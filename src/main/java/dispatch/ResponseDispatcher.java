package dispatch;


import com.zoho.sdk.vault.rest.ApiResponse;
import androidx.lifecycle.MediatorLiveData;

/**
 * The last step of an API response's way to its LiveData (ApiResponseHandler, SuccessDetailsTask):
 * hands the response on to the LiveData, in the form the observers take it.
 */
public interface ResponseDispatcher {
    void dispatch(ApiResponse response, MediatorLiveData liveData);
}
