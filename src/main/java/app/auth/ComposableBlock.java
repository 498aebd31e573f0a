package app.auth;

import L6.h6_2;
import L6.z6_2;

import android.app.Activity;

import app.passwordpolicy.ui.PasswordPolicyUi;

import com.zoho.sdk.vault.db.PasswordPolicy;

import u0.r1_2;

public final class ComposableBlock implements kotlin.jvm.functions.Function3 {
    public final Object context;
    public final Object dependency;
    public final int kind;
    public final Object content;
    public final Object state;

    public ComposableBlock(Object content, Object state, Object dependency, Object context, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.dependency = dependency;
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flags) {
        // Kind picks one of three bodies: a search field item, a password policy sheet, or a
        // collapsible troubleshooting panel; the meaning of content, state, dependency and context
        // differs per kind.
        switch (kind) {
            case 0: {
                final g0.b_2 lazyItemScope = (g0.b_2) receiver;
                final y0.q_2 composer = (y0.q_2) composerArg;
                final int intValue = (Integer) flags;
                Cd.l_2.e(lazyItemScope, "$this$item");
                boolean z = true;
                // A flags value with bit 16 set and bit 1 clear means no input changed, which lets
                // the composer skip this body.
                if ((intValue & 17) == 16) {
                    z = false;
                }
                if (composer.S(intValue & 1, z)) {
                    final y0.h0_2 query = (y0.h0_2) this.state;
                    String value = (String) query.getValue();
                    final ActionHandler actionHandler = (ActionHandler) this.dependency;
                    final Activity activity = (Activity) this.context;
                    // The clear action is cached and recreated only when the query state, handler
                    // or activity changes.
                    boolean changed = composer.f(query) | composer.h(actionHandler) | composer.h(activity);
                    Object cachedValue = composer.P();
                    if (changed || cachedValue == y0.l_2.a) {
                        cachedValue = new DeferredAction(actionHandler, activity, query, 0);
                        composer.n0(cachedValue);
                    }
                    FocusChangeHandler.SearchField(value, (c0.j) this.content, (kotlin.jvm.functions.Function0) cachedValue, composer, 48);
                } else {
                    composer.V();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final e0.x_2 sheetScope = (e0.x_2) receiver;
                final y0.q_2 composer2 = (y0.q_2) composerArg;
                final int intValue2 = (Integer) flags;
                Cd.l_2.e(sheetScope, "$this$ModalBottomSheet");
                boolean z2 = true;
                if ((intValue2 & 17) == 16) {
                    z2 = false;
                }
                if (composer2.S(intValue2 & 1, z2)) {
                    PasswordPolicy policy = (PasswordPolicy) this.dependency;
                    // The policy passed as dependency supplies the special-character count, while
                    // context holds a second policy value passed separately; both casts assume
                    // kind 1 callers pass PasswordPolicy objects.
                    PasswordPolicyUi.PasswordPolicyContent((kotlin.jvm.functions.Function0) this.content, (kotlin.jvm.functions.Function1) this.state, policy, policy.getNumberOfSpecialCharacters(), (PasswordPolicy) this.context, composer2, 0);
                } else {
                    composer2.V();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final X.l_2 animatedVisibilityScope = (X.l_2) receiver;
                final y0.q_2 composer3 = (y0.q_2) composerArg;
                ((Integer) flags).getClass();
                Cd.l_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
                M0.o_2 modifierCompanion = M0.o_2.a;
                M0.r_2 fillWidth = e0.h0_2.b(modifierCompanion, 1.0f);
                y0.X0_2 visible = (y0.Y_2) this.content;
                boolean booleanValue = (Boolean) visible.getValue();
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.state;
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.dependency;
                // The click action is rebuilt only if the visibility state, callback or coroutine
                // scope changes.
                boolean changed = composer3.f(visible) | composer3.f(onClick) | composer3.h(scope);
                Object cachedValue = composer3.P();
                if (changed || cachedValue == y0.l_2.a) {
                    cachedValue = new DeferredAction(onClick, scope, visible, 6);
                    composer3.n0(cachedValue);
                }
                // The whole row toggles on click, and the test tag "trouble_shoot" lets tests find
                // this panel.
                M0.r_2 modifier = k1.z_2.l(Z.s_2.h(fillWidth, booleanValue, null, (kotlin.jvm.functions.Function0) cachedValue, 6), "trouble_shoot");
                e0.e0_2 layoutPolicy = e0.c0_2.a(e0.h_2.d, M0.c_2.Q, composer3, 6);
                int currentCompositeKeyHash = Long.hashCode(composer3.T);
                y0.l0_2 compositionLocalMap = composer3.l();
                M0.r_2 materializedModifier = M0.a_2.c(modifier, composer3);
                m1.j.b0.getClass();
                m1.C_2 nodeFactory = m1.i.b;
                composer3.g0();
                // When inserting, a fresh node is created; otherwise the existing node is reused.
                if (composer3.S) {
                    composer3.k(nodeFactory);
                } else {
                    composer3.q0();
                }
                y0.r_2.F(m1.i.e, layoutPolicy, composer3);
                y0.r_2.F(m1.i.d, compositionLocalMap, composer3);
                m1.h_2 setCompositeKeyHash = m1.i.f;
                // The composite key hash is written only on insert or when it differs from the
                // stored value, avoiding redundant updates.
                if (composer3.S || !Cd.l_2.a(composer3.P(), Integer.valueOf(currentCompositeKeyHash))) {
                    Q9.a_2.z(currentCompositeKeyHash, composer3, currentCompositeKeyHash, setCompositeKeyHash);
                }
                y0.r_2.F(m1.i.c, materializedModifier, composer3);
                String string = ((Activity) this.context).getString(R.string.trouble_shootbody);
                Cd.l_2.d(string, "getString(...)");
                r1_2.b(string, e0.b_2.p(e0.h0_2.b(modifierCompanion, 1.0f), 0.0f, 14, 1), 0L, 0L, null, null, 0L, null, new J1.k_2(3), 0L, 0, false, 0, 0, null, z6_2.h(h6_2.a(composer3, R.color.white)), composer3, 48, 0, 130044);
                // Closes the node group opened above; it must pair with that start or the
                // composer's group structure breaks.
                composer3.p(true);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
