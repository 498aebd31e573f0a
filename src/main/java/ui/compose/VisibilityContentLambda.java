package ui.compose;

import L6.J5_2;

import X.h_2;

import Y.k0_2;
import Y.o0_2;
import Y.r0;
import Y.s0_2;
import Y.t0_2;
import Y.u0_2;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.providers.Q0_2;

import h0.V_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.anchored.B1_2;
import app.anchored.y0_2;

import y0.l0_2;

/**
 * One Function2 class carries three bodies picked by kind, and the fields are cast differently in
 * each, so the constructor's values must match the kind given.
 */
public final class VisibilityContentLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object subject;
    public final Object owner;
    public final Object value;
    public final kotlin.Function host;

    public VisibilityContentLambda(Object subject, Object owner, Object value, kotlin.Function host, int kind) {
        super(2);
        this.kind = kind;
        this.subject = subject;
        this.owner = owner;
        this.value = value;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    y0.m_2 composer = (y0.m_2) obj;
                    int changed = ((Number) obj2).intValue();
                    Integer zero = 0;
                    // dirty is false only when the low two bits of changed are exactly 2; it goes
                    // to S together with bit 0, and S chooses between running the body and V.
                    boolean dirty = (changed & 3) != 2;
                    int changedBit = changed & 1;
                    y0.q_2 composerImpl = (y0.q_2) composer;
                    if (composerImpl.S(changedBit, dirty)) {
                        h_2 specLambda = new h_2((s0_2) this.owner, 1);
                        t0_2 converter = u0_2.a;
                        o0_2 transition = (o0_2) this.subject;
                        Object currentState = transition.c();
                        composerImpl.c0(-438678252);
                        Object targetValue = this.value;
                        // fully visible when the transition state equals this content's value
                        float from = Intrinsics.areEqual(currentState, targetValue) ? 1.0F : 0.0F;
                        composerImpl.p(false);
                        Float boxedFrom = from;
                        Object targetState = transition.d.getValue();
                        composerImpl.c0(-438678252);
                        // This mirrors the start value against transition.d; for example, if the
                        // current state equals value but the target state does not, the animation
                        // runs from 1 to 0.
                        float to = Intrinsics.areEqual(targetState, targetValue) ? 1.0F : 0.0F;
                        composerImpl.p(false);
                        k0_2 animation = r0.b(transition, boxedFrom, to, (Y.B_2) specLambda.c(transition.f(), composerImpl, zero), converter, composerImpl, 0);
                        M0.o_2 modifier = M0.o_2.a;
                        boolean animationChanged = composerImpl.f(animation);
                        Object remembered = composerImpl.P();
                        // The D4.f_2 block is rebuilt only when animation changed or the stored
                        // slot holds y0.l_2.a; otherwise the remembered instance is reused.
                        if (animationChanged || remembered == y0.l_2.a) {
                            remembered = new D4.f_2(animation, 18);
                            composerImpl.n0(remembered);
                        }
                        M0.r_2 layerModifier = T0.z_2.n(modifier, (Function1) remembered);
                        k1.P_2 measurePolicy = e0.p_2.d(M0.c_2.a, false);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        l0_2 localMap = composerImpl.l();
                        M0.r_2 materializedModifier = M0.a_2.c(layerModifier, composerImpl);
                        m1.C_2 nodeFactory = m1.i.b;
                        composerImpl.g0();
                        // When S is set, a node is created from nodeFactory; otherwise q0 is
                        // called instead.
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        y0.r_2.F(m1.i.e, measurePolicy, composerImpl);
                        y0.r_2.F(m1.i.d, localMap, composerImpl);
                        m1.h_2 setCompositeKeyHash = m1.i.f;
                        // The key hash is written when S is set or the stored value differs, so an
                        // unchanged hash is not written again.
                        if (composerImpl.S || !Intrinsics.areEqual(composerImpl.P(), compositeKeyHash)) {
                            Q9.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                        }
                        y0.r_2.F(m1.i.c, materializedModifier, composerImpl);
                        ((G0.h_2) this.host).c(targetValue, composerImpl, zero);
                        composerImpl.p(true);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Secret secret = (Secret) obj;
                    // A null secret throws here, before the store is read or the callback is
                    // built.
                    Intrinsics.checkNotNullParameter(secret, "secret");
                    lc.j store = ((Q0_2) this.subject).d().b;
                    Ga.d_2 callback = new Ga.d_2(5, (V_2) this.host, secret);
                    app.secretview.F_2.g(secret, store, (String) this.owner, (hc.h_2) this.value, callback);
                    return Unit.INSTANCE;
                }
            default:
                {
                    y0.m_2 composer = (y0.m_2) obj;
                    // Kind 2 ignores obj2; its changed flags always come from I(3073).
                    int updatedChanged = y0.r_2.I(3073);
                    G0.h_2 content = (G0.h_2) this.host;
                    J5_2.a((q0.z_2) this.subject, (B1_2) this.owner, (y0_2) this.value, content, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This constructor always uses kind 2 and never reads flags.
     */
    public VisibilityContentLambda(q0.z_2 subject, B1_2 owner, y0_2 value, G0.h_2 host, int flags) {
        super(2);
        this.kind = 2;
        this.subject = subject;
        this.owner = owner;
        this.value = value;
        this.host = host;
    }
}
