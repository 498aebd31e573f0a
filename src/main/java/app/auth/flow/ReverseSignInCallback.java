/*
 * Handles the device sign-in reply from a Retrofit call and decides how reverse sign-in continues.
 * A reply that fails the auth-error check, or a network failure, ends in
 * failureCallback.onFailure. A user already stored locally ends in a toast if blocked, or in
 * onWarning otherwise. A new user gets the sign-in compose screen and then either OTP
 * verification, when the reply has no WMS id, or a websocket session registered under that id.
 * That session's message listener gets the same sign-in callback and session parameters. The
 * connection from ConnectionRegistry is shared state, so its client and timer are created under
 * its lock.
 */
package app.auth.flow;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsEventLogger;
import app.biometric.BaseBiometricActivity;
import app.callbacks2.ResponseCallback;
import app.dialogs.AutoDismissDialogFragment;
import app.migration.ResultCallback;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import auth.dto.DeviceRevAuthResponseBody;
import auth.dto.DeviceSigninResponse;
import auth.signin.SignInTokenCallback;
import account.ErrorResponse;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Timer;

import holders.ValueHolder;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.connection.ConnectionRegistry;
import app.connection.ConnectionState;
import app.connection.SessionConnection;
import app.errors.WebSocketException;
import app.security.SecretVaultRepository;
import app.connection.ConnectionListener;
import app.connection.ConnectOptions;
import app.connection.ConnectParams;
import app.websocket.WebSocketClient;
import app.ui3.FrameThread;

public final class ReverseSignInCallback implements Callback<DeviceSigninResponse> {
    public final AutoDismissDialogFragment progressDialog;
    public final FragmentActivity activity;
    public final TpaManager signInHelper;
    public final ResponseCallback failureCallback;
    public final SignInTokenCallback sdkHelper;
    public final String clientId;
    public final String state;

