/*
 * Picks one of five year-end badges from a SecurityStats snapshot and publishes its title,
 * subtitle, description and icon into Compose state holders that the caller owns. It runs as a
 * coroutine body: invoke builds a fresh copy through create, then runs invokeSuspend once, and
 * invokeSuspend never suspends. shownFlag gates the work, so the stats are read and an analytics
 * event is fired only on a run where the flag is still false; later runs leave the four states as
 * they are. The rules are tested from the strictest down, so the first match wins and exactly one
 * badge is chosen per gated run.
 */
package app.wrapped;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.util.Log;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import unnamed.SecurityStats;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;


/**
 * A coroutine lambda taking two arguments, a scope and a continuation; the fields are captured
 * state that create copies into each new instance.
 */
public final class BadgeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SecurityStats stats;
    public final Context context;
    /**
     * Read before the badge choice and set to true at the end of every run that completes,
     * whichever branch ran.
     */
    public final MutableState shownFlag;
    /**
     * The title, subtitle and description states are written by exactly one branch on a gated run,
     * each with a resource string resolved through the captured Context.
     */
    public final MutableState titleText;
    public final MutableState subtitleText;
    public final MutableState descriptionText;
    /**
     * Receives a drawable resource id, not an index.
     */
    public final MutableIntState badgeIcon;

    /**
     * The arity passed to super is 2, matching the two arguments invoke receives; completion is
     * the continuation this lambda reports to.
     */
    public BadgeUpdater(SecurityStats stats, Context context, MutableState shownFlag, MutableState titleText, MutableState subtitleText, MutableState descriptionText, MutableIntState badgeIcon, Continuation completion) {
        super(2, completion);
        this.stats = stats;
        this.context = context;
        this.shownFlag = shownFlag;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.badgeIcon = badgeIcon;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState descriptionText = this.descriptionText;
        MutableIntState badgeIcon = this.badgeIcon;
        return new BadgeUpdater(stats, context, shownFlag, titleText, subtitleText, descriptionText, badgeIcon, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The value returned by invokeSuspend is dropped and Unit returned in its place;
        // invokeSuspend in this class always returns Unit, so nothing is lost.
        BadgeUpdater updater = (BadgeUpdater) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so a failed resume never reaches the
        // badge logic.
        ResultKt.throwOnFailure(result);
        MutableState shownFlag = this.shownFlag;
        // The badge is chosen from the stats only once; afterwards the flag stays set.
        if (!((Boolean) shownFlag.getValue())) {
            SecurityStats stats = this.stats;
            boolean hasGameSaver = stats.hasGameSaver();
            MutableIntState badgeIcon = this.badgeIcon;
            MutableState descriptionText = this.descriptionText;
            MutableState subtitleText = this.subtitleText;
            MutableState titleText = this.titleText;
            Context context = this.context;
            // First rule: a game saver plus pro and cyber counts both above 1. Example: game
            // saver, pro 2, cyber 2 gives this badge; game saver, pro 2, cyber 1 falls to the next
            // rule. A count of exactly 1 never passes any of these tests.
            if (hasGameSaver && stats.getProCount() > 1 && stats.getCyberCount() > 1) {
                // The analytics calls are wrapped so that a logging failure cannot stop the texts
                // and icon from being set; the same event name goes to both loggers.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("SHOW_CYBER_CHAMPION_BADGE-OA_WRAP_2024", null);
                    AnalyticsLogger.shared.logEventProtocol("SHOW_CYBER_CHAMPION_BADGE-OA_WRAP_2024");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // Each looked-up string is checked non-null before it is stored; because the
                // Context's resources are used, the text follows that Context's configuration,
                // such as its locale.
                String title = context.getResources().getString(R.string.cyber_champion);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                titleText.setValue(title);
                String subtitle = context.getResources().getString(R.string.double_digital_champ);
                Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                subtitleText.setValue(subtitle);
                String description = context.getResources().getString(R.string.cyber_battle_description);
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                descriptionText.setValue(description);
                badgeIcon.setIntValue(R.drawable.avatar_3);
                // Of the five branches, only this one also writes an info line to the log.
                int logResult = Log.i("cyber_cha", "try");
                new Integer(logResult);
            } else if (stats.hasGameSaver() && stats.getProCount() > 1) {
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("SHOW_DIGITAL_GRAND_MASTER_BADGE-OA_WRAP_2024", null);
                    AnalyticsLogger.shared.logEventProtocol("SHOW_DIGITAL_GRAND_MASTER_BADGE-OA_WRAP_2024");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                String title = context.getResources().getString(R.string.digital_grand_master);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                titleText.setValue(title);
                String subtitle = context.getResources().getString(R.string.super_hero);
                Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                subtitleText.setValue(subtitle);
                String description = context.getResources().getString(R.string.digital_description);
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                descriptionText.setValue(description);
                badgeIcon.setIntValue(R.drawable.avatar_5);
            } else if (stats.getProCount() > 1) {
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("SHOW_POWER_PLAY_PRO_BADGE-OA_WRAP_2024", null);
                    AnalyticsLogger.shared.logEventProtocol("SHOW_POWER_PLAY_PRO_BADGE-OA_WRAP_2024");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                String title = context.getResources().getString(R.string.power_play_pro);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                titleText.setValue(title);
                String subtitle = context.getResources().getString(R.string.permission_master);
                Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                subtitleText.setValue(subtitle);
                String description = context.getResources().getString(R.string.multiple_pro_description);
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                descriptionText.setValue(description);
                badgeIcon.setIntValue(R.drawable.avatar_9);
            } else if (stats.hasGameSaver()) {
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("SHOW_GAME_SAVER_BADGE-OA_WRAP_2024", null);
                    AnalyticsLogger.shared.logEventProtocol("SHOW_GAME_SAVER_BADGE-OA_WRAP_2024");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                String title = context.getResources().getString(R.string.game_saver);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                titleText.setValue(title);
                String subtitle = context.getResources().getString(R.string.iron_swimmer);
                Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                subtitleText.setValue(subtitle);
                String description = context.getResources().getString(R.string.game_description);
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                descriptionText.setValue(description);
                badgeIcon.setIntValue(R.drawable.avatar_8);
            } else {
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("SHOW_ROOKIE_OF_SECURITY_BADGE-OA_WRAP_2024", null);
                    AnalyticsLogger.shared.logEventProtocol("SHOW_ROOKIE_OF_SECURITY_BADGE-OA_WRAP_2024");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                String title = context.getResources().getString(R.string.rookie_of_security);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                titleText.setValue(title);
                String subtitle = context.getResources().getString(R.string.api_debutant);
                Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                subtitleText.setValue(subtitle);
                String description = context.getResources().getString(R.string.rookie_description);
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                descriptionText.setValue(description);
                badgeIcon.setIntValue(R.drawable.avatar_11);
            }
        }
        // Set after the branches even when the flag was already true. If a getString call throws,
        // this line is skipped and the flag stays false, so the next run tries the selection
        // again.
        shownFlag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
