/*
 * Maps a success response to a new success that uses its message as both the data and the message.
 */
package app.secretview;

import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessMessageMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Object invoke(Object obj) {
        ApiSuccessResponse apiSuccessResponse = (ApiSuccessResponse) obj;
        Intrinsics.checkNotNullParameter(apiSuccessResponse, "apiSuccessResponse");
        String message = apiSuccessResponse.getMessage();
        // For example, a null message yields data "" and message "".
        if (message == null || message.length() == 0) {
            message = "";
        }
        return ApiResponse.Companion.createSuccess(message, message);
    }

    public SuccessMessageMapper(int arity) {
        super(arity);
    }
}
