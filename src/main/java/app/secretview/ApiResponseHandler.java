/*
 * Handles each ApiResponse that a source LiveData feeds into a MediatorLiveData. Once a response
 * arrives, the source is detached. Errors are re-posted straight to the mediator. Successes first
 * give their operation details to an optional callback, then go to a ResponseDispatcher that posts
 * to the same mediator. With runInBackground set, the success work moves to the cached pool as a
 * SuccessDetailsTask; otherwise it runs on the calling thread.
 */
package app.secretview;

import androidx.lifecycle.LiveData;

import com.zoho.sdk.vault.model.VaultResponse;
import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import com.zoho.sdk.vault.util.ActivityFinder;
import com.zoho.sdk.vault.util.VaultUtils;

import dispatch.ResponseDispatcher;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;

public final class ApiResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ResponseDispatcher dispatcher;
    public final MediatorLiveData liveData;
    public final LiveData observer;
    public final kotlin.jvm.functions.Function1 onDetails;
    public final boolean runInBackground;

    public ApiResponseHandler(MediatorLiveData liveData, LiveData observer, boolean runInBackground, kotlin.jvm.functions.Function1 onDetails, ResponseDispatcher dispatcher) {
        super(1);
        this.liveData = liveData;
        this.observer = observer;
        this.runInBackground = runInBackground;
        this.onDetails = onDetails;
        this.dispatcher = dispatcher;
    }

    public final Object invoke(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        MediatorLiveData q = this.liveData;
        if (apiResponse != null) {
            // Detaching after the first non-null response makes the mediator follow the source
            // only once. A null emission keeps the source attached and posts nothing.
            q.removeSource(this.observer);
        }
        if (apiResponse instanceof ApiErrorResponse) {
            q.setValue(ApiResponse.Companion.apiErrorResponse((ApiErrorResponse) apiResponse));
        } else if (apiResponse instanceof ApiSuccessResponse) {
            if (this.runInBackground) {
                ActivityFinder activityFinder = VaultUtils.appCache;
                VaultUtils.onCachedPool(new SuccessDetailsTask(this.onDetails, apiResponse, q, this.dispatcher));
            } else {
                kotlin.jvm.functions.Function1 callback = this.onDetails;
                if (callback != null) {
                    Object data = ((ApiSuccessResponse) apiResponse).getData();
                    // A success without data, or without an operation, throws here, but only when
                    // a callback is set.
                    Intrinsics.checkNotNull(data);
                    VaultResponse.Operation operation = ((VaultResponse) data).getOperation();
                    Intrinsics.checkNotNull(operation);
                    callback.invoke(operation.getDetails());
                }
                Intrinsics.checkNotNull(apiResponse);
                // Dispatch happens whether or not a callback ran. Any other response type,
                // including null, leaves the mediator unchanged.
                this.dispatcher.dispatch(apiResponse, q);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
