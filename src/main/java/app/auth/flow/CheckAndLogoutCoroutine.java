/*
 * Handles an SSO token that failed validation, choosing one action by the token's status.
 * inactive_refreshtoken asks the user to sign in again. invalid_mobile_code logs out, but only
 * when the zuid is the current user; otherwise it records an analytics event. access_denied shows
 * a toast. Any other status writes a feedback line and shows a generic error toast. The body never
 * suspends, so it runs to completion in one step and returns Unit.
 */
package app.auth.flow;

import app.analytics.AnalyticsEventLogger;
import app.dispatch5.MultiTypeHandler;
import app.notification.ViewUtilsKt;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class CheckAndLogoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.fragment.app.FragmentActivity fragmentActivity;
    public final IAMToken token;
    public final AccountSessionHelper loginHelper;
    public final String zuid;

    public CheckAndLogoutCoroutine(IAMToken token, AccountSessionHelper loginHelper, androidx.fragment.app.FragmentActivity fragmentActivity, String zuid, Continuation continuation) {
        super(2, continuation);
        this.token = token;
        this.loginHelper = loginHelper;
        this.fragmentActivity = fragmentActivity;
        this.zuid = zuid;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any status is
        // checked.
        ResultKt.throwOnFailure(obj);
        if (IAMErrorCodes.inactive_refreshtoken == this.token.getStatus()) {
            // The MultiTypeHandler holds the activity and helper, and is passed as the callback
            // for the re-auth dialog.
            this.loginHelper.showReauthDialog(this.fragmentActivity, this.token, new MultiTypeHandler(11, this.fragmentActivity, this.loginHelper), this.zuid);
        } else if (IAMErrorCodes.invalid_mobile_code == this.token.getStatus()) {
            // Intrinsics.areEqual is null-safe, so a null zuid here simply fails to match unless
            // the current zuid is also null.
            if (Intrinsics.areEqual(this.zuid, AccountSessionHelper.getCurrentZuid())) {
                this.loginHelper.logout(this.fragmentActivity);
            } else {
                try {
                    // A failure to record this event is reported as a non-fatal, so it cannot stop
                    // the coroutine.
                    AnalyticsEventLogger.addGroupEvent("ANOTHER_USER_ZUID_CHECK_N_LOGOUT", "AUTO_LOGOUT", null);
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                }
            }
        } else if (IAMErrorCodes.access_denied == this.token.getStatus()) {
            String string = this.fragmentActivity.getString(2131951864);
            ViewUtilsKt.showToastIfNotBlank(this.fragmentActivity, string);
        } else {
            // The status is appended to the message. For example, a status of NETWORK_ERROR ends
            // the line with "error = NETWORK_ERROR".
            AppShortcuts.logFeedback("CheckAndLogout => not isValidToken => SSOkit force fetch token error = " + this.token.getStatus());
            String string2 = this.fragmentActivity.getString(2131951797);
            ViewUtilsKt.showToastIfNotBlank(this.fragmentActivity, string2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance holding the same captured token, helper, activity and
        // zuid.
        return new CheckAndLogoutCoroutine(this.token, this.loginHelper, this.fragmentActivity, this.zuid, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CheckAndLogoutCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
