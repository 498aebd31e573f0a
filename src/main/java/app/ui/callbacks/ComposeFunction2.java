package app.ui.callbacks;

import app.paywall.HashUtils;
import app.paywall.PaywallContent;
import app.vault2.TrashViewModel;

import androidx.lifecycle.Q;

import app.vault.callbacks.U0_2;
import app.vault.callbacks.X0_2;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.providers.ScrollbarStyle;

import k1.P_2;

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

import y0.Y_2;
import y0.l0_2;

/**
 * Two-argument composable lambda shared by several call sites; kind chooses the branch, and the
 * constructor's G0.h_2 content always lands in third.
 */
public final class ComposeFunction2 extends Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeFunction2(Object first, Object second, G0.h_2 content, int flags, int kind) {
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
                    y0.m_2 composer = (y0.m_2) o1;
                    ((Number) o2).intValue();
                    // 385 is passed through y0.r_2.I as the changed mask when the content is
                    // recomposed outside its original call.
                    int changed = y0.r_2.I(385);
                    O1.C_2 properties = (O1.C_2) second;
                    G0.h_2 content = (G0.h_2) third;
                    PaywallContent.show((Function0) first, properties, content, composer, changed);
                    return unit;
                }
            case 1:
                {
                    float floatValue = ((Number) o1).floatValue();
                    ((Number) o2).floatValue();
                    Ref.FloatRef consumed = (Ref.FloatRef) first;
                    // The scroll callback passes a running total, so only the part not yet
                    // consumed is applied; consumed grows by what was actually applied, which
                    // keeps repeated calls from scrolling twice.
                    float delta = floatValue - consumed.element;
                    X0_2 scrollState = (X0_2) second;
                    long offset = scrollState.g(scrollState.c(delta));
                    X0_2 target = ((U0_2) third).a;
                    float applied = scrollState.c(scrollState.f(X0_2.a(target, target.j, offset, 1)));
                    consumed.element += applied;
                    return unit;
                }
            case 2:
                {
                    y0.m_2 composer = (y0.m_2) o1;
                    ((Number) o2).intValue();
                    int changed = y0.r_2.I(3073);
                    G0.h_2 content = (G0.h_2) third;
                    e0.b_2.a((M0.r_2) first, (M0.i) second, content, composer, changed);
                    return unit;
                }
            case 3:
                {
                    y0.m_2 composer = (y0.m_2) o1;
                    ((Number) o2).intValue();
                    int changed = y0.r_2.I(385);
                    S_2 state = (S_2) second;
                    G0.h_2 content = (G0.h_2) third;
                    T_2.g((M0.r_2) first, state, content, composer, changed);
                    return unit;
                }
            case 4:
                {
                    y0.m_2 composer = (y0.m_2) o1;
                    int intValue = ((Number) o2).intValue();
                    // Low bits equal to 2 mean nothing changed; the composer may then skip, and V
                    // skips the group.
                    boolean z = (intValue & 3) != 2;
                    int changed = intValue & 1;
                    y0.q_2 composerImpl = (y0.q_2) composer;
                    if (composerImpl.S(changed, z)) {
                        i0_2.a((n1.t_2) first, (V_2) second, (G0.h_2) third, composerImpl, 0);
                    } else {
                        composerImpl.V();
                    }
                    return unit;
                }
            case 5:
                {
                    y0.m_2 composer = (y0.m_2) o1;
                    ((Number) o2).intValue();
                    int changed = y0.r_2.I(1);
                    i0_2.a((t0_2) first, (V_2) second, (G0.h_2) third, composer, changed);
                    return unit;
                }
            case 6:
                {
                    Secret secret = (Secret) o1;
                    boolean booleanValue = (Boolean) o2;
                    if (secret.isTrashed()) {
                        ((TrashViewModel) first).getClass();
                    }
                    // When skipNext is set, the secret from the current call is not posted; the
                    // flag is then replaced with this call's boolean, so it affects only the next
                    // call.
                    Ref.BooleanRef skipNext = (Ref.BooleanRef) second;
                    if (!skipNext.element) {
                        ((Q) third).l(secret);
                    }
                    skipNext.element = booleanValue;
                    return unit;
                }
            default:
                {
                    y0.m_2 composer = (y0.m_2) o1;
                    // The same skip test as kind 4: unchanged input with a skippable composer
                    // returns early.
                    if ((((Number) o2).intValue() & 3) == 2) {
                        y0.q_2 composerImpl = (y0.q_2) composer;
                        if (composerImpl.E()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    M0.r_2 modifier = k1.z_2.l(M0.o_2.a, "border");
                    long color = ((S0.d_2) ((Y_2) first).getValue()).a;
                    float dimension = n0_2.a;
                    M0.r_2 scrollbarModifier = Q0.g_2.f(modifier, new ScrollbarStyle(color, (e0.Y_2) second));
                    P_2 measurePolicy = e0.p_2.d(M0.c_2.a, true);
                    int keyHash = y0.r_2.s(composer);
                    y0.q_2 composerImpl = (y0.q_2) composer;
                    l0_2 localMap = composerImpl.l();
                    M0.r_2 materialized = M0.a_2.c(scrollbarModifier, composer);
                    m1.C_2 factory = m1.i.b;
                    composerImpl.g0();
                    // S is true while inserting, so the node is created through the factory;
                    // otherwise the existing node is reused.
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.q0();
                    }
                    y0.r_2.F(m1.i.e, measurePolicy, composer);
                    y0.r_2.F(m1.i.d, localMap, composer);
                    m1.h_2 setKeyHash = m1.i.f;
                    // The key hash is written only on insertion or when it differs, which avoids
                    // redundant updates during recomposition.
                    if (composerImpl.S || !Intrinsics.areEqual(composerImpl.P(), keyHash)) {
                        HashUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    y0.r_2.F(m1.i.c, materialized, composer);
                    G0.h_2 content = (G0.h_2) third;
                    // The group opened here must be closed by p(false) before the node is closed
                    // by p(true); changing that order unbalances the composer.
                    composerImpl.c0(-392416305);
                    content.i(composer, 0);
                    composerImpl.p(false);
                    composerImpl.p(true);
                    return unit;
                }
        }
    }

    public ComposeFunction2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        super(2);
    }
}
