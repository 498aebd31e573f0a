/*
 * A single shared one-argument function that converts an ApiResponse. A success is remapped
 * through ApiResponse.Companion.map with SecretFieldSelector.NEW_POLICY. An error is rebuilt with
 * apiErrorResponse, and a null response makes it throw.
 */
package app.vault2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResponseMapper extends Lambda implements Function1 {
    public static final ApiResponseMapper INSTANCE = new ApiResponseMapper(1);

    public ApiResponseMapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        if (apiResponse instanceof ApiSuccessResponse) {
            return ApiResponse.Companion.map(apiResponse, SecretFieldSelector.NEW_POLICY);
        }
        if (apiResponse instanceof ApiErrorResponse) {
            return ApiResponse.Companion.apiErrorResponse((ApiErrorResponse) apiResponse);
        }
        // An ApiResponse that is neither a success nor an error throws
        // NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }
}
