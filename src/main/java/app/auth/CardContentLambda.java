/*
 * Composable content lambda with three renderings chosen by mode. Mode 0 calls cardContent and
 * mode 1 calls x6_2.a, each with the stored action and fixed changed flags. Mode 2, set by the
 * one-argument constructor, builds a layout node inline, attaches a remembered click handler
 * wrapping the action, and emits a styled string resource inside that node.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;


import L6.x6_2;

import app.auth.flow.AppFonts;

import app.theme.AppColors;

import kotlin.Unit;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.draw.ClipKt;
import kotlin.jvm.internal.Intrinsics;

public final class CardContentLambda implements Function2 {
    public final int mode;
    public final Function0 $action;

    /**
     * mode comes from the second argument; any value other than 0 or 1 falls to the inline
     * rendering in invoke.
     */
    public CardContentLambda(int flags, int mode, Function0 function0) {
        this.mode = mode;
        this.$action = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // This mode passes the constant 7 through y0.r_2.I, because the instance
                    // stores no changed flags of its own.
                    int updatedChanged = y0.r_2.I(7);
                    NotificationsUiKt.cardContent(this.$action, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    // Same as mode 0 but with the constant 1 and a different target function.
                    int updatedChanged = y0.r_2.I(1);
                    x6_2.a(this.$action, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Clickable rounded box with a centered text label
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    Composer composerImpl = (Composer) composer;
                    // The body runs unless the low two bits of changed are exactly 2 (binary 10),
                    // and bit 0 goes in as the second argument. With changed = 2 the first
                    // argument is false and the composer may skip the whole box; with changed = 3
                    // it is true.
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier backgroundModifier = Z.s_2.d(ClipKt.clip(e0.h0_2.b(modifierCompanion, 1.0F), k0.e_2.a(8)), AppColors.accentBackground, T0.z_2.b);
                        Function0 action = this.$action;
                        // The click lambda is rebuilt only when the action changed or nothing has
                        // been remembered at this slot yet. Recompositions with the same action
                        // therefore reuse one ActionLambda instance.
                        boolean actionChanged = composerImpl.changed(action);
                        Object remembered = composerImpl.rememberedValue();
                        if (actionChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new ActionLambda(17, action);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Modifier clickableModifier = Z.s_2.h(backgroundModifier, false, null, (Function0) remembered, 7);
                        // The box measure policy centers its content and does not propagate
                        // minimum constraints.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, clickableModifier);
                        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // Node emission must keep this order: start the reusable node, then create
                        // it on first composition or reuse the existing one. After that apply the
                        // measure policy, composition locals, key hash and modifier, emit the
                        // children, and call endNode.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy, composerImpl);
                        y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composerImpl);
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on insertion or when it differs from the
                        // remembered value, so unchanged recompositions skip this update.
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                            Q9.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                        }
                        y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composerImpl);
                        // The label is resolved from a string resource, so it follows the current
                        // configuration's language.
                        String text = StringResources_androidKt.stringResource(2131953290, composerImpl, 0);
                        FontFamily fontFamily = AppFonts.fontFamily;
                        long fontSize = TextUnitKt.getSp(15);
                        long textColor = AppColors.accentText;
                        // The style sets only accent text color, 15 sp size and the app font
                        // family; the remaining arguments are passed as null or zero.
                        TextStyle textStyle = new TextStyle(textColor, fontSize, null, fontFamily, 0L, null, 0, 0L, 16777180);
                        u0.r1_2.b(text, e0.b_2.n(modifierCompanion, 16), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                                composerImpl, 48, 0, 131068);
                        // Closing the node here makes the text emitted above its content. The
                        // startReusableNode in this branch needs exactly this one matching end.
                        composerImpl.endNode();
                    } else {
                        // Skipping keeps the previously composed box and click handler unchanged.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public CardContentLambda(Function0 function0) {
        this.mode = 2;
        this.$action = function0;
    }
}
