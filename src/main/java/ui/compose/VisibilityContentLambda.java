/*
 * Two-argument callback selected by kind. Kind 0 is a composable body that animates a float
 * between 0 and 1, depending on whether the o0_2 transition's current and target states equal the
 * stored value. It passes that animation to a remembered block in a layer modifier, emits a
 * top-start box layout node and runs the host content inside it. Kind 1 takes a Secret and calls
 * app.secretview.F_2.g with it, a store read from the Q0_2 provider, the owner string, the hc.h_2
 * value and a callback wrapping the host. Kind 2 forwards its four stored values to J5_2.a with a
 * recomputed changed mask.
 */
package ui.compose;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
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
import androidx.compose.ui.ComposedModifierKt;


public final class VisibilityContentLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object subject;
    public final Object owner;
    public final Object value;
    public final kotlin.Function host;

    /**
     * kind picks the branch in invoke; subject, owner, value and host must have the types that
     * branch casts them to.
     */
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
                    Composer composer = (Composer) obj;
                    int changed = ((Number) obj2).intValue();
                    Integer zero = 0;
                    // When the low two bits of changed are 2 (for example changed = 2), dirty is
                    // false and the composer may skip the body. Any other value, such as 0 or 3,
                    // forces it to run.
                    boolean dirty = (changed & 3) != 2;
                    int changedBit = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(dirty, changedBit)) {
                        // specLambda supplies the animation spec for the transition's current
                        // segment and is evaluated inside composition.
                        h_2 specLambda = new h_2((s0_2) this.owner, 1);
                        t0_2 converter = u0_2.a;
                        o0_2 transition = (o0_2) this.subject;
                        Object currentState = transition.c();
                        composerImpl.startReplaceGroup(-438678252);
                        Object targetValue = this.value;
                        // fully visible when the transition state equals this content's value
                        float from = Intrinsics.areEqual(currentState, targetValue) ? 1.0F : 0.0F;
                        composerImpl.endReplaceGroup();
                        Float boxedFrom = from;
                        Object targetState = transition.d.getValue();
                        composerImpl.startReplaceGroup(-438678252);
                        // The end value follows the target state. If the current state equals
                        // value but the target does not, the animation runs from 1.0F to 0.0F.
                        float to = Intrinsics.areEqual(targetState, targetValue) ? 1.0F : 0.0F;
                        composerImpl.endReplaceGroup();
                        // r0.b builds the child animation on the transition from these two end
                        // values, using the spec from specLambda and the shared converter.
                        k0_2 animation = r0.b(transition, boxedFrom, to, (Y.B_2) specLambda.c(transition.f(), composerImpl, zero), converter, composerImpl, 0);
                        Modifier.Companion modifier = Modifier.Companion;
                        boolean animationChanged = composerImpl.changed(animation);
                        Object remembered = composerImpl.rememberedValue();
                        // The D4.f_2 block is rebuilt only when animation changed or the stored
                        // slot holds Composer.Companion.getEmpty(); otherwise the remembered instance is reused.
                        if (animationChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new D4.f_2(animation, 18);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // The layer modifier wraps the remembered D4.f_2 block, which holds the
                        // current animation.
                        Modifier layerModifier = T0.z_2.n(modifier, (Function1) remembered);
                        // This is a Box measure policy aligned top-start, with false for
                        // propagating min constraints.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, layerModifier);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // startReusableNode pairs with endNode below. A new node is created only
                        // while inserting; otherwise the existing node is reused.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        // The measure policy, composition locals, key hash and modifier are all
                        // set on the node before the host content runs, so the children compose
                        // under a configured parent.
                        y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, composerImpl);
                        y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composerImpl);
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on insertion or when the stored slot
                        // differs from it, which avoids a redundant update.
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                            Q9.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                        }
                        y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composerImpl);
                        ((ComposableLambdaImpl) this.host).c(targetValue, composerImpl, zero);
                        composerImpl.endNode();
                    } else {
                        // When execution is skipped, the composer jumps past the group and the
                        // previous output stays in place.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Secret secret = (Secret) obj;
                    Intrinsics.checkNotNullParameter(secret, "secret");
                    // The store is read from the provider's d().b on each call, so each Secret is
                    // handled with the provider's current store.
                    lc.j store = ((Q0_2) this.subject).d().b;
                    Ga.d_2 callback = new Ga.d_2(5, (V_2) this.host, secret);
                    app.secretview.F_2.g(secret, store, (String) this.owner, (hc.h_2) this.value, callback);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    // This branch ignores obj2 and recomputes the changed mask from
                    // y0.r_2.I(3073).
                    int updatedChanged = y0.r_2.I(3073);
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.host;
                    J5_2.a((q0.z_2) this.subject, (B1_2) this.owner, (y0_2) this.value, content, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds a kind 2 instance directly from typed arguments.
     */
    public VisibilityContentLambda(q0.z_2 subject, B1_2 owner, y0_2 value, ComposableLambdaImpl host, int flags) {
        super(2);
        this.kind = 2;
        this.subject = subject;
        this.owner = owner;
        this.value = value;
        this.host = host;
    }
}
