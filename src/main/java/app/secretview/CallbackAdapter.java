package app.secretview;

import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The success mapper of ApiResultUtilsKt.asLiveData: rebuilds a success response with its data
 * passed through the caller's mapper, keeping the message.
 */
public final class CallbackAdapter implements Function1 {
    public final Function1 mapper;

    public CallbackAdapter(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object invoke(Object obj) {
        ApiSuccessResponse response = (ApiSuccessResponse) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        return ApiResponse.Companion.createSuccess(this.mapper.invoke(response.getData()), response.getMessage());
    }
}
