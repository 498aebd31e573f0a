package app.secretview;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MediatorLiveData;

/**
 * The source handler of ApiResultUtilsKt.mapLiveData: each value of the source goes through the
 * callback and what the callback gives is set on the result. A success of a vault call (as
 * asLiveData gives it, its data the server's envelope) hands the callback the operation's details
 * and stays a success, of what the callback gives; an error passes on as it is (the trash and
 * restore of the details screen, DialogController, match their trash entries so).
 */
public final class FocusChangeHandler implements Function1 {
    public final MediatorLiveData result;
    public final Function1 callback;

    public FocusChangeHandler(MediatorLiveData result, Function1 callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        if (value instanceof com.zoho.sdk.vault.rest.ApiErrorResponse) {
            this.result.setValue(value);
            return Unit.INSTANCE;
        }
        if (value instanceof com.zoho.sdk.vault.rest.ApiSuccessResponse
                && ((com.zoho.sdk.vault.rest.ApiSuccessResponse) value).getData() instanceof com.zoho.sdk.vault.model.VaultResponse) {
            com.zoho.sdk.vault.rest.ApiSuccessResponse success = (com.zoho.sdk.vault.rest.ApiSuccessResponse) value;
            Object details = ((com.zoho.sdk.vault.model.VaultResponse) success.getData()).getOperation().getDetails();
            this.result.setValue(com.zoho.sdk.vault.rest.ApiResponse.Companion.createSuccess(this.callback.invoke(details), success.getMessage()));
            return Unit.INSTANCE;
        }
        this.result.setValue(this.callback.invoke(value));
        return Unit.INSTANCE;
    }
}
