/*
 * Recovers from a token that failed validation by choosing a path from the token's status code. It
 * runs as a Kotlin coroutine body. The launcher captures a token, an Activity, a message and a
 * MapResultListener. create copies them into a new instance and invoke runs invokeSuspend once;
 * the body has no suspension point, so the whole decision completes in one step. Each branch
 * either hands the case to AccountSessionHelper or reports a localized error string through the
 * listener's onError.
 */
package app.auth.flow;


import android.app.Activity;
import android.content.Context;

import app.callbacks2.MapResultListener;
import app.dispatch5.CallbackHolder;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import kotlin.ResultKt;

public final class HandleTokenErrorCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? extends Object>, Object> {

    /**
     * These values are fixed at construction, and create passes all four unchanged to each new
     * instance, so every run sees the same token, activity, message and listener.
     */
    public final /* synthetic */ IAMToken token;
    public final /* synthetic */ Activity activity;
    public final /* synthetic */ String message;
    public final /* synthetic */ MapResultListener store;

    public HandleTokenErrorCoroutine(IAMToken token, Activity activity, String message, MapResultListener store, Continuation continuation) {
        super(2, continuation);
        this.token = token;
        this.activity = activity;
        this.message = message;
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new HandleTokenErrorCoroutine(this.token, this.activity, this.message, this.store, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? extends Object> continuation) {
        return ((HandleTokenErrorCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value resumed into the coroutine carries a failure; on a normal start it
        // is Unit and nothing happens.
        ResultKt.throwOnFailure(obj);
        HandleTokenErrorCoroutine handleTokenErrorCoroutine = this;
        IAMToken token = handleTokenErrorCoroutine.token;
        // Throws NullPointerException when no token was captured, before any status is read or
        // logged.
        Intrinsics.checkNotNull(token);
        IAMErrorCodes iAMErrorCodes = token.getStatus();
        // The status name and description go to the feedback log before branching, so every path
        // leaves a record of which code was seen.
        AppShortcuts.appendFeedbackLog("NetworkUtil => getHeaderParam =>  else => else => else=> not isValidToken => SSOkit error = " + iAMErrorCodes.name() + " + " + iAMErrorCodes.getDescription());

        IAMErrorCodes iAMErrorCodes2 = IAMErrorCodes.invalid_mobile_code;
        Activity activity = handleTokenErrorCoroutine.activity;
        // invalid_mobile_code and no_user share one path: the user is handled as invalid, and the
        // captured message is passed on with the activity.
        if (iAMErrorCodes == iAMErrorCodes2 || iAMErrorCodes == IAMErrorCodes.no_user) {
            AccountSessionHelper accountSessionHelper = new AccountSessionHelper();
            String str = handleTokenErrorCoroutine.message;
            accountSessionHelper.handleInvalidUser(handleTokenErrorCoroutine.activity, str);
        } else if (iAMErrorCodes == IAMErrorCodes.inactive_refreshtoken) {
            AccountSessionHelper accountSessionHelper2 = new AccountSessionHelper();
            // Bundles the listener and the activity with the value 14 for
            // handleInactiveRefreshToken.
            CallbackHolder callbackHolder = new CallbackHolder(14, handleTokenErrorCoroutine.store, handleTokenErrorCoroutine.activity);
            Context context = LannoVoApplication.appContext;
            // The current user id is read from a private preferences file (mode 0). A missing key
            // yields the default empty string, and the check below turns a stored null into an
            // empty string too, so the helper always receives a non-null id.
            String obj2 = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
            if (obj2 == null) {

                obj2 = "";
            }

            accountSessionHelper2.handleInactiveRefreshToken(activity, handleTokenErrorCoroutine.token, callbackHolder, obj2);
        } else if (iAMErrorCodes == IAMErrorCodes.access_denied) {
            // Access denied gets no recovery attempt; the listener only receives a message from
            // the activity's resources.
            handleTokenErrorCoroutine.store.onError(activity.getString(R.string.error_access_denied));
        } else {
            // Any other status: checkNotNullExpressionValue throws if getTrace returns null.
            // Otherwise the trace is passed to the static call below, and then the listener gets a
            // generic try-later message.
            Throwable trace = iAMErrorCodes.getTrace();
            Intrinsics.checkNotNullExpressionValue(trace, "getTrace(...)");
            try {
                // lets the compiler accept the JSONException handler below
                if (false) {
                    throw (JSONException) null;
                }
                ZennonixNonFatals.a(trace, null);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }

            String string = activity.getString(R.string.unexpected_error_try_later);
            MapResultListener mapResultListener = handleTokenErrorCoroutine.store;
            mapResultListener.onError(string);
        }

        // The body never suspends, so the coroutine completes as soon as the chosen branch
        // returns.
        return Unit.INSTANCE;
    }
}
