/*
 * Runs as a coroutine body that logs the migration-success analytics event and a feedback-log line
 * ending in POST FAIL. It then calls the fragment listener's onSuccess and pops the migration
 * screen.
 */
package app.migration;

import app.auth.flow.AppShortcuts;
import app.auth.flow.AnalyticsLogger;
import app.analytics.AnalyticsEventLogger;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.ResultKt;

public final class MigrationFailureCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MigrationFragment presenter;

    public MigrationFailureCoroutine(MigrationFragment presenter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new MigrationFailureCoroutine(presenter, completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // Runs the body synchronously with Unit as its input and always returns Unit.
        MigrationFailureCoroutine coroutine = (MigrationFailureCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) value1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure, this rethrows it before anything is logged.
        ResultKt.throwOnFailure(result);
        // Analytics errors are reported as non-fatals and never stop the callback or the screen
        // pop.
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
        AppShortcuts.appendFeedbackLog("MIGRATION => V2 to V3 => MIGRATION DONE => HAS EXTRA V2 SECRETS => POST FAIL");
        MigrationFragment fragment = this.presenter;
        // The listener is told of success before the screen is popped.
        fragment.getListener().onSuccess();
        fragment.popMigrationScreen();
        return kotlin.Unit.INSTANCE;
    }
}
