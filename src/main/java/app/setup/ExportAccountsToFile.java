/*
 * Coroutine body that writes the activity's current backup codes to a stream it is given, as
 * UTF-8, then records a success event. The stream is opened by the caller, and this body closes it
 * once the write ends. Errors from writing or closing leave invokeSuspend. Errors from analytics
 * are caught and reported, so they never fail the export.
 */
package app.setup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.analytics.AnalyticsEventLogger;

import app.auth.flow.AnalyticsLogger;

import kotlin.ResultKt;

import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ExportAccountsToFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OutputStream outputStream;
    public final MfaRecoverySetupActivity activity;

    public ExportAccountsToFile(OutputStream outputStream, MfaRecoverySetupActivity mfaRecoverySetupActivity, Continuation continuation) {
        super(2, continuation);
        this.outputStream = outputStream;
        this.activity = mfaRecoverySetupActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExportAccountsToFile(this.outputStream, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this scope and runs its body once, then returns Unit instead
        // of the body's own result.
        ExportAccountsToFile exportAccountsToFile = (ExportAccountsToFile) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        exportAccountsToFile.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure result, this rethrows that failure
            // before any write happens.
            ResultKt.throwOnFailure(obj);
            OutputStream openOutputStream = this.outputStream;
            // A null stream skips the write, but the success event below is still recorded.
            if (openOutputStream != null) {
                String str = this.activity.backupCodes;
                byte[] bytes;
                if (str != null) {
                    // The codes are encoded as UTF-8 whatever the device's default charset is.
                    Charset forName = Charset.forName("UTF-8");
                    Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
                    bytes = str.getBytes(forName);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                } else {
                    bytes = null;
                }
                try {
                    openOutputStream.write(bytes);
                } finally {
                    openOutputStream.close();
                }
            }
            // Analytics runs only after a successful write and close, because an exception from
            // either skips straight to the outer catch.
            try {
                CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                AnalyticsEventLogger.trackEvent("EXPORT_ACCOUNTS_AS_FILE_SUCCESSFUL-V3_TPA_PAGE", null);
                AnalyticsLogger.INSTANCE.logEvent("EXPORT_ACCOUNTS_AS_FILE_SUCCESSFUL-V3_TPA_PAGE");
            } catch (Exception e) {
                ZennonixNonFatals.INSTANCE.getClass();
                // A failed event is reported as a non-fatal and then logged with defaults, and the
                // export still returns Unit.
                ZennonixNonFatals.a(e, null);
                AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                e.printStackTrace();
                AnalyticsLogger.logErrorWithDefaults(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Rethrows any throwable unchanged, including a checked IOException from write or
            // close, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
