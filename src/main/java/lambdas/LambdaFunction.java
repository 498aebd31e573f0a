package lambdas;

import android.app.Activity;

import account.DeviceUpdateResponse;
import app.auth.flow.AccountSessionHelper;
import app.callbacks2.ResponseCallback;
import com.zoho.accounts.lannovo.v2.scoreapp.ActionListener;
import com.zoho.accounts.lannovo.v2.scoreapp.OrgScheduleResponse;
import com.zoho.accounts.lannovo.v2.scoreapp.ResponseData;
import com.zoho.accounts.lannovo.v2.scoreapp.ScoreListener;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.callbacks2.ActivityResultListener;
import app.callbacks2.MapResultListener;
import app.login.LoginHelper;
import app.oauth.OAuthAction;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The replies of the accounts server's scorecard and device calls; kind picks the call:
 * 14: the in-app scorecard (FetchScoresCallback; target the ScoreListener, arg the activity),
 * 16: the scorecard mail (StreamDecryptor; target the ActionListener, arg the activity),
 * 28: the device update (LoginHelper.sendRequest; target the activity, arg the ResponseCallback).
 * A failed call is recorded as a non-fatal and reported with the generic error text.
 * 29: SignInManager.refreshCurrentUser, a MapResultListener: once the signed-up user's headers are in
 * (TpaManager.fetchUserDetails), the helper's launch sync runs for the current user with the listener
 * (target the activity, arg the ActivityResultListener); a failure goes to the listener as the
 * user-info step's result.
 */
public final class LambdaFunction implements Callback, MapResultListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    /** Kind 29's helper. */
    public LoginHelper loginHelper;

    public LambdaFunction(Activity activity, LoginHelper loginHelper, ActivityResultListener listener) {
        this.kind = 29;
        this.target = activity;
        this.arg = listener;
        this.loginHelper = loginHelper;
    }

    @Override // MapResultListener
    public void onResultMap(HashMap resultMap) {
        if (this.kind == 29) {
            this.loginHelper.launchSync((Activity) this.target, false, (ActivityResultListener) this.arg);
        }
    }

    @Override // MapResultListener
    public void onError(String message) {
        if (this.kind == 29) {
            ((ActivityResultListener) this.arg).onActivityResult2(OAuthAction.GET_USER_INFO, message == null ? "" : message, null);
        }
    }

    public LambdaFunction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 14: {
                ResponseData data = (ResponseData) response.body();
                ScoreListener listener = (ScoreListener) this.target;
                // Only the status "success" carries a scorecard; any other status is the failure
                // message, and an empty reply the generic error.
                if (data != null && "success".equals(data.getStatus())) {
                    listener.onSuccess(data);
                } else {
                    listener.onFailure(data != null ? data.getStatus() : ((Activity) this.arg).getString(2131951797));
                }
                return;
            }
            case 16: {
                OrgScheduleResponse reply = (OrgScheduleResponse) response.body();
                if (reply != null) {
                    // As the org score schedule: "success" succeeds, any other status is the failure message.
                    ActionListener listener = (ActionListener) this.target;
                    if ("success".equals(reply.getStatus())) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure(reply.getStatus());
                    }
                } else {
                    ((ActionListener) this.target).onFailure(((Activity) this.arg).getString(2131951797));
                }
                return;
            }
            case 28: {
                DeviceUpdateResponse reply = (DeviceUpdateResponse) response.body();
                Activity activity = (Activity) this.target;
                ResponseCallback callback = (ResponseCallback) this.arg;
                if (AccountSessionHelper.isSuccessResponse(new AccountSessionHelper(), activity, "PUT", reply)) {
                    callback.onSuccess();
                } else {
                    String message = reply != null ? reply.getMessage() : null;
                    callback.onFailure(message != null && !message.isEmpty() ? message : activity.getString(2131951797));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable t) {
        ZennonixNonFatals.a(t, null);
        switch (this.kind) {
            case 14:
                ((ScoreListener) this.target).onFailure(((Activity) this.arg).getString(2131951797));
                return;
            case 16:
                ((ActionListener) this.target).onFailure(((Activity) this.arg).getString(2131951797));
                return;
            case 28:
                ((ResponseCallback) this.arg).onFailure(((Activity) this.target).getString(2131951797));
                return;
            default:
                return;
        }
    }
}
