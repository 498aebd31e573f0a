/*
 * Routes each ApiResponse. A success goes, together with the target MediatorLiveData, to a
 * MasterPolicyLoader. An error is re-wrapped and posted to the mediator directly.
 */
package app.secretview;


import com.zoho.sdk.vault.providers.MasterPolicyLoader;
import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;

public final class ApiResponseRouter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MasterPolicyLoader provider;
    public final MediatorLiveData liveData;

    public ApiResponseRouter(MasterPolicyLoader masterPolicyLoader, MediatorLiveData liveData) {
        super(1);
        this.provider = masterPolicyLoader;
        this.liveData = liveData;
    }

    public final Object invoke(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (apiResponse instanceof ApiSuccessResponse) {
            MasterPolicyLoader masterPolicyLoader = this.provider;
            // The instanceof test has already excluded null, so this check cannot fail here.
            Intrinsics.checkNotNull(apiResponse);
            masterPolicyLoader.invoke(apiResponse, this.liveData);
        } else if (apiResponse instanceof ApiErrorResponse) {
            // Errors bypass the loader. Null or any other response type falls through and posts
            // nothing.
            this.liveData.setValue(ApiResponse.Companion.apiErrorResponse((ApiErrorResponse) apiResponse));
        }
        return kotlin.Unit.INSTANCE;
    }
}
