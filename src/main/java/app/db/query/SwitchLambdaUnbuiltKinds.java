package app.db.query;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.collection.ScatterSetWrapper;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateObjectImpl;
import androidx.collection.ScatterSet;
import kotlinx.coroutines.channels.SendChannel;
import app.vault.ui.TimeoutOption;
import app.paywall.CollectionOverflowThrower;
import app.paywall.PaywallScreen;
import app.paywall.PaywallSection;
import app.wrapped.WrapViewModel;
import app.model.TaggedWrapper;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.settings.DynamicAuthenticationCooldownPreferenceActivity;
import com.zoho.accounts.lannovo.v2.ui.wrapped.WrappedActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.tpa.BrandListAdapter;
import app.tpa.TpaFragment;
import app.tpa.VaultListFragment;
import app.lannovo.ui.ImportDialogs;
import app.vault.ui2.ComposeHostFragment;
import app.vault.ui2.SettingsScreens;
import app.vault.ui2.VaultSignUpLauncher;
import app.vault.dispatch2.DispatchFunction0;
import app.auth2.ZohoAuthFragment;
import app.notification.ViewUtilsKt;
import app.prefs.PrefsHelper;
import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.home.WidgetComposablesKt;
import unnamed.StatsHolder;

/**
 * Kinds of SwitchLambda that no code in the app builds: Compose runtime internals under the shrunk names - the
 * snapshot state observer's apply-notification merge (5, K0.v_2's private pending-changes reference) and the
 * Recomposer's snapshot-invalidation hand-off (23, y0.y0_2's private lock, state flow and invalidation set).
 * No public API offers them. They stay out of the build (README).
 */
final class SwitchLambdaUnbuiltKinds {
    Object target;

    Object invoke(int kind) {
        Object first = null;
        Object second = null;
        Object result = null;
        switch (kind) {
            case 5:
                {
                    Set values = (Set) first;
                    K0.g_2 snapshot = (K0.g_2) second;
                    while (true) {
                        K0.v_2 observer = (K0.v_2) this.target;
                        AtomicReference pendingChanges = observer.b;
                        Object old = pendingChanges.get();
                        Collection updated;
                        // Pending changes grow in stages. With nothing pending, the set is stored
                        // as is. A single pending Set becomes a list of two sets. An existing List
                        // is combined with the new set. Any other type is rejected.
                        if (old == null) {
                            updated = (Collection) values;
                        } else if (old instanceof Set) {
                            updated = CollectionOverflowThrower.of(new Set[]{(Set) old, values});
                        } else {
                            if (!(old instanceof List)) {
                                y0.s_2.b("Unexpected notification");
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            Collection oldList = (Collection) old;
                            updated = kotlin.collections.CollectionsKt.plus(oldList, CollectionOverflowThrower.ofSingle(values));
                        }
                        do {
                            // The merged value is published only if pendingChanges still holds
                            // old. The inner loop retries while the reference is unchanged. Once
                            // another thread swaps it, the outer loop rebuilds the merge from the
                            // new value, so no notification is lost.
                            if (pendingChanges.compareAndSet(old, updated)) {
                                // The drain callback is handed to observer.a only when
                                // observer.b() returns true after a successful swap.
                                if (observer.b()) {
                                    DispatchFunction0 drain = new DispatchFunction0(observer, 19);
                                    ((Function1) observer.a).invoke(drain);
                                }
                                return Unit.INSTANCE;
                            }
                        } while (pendingChanges.get() == old);
                    }
                }
            case 23:
                {
                    y0.y0_2 recomposer = (y0.y0_2) this.target;
                    Set values = (Set) first;
                    K0.g_2 snapshot = (K0.g_2) second;
                    // The state check and every add to recomposer.i happen while recomposer.d is
                    // held. The result of recomposer.v() is resumed only after the lock is
                    // released, so resumeWith never runs under recomposer.d.
                    synchronized (recomposer.d) {
                        if (((y0.s0_2) recomposer.v.getValue()).compareTo(y0.s0_2.Idle) >= 0) {
                            V.I_2 pending = recomposer.i;
                            if (values instanceof A0.h_2) {
                                V.I_2 backingSet = ((A0.h_2) values).a;
                                Object[] elements = backingSet.b;
                                long[] metadata = backingSet.a;
                                int lastGroup = metadata.length - 2;
                                // Walk the packed slot metadata; a byte below 0x80 marks a full slot.
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    while (true) {
                                        long slot = metadata[group];
                                        if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                            // Same slot count as below: 8 slots per group, but
                                            // only 7 in the group at lastGroup. The loop then
                                            // stops, because fillBits is no longer 8.
                                            int fillBits = 8 - (~(group - lastGroup) >>> 31);
                                            for (int slotIndex = 0; slotIndex < fillBits; slotIndex++) {
                                                if ((slot & 0xffL) < 128L) {
                                                    Object element = elements[(group << 3) + slotIndex];
                                                    // Non-K0.z_2 elements are always queued. K0.z_2
                                                    // elements are queued only when f(1) is true.
                                                    if (!(element instanceof K0.z_2) || ((K0.z_2) element).f(1)) {
                                                        pending.a(element);
                                                    }
                                                }
                                                slot >>= 8;
                                            }
                                            if (fillBits != 8) {
                                                break;
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break;
                                        }
                                        group++;
                                    }
                                }
                            } else if (values != null) {
                                for (Object element : values) {
                                    if (element instanceof K0.z_2 && !((K0.z_2) element).f(1)) {
                                        continue;
                                    }
                                    pending.a(element);
                                }
                            }
                            result = recomposer.v();
                        }
                    }
                    if (result != null) {
                        Unit unit = Unit.INSTANCE;
                        ((kotlinx.coroutines.CancellableContinuation) result).resumeWith(unit);
                    }
                    return Unit.INSTANCE;
                }
        }
        return null;
    }
}

