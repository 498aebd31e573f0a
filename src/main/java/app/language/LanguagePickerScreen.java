/*
 * Builds the language picker's Compose content from one Function2, with the variant field choosing
 * which piece to draw. Variant 0 wraps MaterialTheme around a lambda made from variant 1. Variant
 * 1 passes a variant 2 lambda, a color resource and a SecretSaveSource lambda to X0_2.a. Any other
 * variant emits a row holding a clickable icon and the title text. Every nested lambda is a new
 * instance built from the same activity, which the row uses for its click handler, and each invoke
 * takes the Composer and the changed-flags Integer and returns Unit.
 */
package app.language;

import androidx.compose.material3.MaterialThemeKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;


import ui.SecretSaveSource;




import app.auth.flow.AppFonts;

import T0.z_2;

import Z.s_2;

import androidx.lifecycle.k0_2;

import com.zoho.accounts.lannovo.v2.ui.language.LanguagePickerActivity;

import e0.h0_2;
import e0.u0_2;

import kotlin.Unit;

import u0.K_2;
import u0.X0_2;
import u0.r1_2;


import app.paywall.HashUtils;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;

public final class LanguagePickerScreen implements Function2 {
    /**
     * Chooses the branch in invoke: 0, 1, or any other value for the toolbar row.
     */
    public final int variant;
    /**
     * Passed unchanged to every nested lambda, and used as the key that decides when the row's
     * click handler is rebuilt.
     */
    public final LanguagePickerActivity activity;

    public LanguagePickerScreen(LanguagePickerActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns Unit, which is the only value a Kotlin function of Unit type can
        // give back.
        Unit unit = Unit.INSTANCE;
        LanguagePickerActivity languagePickerActivity = this.activity;
        switch (this.variant) {
            case 0:
                {
                    int changed = (Integer) obj2;
                    Composer composer = (Composer) obj;
                    // The two lowest bits of changed equal 2 only when Compose reports the
                    // parameters as unchanged, so the body may be skipped; skipToGroupEnd then
                    // keeps the output of the last composition.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // rememberComposableLambda keeps one lambda instance under its key across
                        // recompositions, so MaterialTheme receives a stable content argument and
                        // does not recompose just because a new lambda was made.
                        MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1193450125, true, new LanguagePickerScreen(languagePickerActivity, 1), composer, 54), composer, 3072, 7);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    int changed = (Integer) obj2;
                    Composer composer = (Composer) obj;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Both nested lambdas close over the same activity; the Function3 lambda
                        // takes one argument besides the composer and the changed flags.
                        X0_2.a(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-536586705, true, new LanguagePickerScreen(languagePickerActivity, 2), composer, 54), null, null, null, 0,
                                ColorResources_androidKt.colorResource(2131100083, composer, 0), 0L, null,
                                (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1763862660, true, new SecretSaveSource(languagePickerActivity, 4), composer, 54), composer, 805306416, 445);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    int changed = (Integer) obj2;
                    Composer composer = (Composer) obj;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Toolbar row: a clickable icon followed by the title text
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The modifier is built inside-out: the color resource is applied to the
                        // bare Modifier first, each wrapping call extends that chain, and h0_2.b
                        // receives the finished chain together with 1.0F.
                        Modifier rowModifier = h0_2.b(ComposedModifierKt.composed(e0.b_2.o(s_2.d(modifierCompanion, ColorResources_androidKt.colorResource(2131100083, composer, 0), z_2.b), 14, 24), androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(),
                                new u0_2(3, 1)), 1.0F);
                        // Children are laid out from the start edge and centered vertically; the
                        // policy is created before the node because it is written into the node
                        // below.
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        // materializeModifier resolves the composed part of rowModifier against
                        // this composer, so it has to run before the node is set up.
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // startReusableNode must be matched by the endNode after the children; the
                        // icon and text emitted in between become this row's content.
                        composer.startReusableNode();
                        // On first composition a new layout node is created; on recomposition the
                        // existing node is reused and only the setters below update it.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The measure policy and composition locals are handed over with their
                        // ComposeUiNode setters ahead of the modifier.
                        y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy, composer);
                        y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                        Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The hash is written only for a new node or when the remembered hash
                        // differs, so a recomposition at an unchanged position does no extra work.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                            HashUtils.updateCompositeKeyHash(hashCode, composer, hashCode, compositeKeyHashSetter);
                        }
                        y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materializedModifier, composer);
                        androidx.compose.ui.graphics.painter.Painter icon = PainterResources_androidKt.painterResource(2131230959, composer, 6);
                        String iconDescription = StringResources_androidKt.stringResource(2131952300, composer, 0);
                        // changedInstance compares the activity by identity with the last
                        // composition; together with the Empty check below, the click handler is
                        // built once per activity instance and kept in the slot table.
                        boolean activityChanged = composer.changedInstance(languagePickerActivity);
                        Object onClick = composer.rememberedValue();
                        if (activityChanged || onClick == Composer.Companion.getEmpty()) {
                            onClick = new k0_2(languagePickerActivity, 16);
                            composer.updateRememberedValue(onClick);
                        }
                        // The click modifier receives the cached handler, so recomposing the row
                        // allocates no new handler while the activity stays the same.
                        K_2.a(icon, iconDescription, s_2.h(modifierCompanion, false, null, (kotlin.jvm.functions.Function0) onClick, 7),
                                ColorResources_androidKt.colorResource(2131100541, composer, 0), composer, 8, 0);
                        String title = StringResources_androidKt.stringResource(2131953057, composer, 0);
                        FontFamily fontFamily = AppFonts.fontSmall;
                        // The title uses AppFonts.fontSmall at 17 sp and the same color resource
                        // as the icon.
                        long fontSize = TextUnitKt.getSp(17);
                        r1_2.b(title, e0.b_2.r(modifierCompanion, 10, 0.0F, 0.0F, 0.0F, 14), ColorResources_androidKt.colorResource(2131100541, composer, 0), fontSize, null,
                                fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 12607536, 0, 261992);
                        // Closes the node opened by startReusableNode; without it the composer's
                        // node stack would be left unbalanced.
                        composer.endNode();
                    } else {
                        // A skipped group keeps the row and its remembered click handler from the
                        // last composition.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
