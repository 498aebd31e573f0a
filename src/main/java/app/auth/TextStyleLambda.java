package app.auth;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import Cd.Intrinsics;
import L6.I5_2;
import L6.h6_2;
import L6.j6_2;
import L6.k6_2;
import L6.z6_2;
import kotlin.Unit;
import q0.A1_2;
import u0.r1_2;

import java.util.Locale;

/**
 * One class for several composable slot lambdas; kind picks a badge, one of several buttons, or a
 * text field decoration.
 */
public final class TextStyleLambda implements Function3 {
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
                e0.f0_2 scope = (e0.f0_2) obj;
                y0.Composer composer = (y0.Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope, "$this$Badge");
                y0.ComposerImpl composerImpl = (y0.ComposerImpl) composer;
                // Mask 17 checks the changed bits and the force bit; a 16 result means nothing
                // changed and content is skipped.
                if (!composerImpl.S(intValue & 1, (intValue & 17) != 16)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String str = this.text;
                    // An empty badge text opens an empty replace group so group structure stays
                    // balanced on both branches.
                    if (!Intrinsics.areEqual(str, "")) {
                        composerImpl.startReplaceGroup(-75979894);
                        // 4294967296L is the sp unit type of the font size
                        long fontSize = I5_2.d(j6_2.a(composerImpl, 2131166094), 4294967296L);
                        long color = h6_2.a(composerImpl, 2131099876);
                        A1_2.b(str, e0.b_2.q(M0.o_2.a, 1, 2, 1, 1), color, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131056);
                    } else {
                        composerImpl.startReplaceGroup(-77861160);
                    }
                    composerImpl.p(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                e0.f0_2 scope2 = (e0.f0_2) obj;
                y0.Composer composer2 = (y0.Composer) obj2;
                int intValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope2, "$this$Button");
                y0.ComposerImpl composerImpl2 = (y0.ComposerImpl) composer2;
                if (!composerImpl2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // Locale.ROOT keeps the uppercase label independent of the device language.
                    String upperCase = this.text.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    r1_2.b(upperCase, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z6_2.f(h6_2.a(composerImpl2, 2131100939)), composerImpl2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                e0.f0_2 scope3 = (e0.f0_2) obj;
                y0.Composer composer3 = (y0.Composer) obj2;
                int intValue3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope3, "$this$Button");
                y0.ComposerImpl composerImpl3 = (y0.ComposerImpl) composer3;
                if (!composerImpl3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    String upperCase2 = this.text.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    r1_2.b(upperCase2, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z6_2.f(h6_2.a(composerImpl3, 2131100940)), composerImpl3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                e0.f0_2 scope4 = (e0.f0_2) obj;
                y0.Composer composer4 = (y0.Composer) obj2;
                int intValue4 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope4, "$this$Button");
                y0.ComposerImpl composerImpl4 = (y0.ComposerImpl) composer4;
                if (!composerImpl4.S(intValue4 & 1, (intValue4 & 17) != 16)) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    String upperCase3 = this.text.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase3, "toUpperCase(...)");
                    r1_2.b(upperCase3, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z6_2.f(h6_2.a(composerImpl4, 2131100939)), composerImpl4, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                e0.f0_2 scope5 = (e0.f0_2) obj;
                y0.Composer composer5 = (y0.Composer) obj2;
                int intValue5 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope5, "$this$Button");
                y0.ComposerImpl composerImpl5 = (y0.ComposerImpl) composer5;
                if (!composerImpl5.S(intValue5 & 1, (intValue5 & 17) != 16)) {
                    composerImpl5.skipToGroupEnd();
                } else {
                    String upperCase4 = this.text.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase4, "toUpperCase(...)");
                    r1_2.b(upperCase4, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z6_2.f(h6_2.a(composerImpl5, 2131100938)), composerImpl5, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                e0.f0_2 scope6 = (e0.f0_2) obj;
                y0.Composer composer6 = (y0.Composer) obj2;
                int intValue6 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(scope6, "$this$Button");
                y0.ComposerImpl composerImpl6 = (y0.ComposerImpl) composer6;
                if (!composerImpl6.S(intValue6 & 1, (intValue6 & 17) != 16)) {
                    composerImpl6.skipToGroupEnd();
                } else {
                    String upperCase5 = this.text.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase5, "toUpperCase(...)");
                    r1_2.b(upperCase5, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z6_2.f(h6_2.a(composerImpl6, 2131100939)), composerImpl6, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function2 function2 = (Function2) obj;
                y0.Composer composer7 = (y0.Composer) obj2;
                int intValue7 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(function2, "innerTextField");
                // When the caller gave no state for innerTextField, it is compared here: 4 means
                // changed, 2 unchanged.
                if ((intValue7 & 6) == 0) {
                    intValue7 |= ((y0.ComposerImpl) composer7).changed(function2) ? 4 : 2;
                }
                y0.ComposerImpl composerImpl7 = (y0.ComposerImpl) composer7;
                if (!composerImpl7.S(intValue7 & 1, (intValue7 & 19) != 18)) {
                    composerImpl7.skipToGroupEnd();
                } else {
                    // The placeholder shows only while the text is empty; the inner field is drawn
                    // in both cases.
                    if (this.text.length() == 0) {
                        composerImpl7.startReplaceGroup(418874246);
                        String placeholder = k6_2.j(composerImpl7, 2131953058);
                        x1.O_2 placeholderStyle = x1.O_2.a((x1.O_2) composerImpl7.consume(r1_2.a), h6_2.a(composerImpl7, 2131101172), 0L, null, null, 0L, 0L, null, null, 16777214);
                        r1_2.b(placeholder, null, 0L, I5_2.c(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle, composerImpl7, 24576, 0, 131054);
                    } else {
                        composerImpl7.startReplaceGroup(409189164);
                    }
                    composerImpl7.p(false);
                    // Only the bits for the function's own parameter are passed on to the inner
                    // field.
                    function2.invoke(composerImpl7, intValue7 & 14);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