/*
 * More first-commit lines that were taken out of SwitchLambda with nothing in their place (kinds 18, 20 and 22
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from.
 */
// SwitchLambda.java, first-commit line 15
import android.graphics.RectF;
// SwitchLambda.java, first-commit line 359
                                throw new Ee.v_2();
// SwitchLambda.java, first-commit lines 679-688
            case 18:
                {
                    y0.m_2 composer = (y0.m_2) first;
                    ((Integer) second).getClass();
                    // As in the other fixed-flag cases, the caller's int is ignored. The flags
                    // come from y0.r_2.I(55).
                    int changed = y0.r_2.I(55);
                    u0.h1_2.a((G0.h_2) this.target, composer, changed);
                    return Unit.INSTANCE;
                }
// SwitchLambda.java, first-commit lines 712-729
            case 20:
                {
                    RectF rectF = (RectF) first;
                    RectF rectF2 = (RectF) second;
                    S0.b_2 rect = T0.z_2.A(rectF);
                    S0.b_2 rect2 = T0.z_2.A(rectF2);
                    boolean matches;
                    // Mode 27 tests with rect.g(rect2). Every other mode tests rect2.a(rect.b()).
                    switch (((i8.b_2) this.target).a) {
                        case 27:
                            matches = rect.g(rect2);
                            break;
                        default:
                            matches = rect2.a(rect.b());
                            break;
                    }
                    return matches;
                }
// SwitchLambda.java, first-commit lines 739-765
            case 22:
                {
                    ((Integer) first).getClass();
                    boolean isObserver = second instanceof y0.j;
                    G0.o_2 holder = (G0.o_2) this.target;
                    if (isObserver) {
                        y0.j observer = (y0.j) second;
                        V.I_2 observers = (V.I_2) holder.h;
                        // The observer set in holder.h is created on the first observer. Each
                        // observer is added both to it and to holder.e.
                        if (observers == null) {
                            int setConstant = V.P_2.a;
                            observers = new V.I_2();
                            holder.h = observers;
                        }
                        observers.k(observer);
                        ((A0.e_2) holder.e).b(observer);
                    }
                    // The checks are independent, so an object of several of these types is
                    // handled by each matching branch.
                    if (second instanceof y0.B0_2) {
                        holder.k((y0.B0_2) second);
                    }
                    if (second instanceof y0.p0_2) {
                        ((y0.p0_2) second).d();
                    }
                    return Unit.INSTANCE;
// SwitchLambda.java, first-commit lines 827-830
                        ((Ee.l_2) result).resumeWith(unit);
                    }
                    return Unit.INSTANCE;
                }
