/*
 * Holds three composable bodies behind one Function2, chosen by kind: 0 shows the vault onboarding
 * popup, 1 shows the paywall content, and any other value shows the wrapped popup. Each call
 * receives the Composer and the changed-flags integer, decides whether the group must run, and
 * otherwise skips to the group's end. Callbacks handed to the popups are cached in the composer's
 * remembered slots. They are rebuilt only when the activity instance changes or nothing has been
 * cached yet, so recomposition reuses the same callback objects.
 */
package app.landing;

import androidx.compose.runtime.Composer;
import app.paywall.PaywallScreen;

import app.wrapped.WrapViewModel;

import app.auth.flow.PopupType;
import app.auth.flow.DialogManager;
import app.auth.flow.AppShortcuts;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;


import app.prefs.PrefsHelper;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class LandingComposables implements kotlin.jvm.functions.Function2 {
    // Selects which of the bundled composable bodies this instance runs
    public final int kind;
    /**
     * The identity of this activity keys the remembered callbacks, so a different instance forces
     * them to be rebuilt.
     */
    public final LandingPageActivity activity;

    public LandingComposables(LandingPageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        boolean shouldRun = false;
        final LandingPageActivity landingPageActivity = this.activity;
        // The composer returns this sentinel when a slot has nothing remembered yet, so comparing
        // against it detects first composition.
        Object emptyMarker = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0: {
                Composer composableScope = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                boolean initDone = LandingPageActivity.sessionInitDone;
                // Low two bits equal to 2 mark the parameters as unchanged, which makes the body
                // only a candidate for skipping. For example, flags 2 give shouldRun false, while
                // flags 0 or 1 give true. The lowest bit is passed to shouldExecute as well.
                if ((changedFlags & 3) != 2) {
                    shouldRun = true;
                }
                Composer composer = (Composer) composableScope;
                // Runs the body unless the composer may skip this group
                if (composer.shouldExecute(shouldRun, changedFlags & 1)) {
                    // The promotional flag is written each time this body executes, not on
                    // confirm, so merely showing the popup records it as shown.
                    PrefsHelper.setBoolean(PrefsHelper.getPreferences(landingPageActivity), "PREF_KEY_VAULT_PROMOTIONAL_DIALOG_SHOWN", Boolean.TRUE);
                    DialogManager sessionState = AppShortcuts.getSessionState(composer);
                    // The shared dialog state must select the vault onboarding popup before it is
                    // asked to render.
                    sessionState.setDialogToShow(PopupType.VAULT_ONBOARDING);
                    boolean changed = composer.changedInstance(landingPageActivity);
                    Object remembered = composer.rememberedValue();
                    // The confirm action is LandingDialogActions kind 0, which hides the vault
                    // tab. It is rebuilt on first composition or when the activity instance
                    // changes.
                    if (changed || remembered == emptyMarker) {
                        remembered = new LandingDialogActions(landingPageActivity, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) remembered;
                    Object remembered2 = composer.rememberedValue();
                    // This slot is not keyed on the activity, so the no-op close callback is
                    // created once and kept across recompositions.
                    if (remembered2 == emptyMarker) {
                        // The close button needs nothing beyond the popup's own dismissal.
                        remembered2 = (kotlin.jvm.functions.Function0) () -> kotlin.Unit.INSTANCE;
                        composer.updateRememberedValue(remembered2);
                    }
                    sessionState.showVaultOnboarding(onConfirm, (kotlin.jvm.functions.Function0) remembered2, false, composer, 3504);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composableScope2 = (Composer) obj;
                boolean initDone = LandingPageActivity.sessionInitDone;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    shouldRun = true;
                }
                Composer composer2 = (Composer) composableScope2;
                if (composer2.shouldExecute(shouldRun, 1 & ((Integer) obj2).intValue())) {
                    // The paywall needs the wrapped view model, so reaching this body before the
                    // activity assigns it throws.
                    WrapViewModel wrapViewModel = landingPageActivity.wrappedViewModel;
                    if (wrapViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wrappedViewModel");
                        throw null;
                    }
                    boolean changed2 = composer2.changedInstance(landingPageActivity);
                    Object remembered3 = composer2.rememberedValue();
                    if (changed2 || remembered3 == emptyMarker) {
                        // The exit callback is LandingPageObserver kind 12, which takes the exit
                        // type, clears the wrapped loading flag and logs the close event.
                        remembered3 = new LandingPageObserver(landingPageActivity, 12);
                        composer2.updateRememberedValue(remembered3);
                    }
                    PaywallScreen.PaywallContent(wrapViewModel, (kotlin.jvm.functions.Function1) remembered3, landingPageActivity, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composableScope3 = (Composer) obj;
                int changedFlags2 = ((Integer) obj2).intValue();
                boolean initDone = LandingPageActivity.sessionInitDone;
                if ((changedFlags2 & 3) != 2) {
                    shouldRun = true;
                }
                Composer composer3 = (Composer) composableScope3;
                if (composer3.shouldExecute(shouldRun, changedFlags2 & 1)) {
                    DialogManager sessionState2 = AppShortcuts.getSessionState(composer3);
                    // The wrapped popup is selected first and its display is logged next. An
                    // analytics exception is reported and swallowed, so the popup still renders.
                    sessionState2.setDialogToShow(PopupType.WRAPPED);
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("SHOW_WRAP_POPUP-OA_WRAP_2024", null);
                        AnalyticsLogger.shared.logEventProtocol("SHOW_WRAP_POPUP-OA_WRAP_2024");
                    } catch (Exception e) {
                        ZennonixNonFatals.a(e, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        e.printStackTrace();
                        AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                    }
                    boolean changed3 = composer3.changedInstance(landingPageActivity);
                    Object remembered4 = composer3.rememberedValue();
                    if (changed3 || remembered4 == emptyMarker) {
                        // The open action, kind 1, records the popup as already shown, logs the
                        // CTA click and opens the wrapped screen.
                        remembered4 = new LandingDialogActions(landingPageActivity, 1);
                        composer3.updateRememberedValue(remembered4);
                    }
                    final kotlin.jvm.functions.Function0 onOpen = (kotlin.jvm.functions.Function0) remembered4;
                    boolean changed4 = composer3.changedInstance(landingPageActivity);
                    Object remembered5 = composer3.rememberedValue();
                    if (changed4 || remembered5 == emptyMarker) {
                        // The dismiss action, kind 2, only records the popup as already shown.
                        remembered5 = new LandingDialogActions(landingPageActivity, 2);
                        composer3.updateRememberedValue(remembered5);
                    }
                    sessionState2.showWrappedDialog(onOpen, (kotlin.jvm.functions.Function0) remembered5, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
