/*
 * A no-argument callback whose three Object slots hold different types per kind. Kinds 0 and 1 act
 * on a NotificationHistoryViewModel with an activity. Kind 3 logs an analytics event and then
 * passes text on, and kind 4 resets an animation view and two states. Kind 5 chains two callbacks
 * around a dialog dismissal. Kinds 6 and 8 change visibility state and pass a new task with a
 * coroutine scope to Ee.E_2.z. Each branch returns Unit, and kinds with no case do nothing.
 */
package app.auth;

import androidx.compose.runtime.MutableState;

import android.app.Activity;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.DelayedTrueTask;
import app.auth.flow.DialogManager;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.compose.material3.SheetState;

// Runs one of several deferred actions, selected by kind.
public final class DeferredAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Resets the filter text to "All" and clears the active-filter flag, then reloads
                // with the current unread-only value, so that toggle survives the reset.
                final NotificationHistoryViewModel actionHandler = (NotificationHistoryViewModel) first;
                final Activity activity = (Activity) second;
                ((MutableState) third).setValue("All");
                actionHandler.hasActiveFilter.setValue(false);
                actionHandler.loadNotifications(activity, null, (Boolean) actionHandler.unreadOnly.getValue(), false);
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                ((NotificationHistoryViewModel) first).markAllAsRead((Activity) second);
                ((kotlin.jvm.functions.Function0) third).invoke();
                return kotlin.Unit.INSTANCE;
            case 3: {
                // Only the logging is guarded: any exception is reported as a non-fatal and
                // logged, and afterwards the text held in third is still passed to first, then
                // second runs.
                try {
                    final CopyOnWriteArrayList consumers = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("PASSWORD_GENERATED_FROM_GENERATOR-VAULT_LANNOVO", null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    analyticsLogger.logEventProtocol("PASSWORD_GENERATED_FROM_GENERATOR-VAULT_LANNOVO");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger2 = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(analyticsLogger2, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                ((kotlin.jvm.functions.Function1) first).invoke((String) ((MutableState) third).getValue());
                ((kotlin.jvm.functions.Function0) second).invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                final kotlin.jvm.internal.Ref.ObjectRef objectRef = (kotlin.jvm.internal.Ref.ObjectRef) first;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) objectRef.element;
                // The view reference may still be null, and each access rereads element, so both
                // calls are guarded separately.
                if (lottieAnimationView != null) {
                    lottieAnimationView.clearAnimation();
                }
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) objectRef.element;
                if (lottieAnimationView2 != null) {
                    lottieAnimationView2.setProgress(0.0f);
                }
                ((MutableState) second).setValue(0.0f);
                ((MutableState) third).setValue(0);
                return kotlin.Unit.INSTANCE;
            }
            case 5:
                ((kotlin.jvm.functions.Function0) first).invoke();
                ((DialogManager) second).dismiss();
                ((kotlin.jvm.functions.Function0) third).invoke();
                return kotlin.Unit.INSTANCE;
            case 6: {
                // Visibility is cleared before the callback runs, and the same state object is
                // handed to DelayedTrueTask together with the scope.
                MutableState visible = (MutableState) third;
                visible.setValue(false);
                ((kotlin.jvm.functions.Function0) first).invoke();
                Ee.E_2.z((kotlinx.coroutines.CoroutineScope) second, null, null, new DelayedTrueTask(visible, null), 3);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                final SheetState sheetState = (SheetState) first;
                // When the sheet is not visible nothing happens, so the flag in third stays as it
                // is.
                if (sheetState.isVisible()) {
                    Ee.E_2.z((kotlinx.coroutines.CoroutineScope) second, null, null, new v0.u_2(sheetState, null), 3);
                    ((MutableState) third).setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Kinds 2, 7 and any other value reach here and do nothing.
        return kotlin.Unit.INSTANCE;
    }
}
