/*
 * Runs as a coroutine body for the migration outcome. It records the migration-success analytics
 * event and a feedback-log line ending in POST SUCCESS, then calls the fragment listener's
 * onSuccess and pops the migration screen.
 */
package app.migration;

import app.auth.flow.AppShortcuts;
import app.auth.flow.AnalyticsLogger;
import app.analytics.AnalyticsEventLogger;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.ResultKt;

public final class MigrationSuccessCoroutine2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MigrationFragment presenter;

    public MigrationSuccessCoroutine2(MigrationFragment presenter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Copies the fragment into a new instance tied to the given completion.
        return new MigrationSuccessCoroutine2(presenter, completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // Executes the body at once with Unit and returns Unit, whatever the body does.
        MigrationSuccessCoroutine2 coroutine = (MigrationSuccessCoroutine2) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) value1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the logging and listener calls are skipped.
        ResultKt.throwOnFailure(result);
        // Logging failures are caught and sent as non-fatals, so the listener call and the pop
        // still run.
        try {
            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
            AnalyticsEventLogger.trackEventAndGroup("MIGRATION_SUCCESS-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null);
            AnalyticsLogger.shared.logEventProtocol("MIGRATION_SUCCESS-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW");
        } catch (Exception e) {
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(e, null);
            AnalyticsLogger logger = AnalyticsLogger.shared;
            e.printStackTrace();
            AnalyticsLogger.sendEvent(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
        }
        AppShortcuts.appendFeedbackLog("MIGRATION => V2 to V3 => MIGRATION DONE => HAS EXTRA V2 SECRETS => POST SUCCESS");
        MigrationFragment fragment = this.presenter;
        // onSuccess runs first, then popMigrationScreen removes the fragment.
        fragment.getListener().onSuccess();
        fragment.popMigrationScreen();
        return kotlin.Unit.INSTANCE;
    }
}
