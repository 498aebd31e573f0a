/*
 * Finishes the online migration path as a Kotlin coroutine body. It first copies the home-screen
 * setting from the activity's preferences into the user's database flag. It then logs the step,
 * records an analytics event, calls onSuccess on the held callback and pops the host fragment's
 * migration screen. Nothing in the body suspends, so one invokeSuspend call does all of it.
 */
package app.migration;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.callbacks2.ResponseCallback;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import android.content.SharedPreferences;
import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class MigrationSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final ZohoUser user;
  public final ResponseCallback callback;

  /**
   * Activity whose private shared preferences supply the home-screen flag that invokeSuspend
   * writes.
   */
  public final AppCompatActivity context;

  public final MigrationFragment host;

  public MigrationSuccessCoroutine(
          AppCompatActivity context,
          ZohoUser user,
          ResponseCallback resp,
          MigrationFragment host,
          Continuation continuation) {
    super(2, continuation);
    this.user = user;
    this.callback = resp;
    this.host = host;
    this.context = context;
  }

  @Override
  public final Continuation create(
          Object obj,
          Continuation completion) {
    // Arguments go in constructor order (context, user, callback, host), which differs from the
    // field order above.
    return new MigrationSuccessCoroutine(
            context,
            user,
            callback, host, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((MigrationSuccessCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // A failed resume result is rethrown here, before the preferences or database are touched.
    ResultKt.throwOnFailure(obj);
    ZohoUser user = this.user;
    {
      // Mode 0 is Context.MODE_PRIVATE. When the defaultHomeScreen key is missing the flag falls
      // back to 2, and that value is stored against the user's zuid.
      SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.zoho.myzoho.prefs", 0);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
      int defaultFlag = sharedPreferences.getInt("defaultHomeScreen", 2);
      LannoVoDbHelper.updateUserFlag(defaultFlag, user.getZuid());
    }

    // The analytics calls below are wrapped, so a failure there does not stop the callback and
    // screen pop.
    AppShortcuts.appendFeedbackLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => POST SUCCESS");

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
