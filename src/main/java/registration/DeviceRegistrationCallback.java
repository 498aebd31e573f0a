package registration;

import android.app.Activity;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.callbacks2.ActivityResultListener;
import app.login.LoginHelper;
import app.oauth.OAuthAction;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.DeviceRegistrationResponse;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import kotlin.jvm.internal.Ref.ObjectRef;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sign-in's device registration reply (AttributeHolder's registration request): a registered
 * device goes on to the launch sync with the sign-in's token callback; a refusal or a failed call
 * reaches that callback as a REGISTER_DEVICE error, as AttributeHolder.onError reports it.
 */
public final class DeviceRegistrationCallback implements Callback<DeviceRegistrationResponse> {
    public Activity activity;
    /** Whether a push token was at hand when the request was built. */
    public boolean pkeyAvailable;
    public LoginHelper loginHelper;
    /** The push token sent with the request ("" when none could be loaded). */
    public ObjectRef tokenRef;
    public ActivityResultListener tokenCallback;

    @Override
    public void onResponse(Call<DeviceRegistrationResponse> call, Response<DeviceRegistrationResponse> response) {
        DeviceRegistrationResponse body = response.body();
        if (AccountSessionHelper.checkResponse(new AccountSessionHelper(), this.activity, "POST", body)) {
            AppShortcuts.appendFeedbackLog("Sign-in -> DevReg -> Server up");
            // The device is registered under the push token sent with the request: the signed-in
            // user keeps it as its device id and is stored, so the launch sync (LoginSyncHelper
            // reads the stored user) runs for it as a sign-in.
            ZohoUser user = this.loginHelper.zohoUser;
            if (user != null) {
                if (this.pkeyAvailable && this.tokenRef != null && this.tokenRef.element != null) {
                    user.setDeviceId((String) this.tokenRef.element);
                }
                LannoVoDbHelper.updateUser(user);
                this.loginHelper.launchSync(this.activity, true, this.tokenCallback);
                return;
            }
            this.loginHelper.launchSync(this.activity, false, this.tokenCallback);
            return;
        }
        String message = body != null ? body.getMessage() : null;
        if (message == null || message.length() == 0) {
            message = this.activity.getString(R.string.error_something_wrong);
        }
        AppShortcuts.appendFeedbackLog("Sign-in -> DevReg -> Server down " + message);
        this.tokenCallback.onActivityResult2(OAuthAction.REGISTER_DEVICE, message, null);
    }

    @Override
    public void onFailure(Call<DeviceRegistrationResponse> call, Throwable t) {
        String message = t.getMessage();
        if (message == null || message.length() == 0) {
            message = this.activity.getString(R.string.error_something_wrong);
        }
        AppShortcuts.appendFeedbackLog("Sign-in -> DevReg -> Client down " + message);
        this.tokenCallback.onActivityResult2(OAuthAction.REGISTER_DEVICE, message, null);
    }
}
