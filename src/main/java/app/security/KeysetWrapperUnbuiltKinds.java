package app.security;

import retrofit2.Call;
import retrofit2.Response;
import android.app.Activity;
import com.zoho.accounts.lannovo.R;
import app.devicelist.DeviceActionCallback;
import app.login.LoginHelper;
import app.dispatch.ClickLambda;
import app.dispatch5.MultiTypeHandler;
import com.zoho.accounts.lannovo.v2.model.MakeAsPrimaryDeviceResponse;
import app.ui.ViewState;
import app.vault.session.SessionState;

/**
 * Kinds of KeysetWrapper that no code in the app builds: the make-as-primary-device reply (any
 * kind but 0 and 5 as a retrofit Callback; the app's make-as-primary request goes through
 * LoginHelperMakeAsPrimaryDeviceClosure instead) and the kind-15 constructor over a view state and
 * a session state that the commit lacks. They stay out of the build (README).
 */
final class KeysetWrapperUnbuiltKinds {
    Object invoke(int kind, Call call, Response response) {
        String errorMessage = null;
        switch (kind) {
            default:
                MakeAsPrimaryDeviceResponse primaryDeviceResponse = (MakeAsPrimaryDeviceResponse) response.body();
                AccountSessionHelper accountSessionHelper2 = new AccountSessionHelper();
                Activity activity2 = (Activity) this.payload;
                boolean success2 = AccountSessionHelper.checkResponse(accountSessionHelper2, activity2, "PUT", primaryDeviceResponse);
                DeviceActionCallback deviceCallback = (DeviceActionCallback) this.holder;
                if (success2) {
                    MultiTypeHandler multiTypeHandler = new MultiTypeHandler(28, deviceCallback, activity2);
                    ((LoginHelper) this.extra).reload(activity2, false, multiTypeHandler);
                } else {
                    if (primaryDeviceResponse != null) {
                        errorMessage = primaryDeviceResponse.getMessage();
                    }
                    // Same fallback as for kind 5: an empty message is replaced by the generic
                    // error.
                    if (errorMessage == null || errorMessage.length() == 0) {
                        errorMessage = activity2.getString(R.string.error_something_wrong);
                    }
                    deviceCallback.onFailure(errorMessage);
                }
                break;
        }
        return null;
    }

    public KeysetWrapper(ViewState viewState) {
        this.kind = 15;
        this.payload = new SessionState(0);
        this.extra = new PassphraseComponent();
        this.holder = new ClickLambda(19, this, viewState);
    }

}
