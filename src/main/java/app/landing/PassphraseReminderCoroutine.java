/*
 * Decides at startup between scheduling a first passphrase reminder and refreshing the existing
 * one for one account. A per-zuid boolean, read from a named preferences file, picks the branch.
 * The first-time branch schedules a reminder built at the current time and then writes the flag as
 * false. The other branch logs an analytics event and calls refreshReminder. Everything runs
 * inside one non-suspending invokeSuspend call.
 */
package app.landing;

import kotlinx.coroutines.CoroutineScope;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.ReminderPushHelper;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import kotlin.ResultKt;
import app.prefs.PrefsHelper;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PassphraseReminderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Serves both as the Context for preferences and as the context given to ReminderPushHelper.
     */
    public final LandingPageActivity activity;
    public final ZohoUser account;

    public PassphraseReminderCoroutine(LandingPageActivity landingPageActivity, ZohoUser zohoUser, Continuation continuation) {
        super(2, continuation);
        this.activity = landingPageActivity;
        this.account = zohoUser;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PassphraseReminderCoroutine(this.activity, this.account, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PassphraseReminderCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context context = this.activity;
        ReminderPushHelper reminderPushHelper = new ReminderPushHelper(context, 0);
        String zuid = this.account.zuid;
        // Throws NullPointerException if the account has no zuid, before any preference is read.
        Intrinsics.checkNotNullParameter(zuid, "zuid");
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.zoho.myzoho.prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // The zero-day reminder is scheduled only once per account.
        if (sharedPreferences.getBoolean("reminder_push_zero_day".concat(zuid), true)) {
            reminderPushHelper.schedule(reminderPushHelper.createReminder(System.currentTimeMillis(), zuid));
            // The flag is written through PrefsHelper.getPrefs, not through the named preferences
            // object read just above.
            PrefsHelper.putValue(PrefsHelper.getPrefs(context), "reminder_push_zero_day".concat(zuid), Boolean.FALSE);
        } else {
            try {
                AnalyticsEventLogger.trackEventAndGroup("TRIGGRED_DURING_START-PASSPHRASE_REMINDER", null);
                AnalyticsLogger.shared.logEventProtocol("TRIGGRED_DURING_START-PASSPHRASE_REMINDER");
            } catch (Exception e) {
                // An analytics failure is passed to ZennonixNonFatals and sent as an event
                // carrying its message. The method then carries on.
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(e, null);
                AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                e.printStackTrace();
                AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
            // Sits outside the try, so the reminder is refreshed even when both analytics calls
            // failed.
            reminderPushHelper.refreshReminder(zuid, false, false);
        }
        return Unit.INSTANCE;
    }
}
