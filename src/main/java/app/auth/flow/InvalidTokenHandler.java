/*
 * Coroutine body that handles a token the caller found invalid, choosing a branch by its status.
 * Invalid mobile code or no user, and an inactive refresh token, each append a feedback log line
 * and send a local broadcast with the zuid as an extra. Other statuses log the status and report
 * an error string to the MapResultListener. invoke makes a copy bound to the continuation and runs
 * invokeSuspend once.
 */
package app.auth.flow;

import app.callbacks2.MapResultListener;

import android.content.Context;
import android.content.Intent;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import org.json.JSONException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidTokenHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be non-null; invokeSuspend checks it first and throws NullPointerException otherwise.
     */
    public final IAMToken token;
    /**
     * Sent as the "zuid" extra of either logout broadcast and not used on the error paths.
     */
    public final String zuid;
    public final Context context;
    /**
     * Called only on the error paths, never for the statuses that lead to a broadcast.
     */
    public final MapResultListener callback;

    public InvalidTokenHandler(IAMToken iAMToken, String str, Context context2, MapResultListener mapResultListener, Continuation continuation) {
        super(2, continuation);
        this.token = iAMToken;
        this.zuid = str;
        this.context = context2;
        this.callback = mapResultListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvalidTokenHandler(this.token, this.zuid, this.context, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvalidTokenHandler handler = (InvalidTokenHandler) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.checkNotNull(this.token);
        // Both statuses share one broadcast action, so receivers cannot tell them apart from the
        // intent alone.
        if (this.token.getStatus() == IAMErrorCodes.invalid_mobile_code || this.token.getStatus() == IAMErrorCodes.no_user) {
            AppShortcuts.appendFeedbackLog("NetworkUtil => getHeaderParam =>  else => else => else=> not isValidToken => LOG_OUT_BCOZ_INVALID_MOBILE_CODE");
            Intent intent = new Intent("logout_bcoz_invalid_mobile_code");
            intent.putExtra("zuid", this.zuid);
            // LocalBroadcastManager delivers only within this process, so only receivers
            // registered for this action through the same manager get it.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        } else if (this.token.getStatus() == IAMErrorCodes.inactive_refreshtoken) {
            AppShortcuts.appendFeedbackLog("NetworkUtil => getHeaderParam =>  else => else => else=> not isValidToken => inactive_refreshtoken => LOG_OUT_BCOZ_INVALID_OAUTH_TOKEN");
            Intent intent2 = new Intent("logout_bcoz_invalid_oauthtoken");
            intent2.putExtra("zuid", this.zuid);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent2);
        } else {
            AppShortcuts.appendFeedbackLog("NetworkUtil => getHeaderParam =>  else => else => else=> not isValidToken => ssokit error = " + this.token.getStatus().name() + " + " + this.token.getStatus().getDescription());
            // Access denied gets its own string resource; every other status reaches the generic
            // one after its trace is reported.
            if (this.token.getStatus() == IAMErrorCodes.access_denied) {
                this.callback.onError(this.context.getString(2131951864));
            } else {
                // The trace of the status is passed as it is to ZennonixNonFatals.a.
                Throwable trace = this.token.getStatus().getTrace();
                try {
                    ZennonixNonFatals.a(trace, null);
                } catch (Exception e2) {
                    // the reporter may throw JSONException without declaring it
                    if (!(e2 instanceof JSONException)) {
                        // Any other exception leaves invokeSuspend, and the callback is not
                        // called.
                        throw e2;
                    }
                    e2.printStackTrace();
                }
                // Reached even when reporting the trace threw JSONException.
                this.callback.onError(this.context.getString(2131951797));
            }
        }
        return Unit.INSTANCE;
    }
}
