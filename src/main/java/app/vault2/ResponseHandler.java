/*
 * Applies a rename or save response to the secret editor view model. On success the held name
 * becomes the view model's secretName, and in every case the response is then posted to isLoading.
 * Both values of which run the same steps.
 */
package app.vault2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;

public final class ResponseHandler extends Lambda implements Function1 {

    public final int which;
    public final SecretEditorViewModel viewModel;
    public final String name;

    public ResponseHandler(SecretEditorViewModel secretEditorViewModel, String str, int i) {
        super(1);
        this.which = i;
        this.viewModel = secretEditorViewModel;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        int i = this.which;
        SecretEditorViewModel secretEditorViewModel = this.viewModel;
        switch (i) {
            case 0:
                ApiResponse apiResponse = (ApiResponse) obj;
                // secretName is set before isLoading changes, so observers reacting to the posted
                // success already see the new name. An error response leaves secretName unchanged
                // but is still posted.
                if (apiResponse instanceof ApiSuccessResponse) {
                    secretEditorViewModel.secretName = this.name;
                }
                secretEditorViewModel.isLoading.setValue(apiResponse);
                unit = Unit.INSTANCE;
                break;
            default:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                if (apiResponse2 instanceof ApiSuccessResponse) {
                    secretEditorViewModel.secretName = this.name;
                }
                secretEditorViewModel.isLoading.setValue(apiResponse2);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
