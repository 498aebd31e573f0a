/*
 * Finishes the online migration path after posting secrets to the server failed, as a Kotlin
 * coroutine body. It records an analytics event, appends a feedback-log line carrying the failure
 * message, then calls onSuccess on the held callback and pops the host fragment's migration
 * screen. Nothing in the body suspends, so one invokeSuspend call runs it all.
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

public final class TpaPostFailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Failure text appended to the feedback-log line. It must be non-null, since String.concat
   * throws NullPointerException on a null argument.
   */
  public final String message;

  public final ResponseCallback callback;

  public final MigrationFragment host;

  public TpaPostFailCoroutine(
          String message,
          ResponseCallback responseCallback,
          MigrationFragment host,
          Continuation continuation) {
    super(2, continuation);
    this.message = message;
    this.callback = responseCallback;
    this.host = host;
  }

  @Override
  public final Continuation create(
          Object obj,
          Continuation completion) {
    // Copies message, callback and host into a fresh instance for the given completion; the scope
    // argument is ignored.
    return new TpaPostFailCoroutine(
            message,
            callback,
            host, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((TpaPostFailCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    String logMessage;
    // A failed resume result is rethrown before any logging.
    ResultKt.throwOnFailure(obj);

    // Unlike the other finishing coroutines, analytics run before the feedback log here.
    // Exceptions from them are reported and swallowed, so the log and callback still run.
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

    logMessage = "MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => POST TPA TO SERVER FAIL : ".concat(this.message);
    AppShortcuts.appendFeedbackLog(logMessage);

    this.callback.onSuccess();
    this.host.popMigrationScreen();
    return Unit.INSTANCE;
  }
}