    public ReverseSignInCallback(AutoDismissDialogFragment progressDialog, FragmentActivity activity, ResponseCallback failureCallback, SignInTokenCallback sdkHelper, TpaManager signInHelper, String clientId, String state) {
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.sdkHelper = sdkHelper;
        this.signInHelper = signInHelper;
        this.clientId = clientId;
        this.state = state;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Dismissed first so the progress dialog closes on every outcome, including the early
        // returns below.
        progressDialog.dismiss();
        // A false result from handleAuthError is treated as an error reply. Only a true result
        // lets the body be read as a DeviceSigninResponse.
        if (!new AccountSessionHelper().handleAuthError(this.activity, (ErrorResponse) response.body(), "")) {
            ErrorResponse errorResponse = (ErrorResponse) response.body();
            String message = errorResponse != null ? errorResponse.getMessage() : null;
            // A missing or empty server message falls back to a generic string resource, so the
            // caller always gets text.
            if (message == null || message.length() == 0) {
                message = this.activity.getString(2131951797);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            }
            this.failureCallback.onFailure(message);
            return;
        }
        // An account whose zuid is already stored locally stops the flow here; nothing below runs
        // for it.
        ZohoUser user = LannoVoDbHelper.findUserByZuid(((DeviceSigninResponse) response.body()).getData().getZuid());
        if (user != null) {
            if (user.isBlocked()) {
                Toast.makeText(this.activity, this.activity.getString(2131952058, new Object[]{user.getDisplayName()}), 0).show();
                return;
            } else {
                this.failureCallback.onWarning(user.getZuid());
                return;
            }
        }

        String userEmail = ((DeviceSigninResponse) response.body()).getData().getEmail();
        String wmsId = ((DeviceSigninResponse) response.body()).getData().getWmsId();
        kotlin.jvm.internal.Ref.ObjectRef callback = new kotlin.jvm.internal.Ref.ObjectRef();
        // The empty ObjectRef and failureCallback are wrapped in a ResultCallback of kind 4. The
        // compose screen, OTP verification and the socket message listener all share it.
        ResultCallback signInFlowCallback = new ResultCallback(4, callback, this.failureCallback);
        HashMap param = IAMOAuth2SDK.a.a(this.activity).getSessionParams(this.activity, this.sdkHelper);
        // The cast requires the activity to be a BaseBiometricActivity. With no compose layout the
        // screen is skipped, but sign-in still continues.
        ComposeView composeView = ((BaseBiometricActivity) this.activity).getComposeLayout();
        if (composeView != null) {
            composeView.setContent((kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1946720660, true, new SignInComposeLambda(this.activity, response, this.signInHelper, this.clientId, this.state, signInFlowCallback, userEmail, param)));
        }

        if (wmsId == null) {
            // Analytics errors are caught and reported as non-fatals, so logging cannot stop
            // verifyOtp from running.
            try {
                AnalyticsEventLogger.trackEventAndGroup("REVERSE_SIGN_IN_RECURSION_FLOW-REVERSE_SIGN_IN", null);
                AnalyticsLogger.shared.logEvent("REVERSE_SIGN_IN_RECURSION_FLOW-REVERSE_SIGN_IN");
            } catch (Exception e) {
                ZennonixNonFatals.a(e, null);
                AnalyticsLogger shared = AnalyticsLogger.shared;
                e.printStackTrace();
                AnalyticsLogger.sendEvent(shared, null, null, "kotlin.Unit", e.getMessage(), 3);
            }

            this.signInHelper.verifyOtp(this.activity, this.clientId, this.state, signInFlowCallback, userEmail, param,0);
        } else {
            try {
                AnalyticsEventLogger.trackEventAndGroup("REVERSE_SIGN_IN_WMS_CONNECTED-REVERSE_SIGN_IN", null);
                AnalyticsLogger.shared.logEvent("REVERSE_SIGN_IN_WMS_CONNECTED-REVERSE_SIGN_IN");
            } catch (Exception e) {
                ZennonixNonFatals.a(e, null);
                AnalyticsLogger shared = AnalyticsLogger.shared;
                e.printStackTrace();
                AnalyticsLogger.sendEvent(shared, null, null, "kotlin.Unit", e.getMessage(), 3);
            }

            DeviceRevAuthResponseBody responseBody = ((DeviceSigninResponse) response.body()).getData();
            // The reply body is stored as the connection's config before connecting, because the
            // domain check and URL below read it back from the connection.
            ConnectionRegistry.getConnection(wmsId).config = new ValueHolder(responseBody, 27);
            ConnectParams connectParams = new ConnectParams();
            connectParams.extras = new Hashtable<>();
            connectParams.authKey = responseBody.getAuthKey();
            connectParams.clientType = 14;
            connectParams.wmsId = wmsId;
            ConnectOptions connectOptions = new ConnectOptions();
            connectOptions.flags = 64;
            SessionConnection connection = ConnectionRegistry.getConnection(wmsId);
            // Guarded by the connection's lock so two callers cannot each create a client or
            // timer. Each is created only when missing.
            synchronized (connection.lock) {
                if (connection.socketClient == null) {
                    connection.socketClient = new FrameThread();
                    connection.socketClient.listener = new ConnectionListener(connection, 9);
                }
                if (connection.timer == null) {
                    connection.timer = new Timer();
                }
            }
            boolean connected;
            // Any exception while probing the transport counts as not connected.
            try {
                FrameThread client = connection.socketClient;
                if (client != null) {
                    WebSocketClient transport = client.client;
                    connected = transport != null && transport.isOpen();
                } else {
                    connected = false;
                }
            } catch (Exception e) {
                connected = false;
            }
            // opens the socket unless it is already connected
            if (!connected) {
                ConnectionState currentState = connection.state;
                // A connection that is still connecting only has its stopped flag cleared. Its
                // state is not DISCONNECTED, so no second connect starts below.
                if (currentState == ConnectionState.CONNECTING) {
                    connection.stopped = false;
                }
                if (currentState == ConnectionState.RECONNECTED) {
                    // A RECONNECTED connection has its retry timer cancelled and its retry count
                    // zeroed. It then drops to DISCONNECTED so the block below opens it afresh.
                    connection.reconnecting = false;
                    Timer timer = connection.timer;
                    if (timer != null) {
                        timer.cancel();
                        connection.timer.purge();
                    }
                    connection.retryCount = 0;
                    connection.state = ConnectionState.DISCONNECTED;
                }
                ValueHolder config = connection.config;
                // A null or whitespace-only domain or subdomain ends the sign-in with a
                // WebSocketException thrown out of onResponse.
                if (config == null || ((DeviceRevAuthResponseBody) config.value).getDomain() == null
                        || ((DeviceRevAuthResponseBody) connection.config.value).getDomain().trim().length() == 0
                        || ((DeviceRevAuthResponseBody) connection.config.value).getSubDomain() == null
                        || ((DeviceRevAuthResponseBody) connection.config.value).getSubDomain().trim().length() == 0) {
                    throw sneakyThrow(new WebSocketException("Domain and SubDomain should be given"));
                }
                if (connection.state == ConnectionState.DISCONNECTED) {
                    connection.state = ConnectionState.CONNECTING;
                    connection.reconnecting = false;
                    connection.stopped = false;
                    String url = "wss://" + ((DeviceRevAuthResponseBody) connection.config.value).getSubDomain() + "."
                            + ((DeviceRevAuthResponseBody) connection.config.value).getDomain();
                    if (connection.hostOverride != null) {
                        url = "wss://" + connection.hostOverride;
                    }
                    try {
                        connection.connectStartTime = System.currentTimeMillis();
                        connection.socketClient.connect(url + "/pconnect", connectOptions, connectParams, connection.requestHeaders, connection.requestParams);
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                        connection.state = ConnectionState.DISCONNECTED;
                        this.failureCallback.onFailure(this.activity.getString(2131951797));
                        return;
                    }
                }
            }
            // Reached when the socket was already open, still connecting, or connect returned
            // normally. The listener gets the reply body, the session params and the shared
            // sign-in callback.
            ConnectionRegistry.getConnection(wmsId).messageListener = new SecretVaultRepository(wmsId, this.signInHelper, this.activity, this.clientId, this.state, signInFlowCallback, responseBody, param);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Network or conversion failures report the generic message, never the throwable's own
        // text.
        String message = this.activity.getString(2131951797);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        this.failureCallback.onFailure(message);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
