/*
 * Maps a success response to a new success whose data is a fresh placeholder Object. The original
 * payload is discarded and only the message is kept.
 */
package app.secretview;

import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyDataSuccessMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Object invoke(Object obj) {
        ApiSuccessResponse apiSuccessResponse = (ApiSuccessResponse) obj;
        Intrinsics.checkNotNullParameter(apiSuccessResponse, "apiSuccessResponse");
        Object obj2 = new Object();
        String message = apiSuccessResponse.getMessage();
        // A null message becomes an empty string, so the result never carries null; an empty
        // message stays empty.
        if (message == null || message.length() == 0) {
            message = "";
        }
        return ApiResponse.Companion.createSuccess(obj2, message);
    }

    public EmptyDataSuccessMapper(int arity) {
        super(arity);
    }
}
