/*
 * One Function3 class serves several composable slot contents, chosen by kind and all driven by
 * one captured text. Kind 0 draws badge text. Kinds 1 to 5 draw uppercased button labels in
 * different colors. Any other kind decorates a text field, showing a placeholder while the value
 * is empty.
 */
package app.auth;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import L6.z6_2;
import kotlin.Unit;
import q0.A1_2;
import u0.r1_2;

import java.util.Locale;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextStyleLambda implements Function3 {
    /**
     * 0 is badge text; 1 to 5 are button labels that differ only in their color resource; any
     * other value is the text-field decoration.
     */
    public final int kind;
    public final String text;

    public TextStyleLambda(String str, int kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                RowScope scope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // The receiver is null-checked, though only the composer and flags are used
                // afterwards.
                Intrinsics.checkNotNullParameter(scope, "$this$Badge");
                Composer composerImpl = (Composer) composer;
                if (!composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String str = this.text;
                    // An empty text draws nothing. Each branch opens a replace group with its own
                    // key, so Compose keeps their slots apart when the text switches between empty
                    // and non-empty.
                    if (!Intrinsics.areEqual(str, "")) {
                        composerImpl.startReplaceGroup(-75979894);
                        // 4294967296L is the sp unit type of the font size
                        long fontSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(2131166094, composerImpl, 0));
                        // Font size and color are read from resources, so they follow the current
                        // configuration on each recomposition.
                        long color = ColorResources_androidKt.colorResource(2131099876, composerImpl, 0);
                        A1_2.b(str, e0.b_2.q(Modifier.Companion, 1, 2, 1, 1), color, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131056);
                    } else {
                        composerImpl.startReplaceGroup(-77861160);
                    }
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            // Kind 1: the label is uppercased with Locale.ROOT, so casing does not depend on the
            // device locale (for example a Turkish locale's dotted i). The color resource feeds
            // the style passed to the text call.
            case 1: {
                RowScope scope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope2, "$this$Button");
                Composer composerImpl2 = (Composer) composer2;
                if (!composerImpl2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    String upperCase = this.text.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    r1_2.b(upperCase, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z6_2.f(ColorResources_androidKt.colorResource(2131100939, composerImpl2, 0)), composerImpl2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Kind 2: same as kind 1 but with another color resource.
            case 2: {
                RowScope scope3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope3, "$this$Button");
                Composer composerImpl3 = (Composer) composer3;
                if (!composerImpl3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    String upperCase2 = this.text.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    r1_2.b(upperCase2, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z6_2.f(ColorResources_androidKt.colorResource(2131100940, composerImpl3, 0)), composerImpl3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Kind 3: identical to kind 1, including the color resource.
            case 3: {
                RowScope scope4 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope4, "$this$Button");
                Composer composerImpl4 = (Composer) composer4;
                if (!composerImpl4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    String upperCase3 = this.text.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase3, "toUpperCase(...)");
                    r1_2.b(upperCase3, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z6_2.f(ColorResources_androidKt.colorResource(2131100939, composerImpl4, 0)), composerImpl4, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Kind 4: same as kind 1 but with a third color resource.
            case 4: {
                RowScope scope5 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope5, "$this$Button");
                Composer composerImpl5 = (Composer) composer5;
                if (!composerImpl5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    composerImpl5.skipToGroupEnd();
                } else {
                    String upperCase4 = this.text.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase4, "toUpperCase(...)");
                    r1_2.b(upperCase4, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z6_2.f(ColorResources_androidKt.colorResource(2131100938, composerImpl5, 0)), composerImpl5, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Kind 5: identical to kinds 1 and 3.
            case 5: {
                RowScope scope6 = (RowScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope6, "$this$Button");
                Composer composerImpl6 = (Composer) composer6;
                if (!composerImpl6.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    composerImpl6.skipToGroupEnd();
                } else {
                    String upperCase5 = this.text.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase5, "toUpperCase(...)");
                    r1_2.b(upperCase5, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z6_2.f(ColorResources_androidKt.colorResource(2131100939, composerImpl6, 0)), composerImpl6, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Default kind: decoration for a text field. Here text is the current field value and
            // the first argument is the inner field to draw.
            default: {
                Function2 function2 = (Function2) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(function2, "innerTextField");
                // If the caller left this argument's change bits unset, they are computed here: 4
                // when the inner-field lambda changed since the last composition, 2 when it did
                // not.
                if ((intValue7 & 6) == 0) {
                    intValue7 |= ((Composer) composer7).changed(function2) ? 4 : 2;
                }
                Composer composerImpl7 = (Composer) composer7;
                if (!composerImpl7.shouldExecute((intValue7 & 19) != 18, intValue7 & 1)) {
                    composerImpl7.skipToGroupEnd();
                } else {
                    // Only an empty value shows the placeholder string at 14 sp, in the ambient
                    // text style merged with a placeholder color. A non-empty value opens an empty
                    // group instead.
                    if (this.text.length() == 0) {
                        composerImpl7.startReplaceGroup(418874246);
                        String placeholder = StringResources_androidKt.stringResource(2131953058, composerImpl7, 0);
                        TextStyle placeholderStyle = ((TextStyle) composerImpl7.consume(androidx.compose.material3.TextKt.getLocalTextStyle())).merge(new app.ui.text.TextStyleSpec(ColorResources_androidKt.colorResource(2131101172, composerImpl7, 0), 0L, null, null, 0L, null, 0, 0L, 16777214).toTextStyle());
                        r1_2.b(placeholder, null, 0L, TextUnitKt.getSp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle, composerImpl7, 24576, 0, 131054);
                    } else {
                        composerImpl7.startReplaceGroup(409189164);
                    }
                    composerImpl7.endReplaceGroup();
                    // The inner field is drawn in every non-skipped case, whether or not the
                    // placeholder is shown. It receives only the flag bits that belong to it.
                    function2.invoke(composerImpl7, intValue7 & 14);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
