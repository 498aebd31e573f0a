/*
 * Background half of the success path in ApiResponseHandler. It feeds the operation details of a
 * success response to the callback. If that succeeds, or no callback is set, it queues a
 * QueuedTask on the serial queue to dispatch the response into the MediatorLiveData. A VaultError
 * from the callback is posted to the mediator as an error response instead of dispatching.
 */
package app.secretview;


import com.zoho.sdk.vault.model.VaultResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import com.zoho.sdk.vault.util.ActivityFinder;
import com.zoho.sdk.vault.util.VaultUtils;

import dispatch.ResponseDispatcher;
import errors.VaultError;
import tasks.QueuedTask;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;

public final class SuccessDetailsTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final ResponseDispatcher dispatcher;
    public final MediatorLiveData liveData;
    public final ApiResponse response;

    public SuccessDetailsTask(kotlin.jvm.functions.Function1 callback, ApiResponse apiResponse, MediatorLiveData liveData, ResponseDispatcher dispatcher) {
        super(0);
        this.callback = callback;
        this.response = apiResponse;
        this.liveData = liveData;
        this.dispatcher = dispatcher;
    }

    public final Object invoke() {
        kotlin.jvm.functions.Function1 callback = this.callback;
        ApiResponse apiResponse = this.response;
        if (callback != null) {
            try {
                // VaultError is a checked exception that the Kotlin callback throws undeclared
                if (false) {
                    throw (VaultError) null;
                }
                // The stored response must be an ApiSuccessResponse with data and an operation.
                // Otherwise the cast or checkNotNull throws, and that exception is not caught as a
                // VaultError.
                Object data = ((ApiSuccessResponse) apiResponse).getData();
                Intrinsics.checkNotNull(data);
                VaultResponse.Operation operation = ((VaultResponse) data).getOperation();
                Intrinsics.checkNotNull(operation);
                callback.invoke(operation.getDetails());
            } catch (VaultError error) {
                this.liveData.setValue(ApiResponse.Companion.createError(error));
                // Returning here skips the dispatch, so a failed callback leaves the error as the
                // only value posted.
                return kotlin.Unit.INSTANCE;
            }
        }
        ActivityFinder activityFinder = VaultUtils.appCache;
        VaultUtils.onSerialQueue(new QueuedTask(this.dispatcher, apiResponse, this.liveData, 10));
        return kotlin.Unit.INSTANCE;
    }
}
