/*
 * Composable header row shown at the top of the sheet list. It is a full-width Row with its
 * children spread apart and centred vertically, holding one uppercased text from the
 * savings_percentage_format resource. The row node is emitted by hand: its measure policy,
 * composition locals, key hash and modifier are set on the node between startReusableNode and
 * endNode. The highlighted flag only affects the text colour.
 */
package app.auth;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.auth.flow.AppFonts;
import app.paywall.ColorFactory;
import app.paywall.ColorProvider;
import app.paywall.DimenResources;
import app.paywall.StringResources;
import app.ui.theme.BackgroundModifiers;
import app.paywall.HashUtils;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;

public final class ListItemContent implements Function3 {
    public final boolean highlighted;

    public ListItemContent(boolean z) {
        this.highlighted = z;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composableScope = (Composer) obj2;
        Integer num = (Integer) obj3;
        num.intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        boolean isDarkTheme = false;
        Composer composer = (Composer) composableScope;
        // Runs the body only when the changed mask requires it; otherwise skipToGroupEnd reuses
        // the node already in place.
        if (composer.shouldExecute((num.intValue() & 17) != 16, num.intValue() & 1)) {
            Modifier modifier = Modifier.Companion;
            Modifier paddedModifier = e0.b_2.r(e0.h0_2.b(modifier, 1.0f), 0.0f, 0.0f, 0.0f, DimenResources.getDimen(composer, R.dimen.card_margin_large), 7);
            MeasurePolicy columnPolicyRememberColumn = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            // createNode is used when a new node is being inserted, and useNode when the existing
            // one is reused on recomposition; either way the node must be closed by endNode below.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicyRememberColumn, composer);
            y0.r_2.F(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMapCurrentCompositionLocalMap, composer);
            Function2 nodeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when the remembered value
            // differs, which avoids an extra node update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                HashUtils.setRemembered(iHashCode, composer, iHashCode, nodeKey);
            }
            y0.r_2.F(ComposeUiNode.Companion.getSetModifier(), materialize, composer);
            // Locale.ROOT makes the uppercasing independent of the device language, so locales
            // with special case rules, such as Turkish, do not change letters.
            String upperCase = StringResources.getString(composer, R.string.savings_percentage_format).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            long textSize = ColorFactory.toTextUnit(DimenResources.getDimen(composer, R.dimen.text_size_tiny), 4294967296L);
            FontFamily font = AppFonts.fontSmall;
            // The dark-theme check only runs for items that are not highlighted
            if (!this.highlighted) {
                // Each branch has its own replace-group key, which keeps the slot table aligned
                // when highlighted flips, since only this branch reads the theme.
                composer.startReplaceGroup(203469569);
                isDarkTheme = BackgroundModifiers.isDarkTheme(composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2012590580);
                composer.endReplaceGroup();
            }
            // isDarkTheme stays false when highlighted is true, so highlighted rows always use
            // savings_badge_text, and only a non-highlighted row in dark theme gets
            // savings_badge_on_dark.
            q0.A1_2.b(upperCase, null, ColorProvider.getColor(composer, isDarkTheme ? R.color.savings_badge_on_dark : R.color.savings_badge_text), textSize, font, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 130994);
            // Closes the node opened by startReusableNode; without it the composer's group
            // structure would be left unbalanced.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
