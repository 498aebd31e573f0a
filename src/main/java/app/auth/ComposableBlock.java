/*
 * A Compose content lambda that takes a receiver scope, a Composer and change flags, and picks its
 * body by kind from four stored objects. Kind 1 fills a modal bottom sheet with password policy
 * content. Every other kind emits a row node with layout id "trouble_shoot" that shows a centred
 * white string from the activity's resources. In that row, a DeferredAction of kind 6 is
 * remembered in the composition and passed into the row modifier, so the visible state, callback
 * and coroutine scope stored here reach that action.
 */
package app.auth;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import L6.z6_2;

import android.app.Activity;

import app.passwordpolicy.ui.PasswordPolicyUi;

import com.zoho.sdk.vault.db.PasswordPolicy;

import u0.r1_2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.layout.LayoutIdKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The four Object fields are read with casts that depend on kind, so a caller must pass the types
 * the chosen branch expects or invoke throws ClassCastException.
 */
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
        switch (kind) {
            case 1: {
                final ColumnScope sheetScope = (ColumnScope) receiver;
                final Composer composer2 = (Composer) composerArg;
                final int intValue2 = (Integer) flags;
                Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                boolean z2 = true;
                // Bit 16 set with bit 1 clear passes false, so the composer may skip to the group
                // end; for example flags 16 can skip, while flags 17 or 0 pass true and the body
                // runs.
                if ((intValue2 & 17) == 16) {
                    z2 = false;
                }
                if (composer2.shouldExecute(z2, intValue2 & 1)) {
                    PasswordPolicy policy = (PasswordPolicy) this.dependency;
                    // The dependency is used twice, as the policy and for its special-character
                    // count, while context is cast to a second PasswordPolicy passed after it.
                    PasswordPolicyUi.PasswordPolicyContent((kotlin.jvm.functions.Function0) this.content, (kotlin.jvm.functions.Function1) this.state, policy, policy.getNumberOfSpecialCharacters(), (PasswordPolicy) this.context, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final androidx.compose.animation.AnimatedVisibilityScope animatedVisibilityScope = (androidx.compose.animation.AnimatedVisibilityScope) receiver;
                final Composer composer3 = (Composer) composerArg;
                ((Integer) flags).getClass();
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Modifier fillWidth = e0.h0_2.b(modifierCompanion, 1.0f);
                State visible = (MutableState) this.content;
                boolean booleanValue = (Boolean) visible.getValue();
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.state;
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.dependency;
                // The DeferredAction is cached in the composition and rebuilt only when the
                // visible state, the callback or the scope changes, so recompositions otherwise
                // reuse the same instance.
                boolean changed = composer3.changed(visible) | composer3.changed(onClick) | composer3.changedInstance(scope);
                Object cachedValue = composer3.rememberedValue();
                // The Empty marker means nothing is stored yet, as on the first composition, so
                // the action is created then too.
                if (changed || cachedValue == Composer.Companion.getEmpty()) {
                    cachedValue = new DeferredAction(onClick, scope, visible, 6);
                    composer3.updateRememberedValue(cachedValue);
                }
                Modifier modifier = LayoutIdKt.layoutId(Z.s_2.h(fillWidth, booleanValue, null, (kotlin.jvm.functions.Function0) cachedValue, 6), "trouble_shoot");
                // Children are placed from the start and aligned to the top; the measure policy,
                // locals, key hash and modifier below are written into the node before its text
                // content.
                MeasurePolicy layoutPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer3, 6);
                int currentCompositeKeyHash = Long.hashCode(composer3.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalMap = composer3.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer3, modifier);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // A new node is created only while the composer is inserting, and the existing one
                // is reused on recomposition; endNode closes it, so the two calls must stay
                // paired.
                composer3.startReusableNode();
                if (composer3.getInserting()) {
                    composer3.createNode(nodeFactory);
                } else {
                    composer3.useNode();
                }
                y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), layoutPolicy, composer3);
                y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMap, composer3);
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written on insertion or when the stored value differs from the
                // current hash, so an unchanged hash causes no write.
                if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                    Q9.a_2.z(currentCompositeKeyHash, composer3, currentCompositeKeyHash, setCompositeKeyHash);
                }
                y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composer3);
                // In this branch context must be an Activity, since the text comes from its string
                // resources.
                String string = ((Activity) this.context).getString(R.string.trouble_shootbody);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                r1_2.b(string, e0.b_2.p(e0.h0_2.b(modifierCompanion, 1.0f), 0.0f, 14, 1), 0L, 0L, null, null, 0L, null, app.ui.text.TextAligns.center(), 0L, 0, false, 0, 0, null, z6_2.h(ColorResources_androidKt.colorResource(R.color.white, composer3, 0)), composer3, 48, 0, 130044);
                composer3.endNode();
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
