/*
 * Bundles up to three captured objects into one two-argument callback whose meaning depends on
 * kind. Most kinds treat the arguments as a Composer and an int, and forward the captured objects
 * to a composable, either with a fixed changed value or after a skip check. Kind 1 treats the
 * arguments as floats and drives an incremental scroll against a shared consumed counter. Kind 6
 * receives a Secret and a boolean. The default kind builds a layout node by hand around a box with
 * a scrollbar modifier.
 */
package app.ui.callbacks;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import app.paywall.HashUtils;
import app.paywall.PaywallContent;
import app.vault2.TrashViewModel;


import app.vault.callbacks.U0_2;
import app.vault.callbacks.X0_2;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.providers.ScrollbarStyle;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import l0.T_2;

import m1.t0_2;

import n1.V_2;
import n1.i0_2;

import app.flow.S_2;

import q0.n0_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.LayoutIdKt;
import androidx.lifecycle.MediatorLiveData;


/**
 * Two-argument composable lambda shared by several call sites; kind chooses the branch, and the
 * constructor's ComposableLambdaImpl content always lands in third.
 */
public final class ComposeFunction2 extends Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeFunction2(Object first, Object second, ComposableLambdaImpl content, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = content;
        super(2);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) o1;
                    ((Number) o2).intValue();
                    // The incoming int is discarded; a fixed changed value of 385 goes through
                    // y0.r_2.I whatever the caller passed.
                    int changed = y0.r_2.I(385);
                    O1.C_2 properties = (O1.C_2) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    PaywallContent.show((Function0) first, properties, content, composer, changed);
                    return unit;
                }
            case 1:
                {
                    float floatValue = ((Number) o1).floatValue();
                    ((Number) o2).floatValue();
                    Ref.FloatRef consumed = (Ref.FloatRef) first;
                    // Only the first float is used. It is a running total, so subtracting what was
                    // already consumed leaves the new part: a total of 30 after 10 consumed gives
                    // a delta of 20.
                    float delta = floatValue - consumed.element;
                    X0_2 scrollState = (X0_2) second;
                    long offset = scrollState.g(scrollState.c(delta));
                    X0_2 target = ((U0_2) third).a;
                    float applied = scrollState.c(scrollState.f(X0_2.a(target, target.j, offset, 1)));
                    // The float returned from the target update is added to consumed. If 15 comes
                    // back from a delta of 20, consumed goes from 10 to 25, and the next call
                    // sends only what remains.
                    consumed.element += applied;
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) o1;
                    ((Number) o2).intValue();
                    // Uses a fixed changed value of 3073, again ignoring the incoming int.
                    int changed = y0.r_2.I(3073);
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    e0.b_2.a((Modifier) first, (Alignment) second, content, composer, changed);
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) o1;
                    ((Number) o2).intValue();
                    int changed = y0.r_2.I(385);
                    S_2 state = (S_2) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    T_2.g((Modifier) first, state, content, composer, changed);
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) o1;
                    int intValue = ((Number) o2).intValue();
                    // z is false only when the low two bits of the incoming int equal 2, for
                    // example 2 or 6. shouldExecute then decides whether i0_2.a runs or the group
                    // is skipped.
                    boolean z = (intValue & 3) != 2;
                    int changed = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(z, changed)) {
                        i0_2.a((n1.t_2) first, (V_2) second, (ComposableLambdaImpl) third, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) o1;
                    ((Number) o2).intValue();
                    // Unlike kind 4 there is no skip check, so i0_2.a runs on every call with
                    // y0.r_2.I(1).
                    int changed = y0.r_2.I(1);
                    i0_2.a((t0_2) first, (V_2) second, (ComposableLambdaImpl) third, composer, changed);
                    return unit;
                }
            case 6:
                {
                    Secret secret = (Secret) o1;
                    boolean booleanValue = (Boolean) o2;
                    if (secret.isTrashed()) {
                        ((TrashViewModel) first).getClass();
                    }
                    Ref.BooleanRef skipNext = (Ref.BooleanRef) second;
                    // The flag saved by the previous call decides whether this secret is posted.
                    // The current boolean is then stored, so passing true suppresses the post on
                    // the following call only.
                    if (!skipNext.element) {
                        ((MediatorLiveData) third).postValue(secret);
                    }
                    skipNext.element = booleanValue;
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) o1;
                    // The whole node is skipped only when the low two bits equal 2 and the
                    // composer reports it is skipping. Otherwise the node is created or updated
                    // below.
                    if ((((Number) o2).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Modifier modifier = LayoutIdKt.layoutId(Modifier.Companion, "border");
                    // The colour is read from the MutableState during composition, so a new value
                    // there changes the scrollbar style on recomposition.
                    long color = ((S0.d_2) ((MutableState) first).getValue()).a;
                    float dimension = n0_2.a;
                    Modifier scrollbarModifier = Q0.g_2.f(modifier, new ScrollbarStyle(color, (PaddingValues) second));
                    // Top-start alignment with the second argument true, so the box passes its
                    // minimum constraints on to the content.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                    int keyHash = y0.r_2.s(composer);
                    Composer composerImpl = (Composer) composer;
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollbarModifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must be matched by the endNode at the end. Between them,
                    // the node is created when inserting or reused otherwise, and the measure
                    // policy, locals, key hash and modifier setters are applied in this order.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, composer);
                    y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        HashUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materialized, composer);
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    // Content is invoked with changed 0 inside a replace group that is closed
                    // before endNode.
                    composerImpl.startReplaceGroup(-392416305);
                    content.invoke(composer, 0);
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                    return unit;
                }
        }
    }

    /**
     * Takes third as any Object. Kinds 1 and 6 cast it to U0_2 and MediatorLiveData, which the
     * other constructor's ComposableLambdaImpl parameter could not hold.
     */
    public ComposeFunction2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        super(2);
    }
}
