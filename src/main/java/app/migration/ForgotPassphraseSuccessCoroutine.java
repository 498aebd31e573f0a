/*
 * Closes the offline forgot-passphrase branch after a successful post, as a Kotlin coroutine body.
 * It writes a feedback-log line, records an analytics event with two loggers, then notifies the
 * held callback through onSuccess and pops the host fragment's migration screen. There are no
 * suspension points in the body, so a single invokeSuspend call runs it through.
 */
package app.migration;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.callbacks2.ResponseCallback;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ForgotPassphraseSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ResponseCallback callback;

    public final MigrationFragment host;

    public ForgotPassphraseSuccessCoroutine(
            ResponseCallback responseCallback,
            MigrationFragment host,
            Continuation continuation) {
        super(2, continuation);
        this.callback = responseCallback;
        this.host = host;
    }

    /**
     * Creates a fresh instance for the given completion that carries the same callback and host;
     * the scope object is not used.
     */
    @Override
    public final Continuation create(
            Object obj,
            Continuation completion) {

        return new ForgotPassphraseSuccessCoroutine(
                callback,
                host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Casts the scope and completion, builds a new instance and runs its body at once, with
        // Unit as the resume value.
        return ((ForgotPassphraseSuccessCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String logMessage;
        // Rethrows a failed resume result before any logging happens.
        ResultKt.throwOnFailure(obj);
        logMessage = "MIGRATION => V2 to V3 => OFFLINE => FORGOT PASSPHRASE => POST SUCCESS";
        AppShortcuts.appendFeedbackLog(logMessage);
        // Analytics failures are caught and reported, so the callback and the pop still follow.
        try {
            AnalyticsEventLogger.trackEventAndGroup("MIGRATION_SUCCESS-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null);
            AnalyticsLogger.shared.logEventProtocol("MIGRATION_SUCCESS-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW");

        } catch (Exception e) {
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(e, null);
            AnalyticsLogger shared = AnalyticsLogger.shared;
            e.printStackTrace();
            AnalyticsLogger.sendEvent(shared, null, null, "kotlin.Unit", e.getMessage(), 3);
        }
        this.callback.onSuccess();
        this.host.popMigrationScreen();
        return Unit.INSTANCE;
    }
}
