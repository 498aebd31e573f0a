/*
 * Turns the outcome of a folder add request into user feedback on the owning FolderAddService. It
 * posts the message to the service's result notification and a toast, then stops the service, and
 * both branches follow the same three steps.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import android.widget.Toast;

import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import com.zoho.sdk.vault.services.FolderAddService;

import errors.VaultError;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Callback for the result of a folder add request: mode 0 handles success, any other mode handles an error
public final class FolderAddResponseHandler extends Lambda implements Function1 {
    public final int mode;
    public final FolderAddService service;

    public FolderAddResponseHandler(FolderAddService service, int mode) {
        super(1);
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final Object invoke(Object obj) {
        // The mode is fixed at construction, so the caller must choose it to match the argument
        // type; a mismatch fails at the cast with ClassCastException.
        switch (this.mode) {
            case 0:
                // Happy flow: Show success message and stop service
                ApiSuccessResponse param = (ApiSuccessResponse) obj;
                Intrinsics.checkNotNullParameter(param, "successResponse");
                String message = param.getMessage();
                // Throws NullPointerException if the success response carries no message, before
                // any notification or toast is shown.
                Intrinsics.checkNotNull(message);
                FolderAddService folderAddService = this.service;
                folderAddService.showProgressNotification(message, true);
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(folderAddService.getBaseContext(), message, 1).show();
                folderAddService.stopSelf();
                return Unit.INSTANCE;

            default:
                // Error flow: Show error message and stop service
                VaultError vaultError = (VaultError) obj;
                Intrinsics.checkNotNullParameter(vaultError, "vaultResponseError");
                FolderAddService folderAddService2 = this.service;
                String errorMessage = vaultError.getMessage();
                // Passing false leaves the notification's progress bar empty.
                folderAddService2.showProgressNotification(errorMessage, false);
                Toast.makeText(folderAddService2.getBaseContext(), errorMessage, 1).show();
                folderAddService2.stopSelf();
                return Unit.INSTANCE;
        }
    }
}
