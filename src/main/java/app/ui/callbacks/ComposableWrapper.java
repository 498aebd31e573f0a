/*
 * Adapts two stored objects and a stored int into a two-argument composable callback that takes a
 * Composer and an int, with kind picking the composable to forward to. Most branches discard the
 * incoming int and pass the stored flags with the low bit forced on, usually through y0.r_2.I.
 * Kind 4 instead uses the incoming int to decide whether to run or skip, and treats the stored int
 * as an item index.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import Y.o0_2;

import android.widget.RemoteViews;

import app.paywall.PaywallContent;
import app.util.RemoteViewsHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import l0.T_2;

import app.flow.S_2;

import q0.A1_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableWrapper extends Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    /**
     * Holds change flags for most kinds, but an item index for kind 4.
     */
    public final int flags;
    public final Object second;

    /**
     * Fixes kind 4. Here flags is the index given to the item content and to h0.l_2.b, and key
     * becomes the first argument of that call.
     */
    public ComposableWrapper(int flags, g0.f_2 itemProvider, Object key) {
        this.kind = 4;
        this.first = itemProvider;
        this.flags = flags;
        this.second = key;
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Object second = this.second;
        int flags = this.flags;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    // OR-ing 1 sets the lowest bit, so stored flags of 0 become 1 and 6 become 7
                    // before conversion.
                    int changed = y0.r_2.I(flags | 1);
                    PaywallContent.showFooter((Modifier) first, (kotlin.jvm.functions.Function2) second, composer, changed);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int changed = y0.r_2.I(flags | 1);
                    ((o0_2) first).a(second, composer, changed);
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int changed = y0.r_2.I(flags | 1);
                    Z.s_2.a((Modifier) first, (Function1) second, composer, changed);
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    ComposableLambdaImpl composableLambda = a3.y.a;
                    // Unlike the other branches, the flags with the low bit set go straight to
                    // RemoteViewsHelper.bind without y0.r_2.I.
                    RemoteViewsHelper.bind((RemoteViews) first, (Y2.o_2) second, composer, flags | 1);
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) o;
                    int intValue = ((Number) o1).intValue();
                    // The incoming int drives skipping. A value of 2 gives z false and changed 0,
                    // so shouldExecute may skip; a value of 3 gives z true and changed 1, so the
                    // body runs.
                    boolean z = (intValue & 3) != 2;
                    int changed = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(z, changed)) {
                        g0.f_2 itemProvider = (g0.f_2) first;
                        // The replace group opened here must be closed by endReplaceGroup below
                        // before the branch returns.
                        composerImpl.startReplaceGroup(-462424778);
                        h0.D_2 pinnedItems = itemProvider.a.q;
                        int index;
                        // Wraps the e0.m_2 block for this provider and index in a remembered
                        // composable lambda with a fixed key, which then becomes the item content
                        // passed alongside pinnedItems.
                        ComposableLambdaImpl itemContent = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-824725566, true, new e0.m_2(itemProvider, index = this.flags, 1), composerImpl, 54);
                        h0.l_2.b(this.second, index, pinnedItems, itemContent, composerImpl, 3072);
                        composerImpl.endReplaceGroup();
                    } else {
                        // When shouldExecute says no, the group is skipped as a whole and no item
                        // content is emitted.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int changed = y0.r_2.I(flags | 1);
                    l0.f_2.a((x1.h_2) first, (List) second, composer, changed);
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int changed = y0.r_2.I(flags | 1);
                    T_2.e((S_2) first, (ComposableLambdaImpl) second, composer, changed);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    int changed = y0.r_2.I(flags | 1);
                    ComposableLambdaImpl content = (ComposableLambdaImpl) second;
                    A1_2.a((TextStyle) first, content, composer, changed);
                    return unit;
                }
        }
    }

    /**
     * Fixes kind 3 and keeps flags as given; invoke sets the low bit itself.
     */
    public ComposableWrapper(RemoteViews views, Y2.o_2 host, int flags) {
        this.kind = 3;
        ComposableLambdaImpl composableLambda = a3.y.a;
        this.first = views;
        this.second = host;
        this.flags = flags;
        super(2);
    }

    /**
     * General form for every other kind. first and second must match the casts in the chosen
     * branch, or invoke throws ClassCastException.
     */
    public ComposableWrapper(Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
        super(2);
    }
}
