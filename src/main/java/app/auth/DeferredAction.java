package app.auth;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import L6.Y5_2;
import L6.f5_2;

import android.app.Activity;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.DelayedTrueTask;
import app.auth.flow.DialogManager;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import u0.C1_2;
import u0.k1_2;
import u0.x0_2;

import y0.F0_2;
import y0.J0_2;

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

    public DeferredAction(Composer composer, z0.a_2 changeList, F0_2 savedState, y0.X_2 state) {
        // Kind 9 saves and swaps composer state around a body that always throws; the state
        // argument is not stored.
        this.kind = 9;
        this.first = composer;
        this.second = changeList;
        this.third = savedState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final ActionHandler actionHandler = (ActionHandler) first;
                final Activity activity = (Activity) second;
                ((MutableState) third).setValue("All");
                // Selecting "All" clears the active filter and reloads notifications while keeping
                // the unread-only setting.
                actionHandler.hasActiveFilter.l(false);
                actionHandler.loadNotifications(activity, null, (Boolean) actionHandler.unreadOnly.getValue(), false);
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                ((ActionHandler) first).markAllAsRead((Activity) second);
                ((kotlin.jvm.functions.Function0) third).invoke();
                return kotlin.Unit.INSTANCE;
            case 2: {
                ((G0.b_2) first).a();
                AtomicInteger counter = (G0.a_2) ((dc.d_2) second).g;
                int expectedTag = ((kotlin.jvm.internal.Ref.IntRef) third).element;
                int current;
                // Decrements the counter only while its tag bits still match.
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expectedTag ? current - 1 : current));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                // Analytics failures are reported and logged but never stop the callback below
                // from receiving the generated password.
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
                // The animation view may be unset, so each use checks for null before resetting it
                // to the start.
                LottieAnimationView lottieAnimationView = (LottieAnimationView) objectRef.element;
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
                MutableState visible = (MutableState) third;
                // Visibility is hidden first, then the callback runs, and a launched task later
                // sets it back to true.
                visible.setValue(false);
                ((kotlin.jvm.functions.Function0) first).invoke();
                Ee.E_2.z((kotlinx.coroutines.CoroutineScope) second, null, null, new DelayedTrueTask(visible, null), 3);
                return kotlin.Unit.INSTANCE;
            }
            case 7:
                // Always returns true; the collapse is launched only when the state accepts the
                // Expanded value.
                if ((Boolean) ((k1_2) first).d.d.invoke(SheetValue.Expanded)) {
                    Ee.E_2.z((kotlinx.coroutines.CoroutineScope) second, null, null, new x0_2((k1_2) third, null), 3);
                }
                return Boolean.TRUE;
            case 8: {
                final C1_2 sheetState = (C1_2) first;
                // The hide and the flag reset happen only when the sheet state reports true;
                // otherwise nothing changes.
                if (sheetState.b()) {
                    Ee.E_2.z((kotlinx.coroutines.CoroutineScope) second, null, null, new v0.u_2(sheetState, null), 3);
                    ((MutableState) third).setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                final Composer composer = (Composer) first;
                final z0.a_2 changeList = (z0.a_2) second;
                final F0_2 savedState = (F0_2) third;
                z0.b_2 changeListHolder = composer.M;
                z0.a_2 previousChangeList = changeListHolder.b;
                // The body always throws; the finally blocks restore the composer state.
                try {
                    // Each field is restored in reverse order by nested finally blocks, so the
                    // composer is unchanged even though the body throws.
                    changeListHolder.b = changeList;
                    F0_2 previousState = composer.G;
                    int[] previousIds = composer.o;
                    V.x_2 previousScopes = composer.v;
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = savedState;
                        boolean previousFlag = changeListHolder.e;
                        try {
                            changeListHolder.e = false;
                            throw null;
                        } finally {
                            changeListHolder.e = previousFlag;
                        }
                    } finally {
                        composer.G = previousState;
                        composer.o = previousIds;
                        composer.v = previousScopes;
                    }
                } finally {
                    changeListHolder.b = previousChangeList;
                }
            }
            case 10:
                ((Executor) first).execute(new w8.a_2(5, (s2.h_2) second, third));
                return kotlin.Unit.INSTANCE;
            case 11:
                ((Executor) first).execute(new w8.a_2(6, (s2.h_2) second, (s2.q_2) third));
                return kotlin.Unit.INSTANCE;
            case 12:
                ((Executor) first).execute(new y2.c_2((s2.h_2) second, (t2.j) third, 0));
                return kotlin.Unit.INSTANCE;
            default: {
                final J0_2 listState = (J0_2) second;
                final y0.a_2 scrollAnchor = (y0.a_2) first;
                if (scrollAnchor != null) {
                    // Scrolls by the anchor's offset relative to the current position before
                    // reading the visible entries.
                    listState.a(listState.c(scrollAnchor) - listState.t);
                }
                List entries = Y5_2.a(listState, null, listState.t, null);
                L0.c_2 firstEntry = (L0.c_2) od.n_2.S(entries);
                final Integer keyValue = firstEntry != null ? firstEntry.b : null;
                List list = ((z0.I_2) third).e(keyValue);
                // When a key exists and history is non-empty, the last history entry is replaced
                // with one carrying that key, then the visible entries are appended.
                if (keyValue != null && !list.isEmpty()) {
                    list = od.n_2.Y(od.n_2.F(1, list), f5_2.g(new L0.c_2(((L0.c_2) od.n_2.J(list)).a, null, keyValue)));
                }
                return new L0.a_2(od.n_2.Y(list, entries));
            }
        }
    }


}
