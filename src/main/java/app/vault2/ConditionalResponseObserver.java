/*
 * Observer that does one of two jobs, picked by type, which each constructor fixes. With type 0, a
 * successful cached file response is passed on to the file LiveData, and any other response makes
 * it load the file from the server instead. With type 1, it copies the login provider's
 * passphrase-paste setting into a Boolean LiveData. The owner is cast to FileDataViewModel or
 * LoginViewModel according to type, so the constructor used decides which cast holds.
 */
package app.vault2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.zoho.sdk.vault.preference.UserConfigPref;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import kotlin.jvm.internal.Intrinsics;


public final class ConditionalResponseObserver implements Observer {
    /**
     * Set only by the constructors: 0 for the file flow, 1 for the passphrase-paste flow.
     */
    public final int type;
    public final MediatorLiveData liveData;
    public final ViewModel owner;

    public ConditionalResponseObserver(MediatorLiveData liveData, FileDataViewModel fileDataViewModel) {
        this.type = 0;
        this.liveData = liveData;
        this.owner = fileDataViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResponse apiResponse;
        int i = this.type;
        ViewModel viewModel = this.owner;
        switch (i) {
            case 0:
                apiResponse = (ApiResponse) obj;
                MediatorLiveData target = this.liveData;
                FileDataViewModel fileDataViewModel = (FileDataViewModel) viewModel;
                Intrinsics.checkNotNullParameter(fileDataViewModel, "this$0");
                Intrinsics.checkNotNullParameter(apiResponse, "it");
                // A cached response that is not a success, such as the error loadFromCache sets
                // when the local file can't be read or decrypted, is not shown; a server load into
                // the same target replaces it.
                if (apiResponse instanceof ApiSuccessResponse) {
                    target.setValue(apiResponse);
                    return;
                } else {
                    FileDataViewModel.loadFileFromServer(target, fileDataViewModel);
                    return;
                }
            default:
                LoginViewModel loginViewModel = (LoginViewModel) viewModel;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                LiveData passteTarget = this.liveData;
                boolean z = loginViewModel.loginProvider.errorHandler.isAllowPassphrasePaste();
                Object current = passteTarget.getValue();
                // The setting is read again on every change, but it is written only when nothing
                // is set yet or it differs from the current value, so observers don't get the same
                // Boolean twice.
                if (current == null || !Intrinsics.areEqual(current, Boolean.valueOf(z))) {
                    ((MediatorLiveData) passteTarget).setValue(Boolean.valueOf(z));
                    return;
                }
                return;
        }
    }

    public ConditionalResponseObserver(LoginViewModel loginViewModel, MediatorLiveData liveData) {
        this.type = 1;
        this.owner = loginViewModel;
        this.liveData = liveData;
    }
}
