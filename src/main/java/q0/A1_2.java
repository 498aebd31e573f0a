package q0;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renamed name of material's Text functions (ProvideTextStyle, and Text through MaterialText, its
 * JVM name being mangled); each member hands on to it.
 */
public final class A1_2 {
    private A1_2() {
    }

    public static void a(TextStyle value, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(value, content, composer, changed);
    }

    /**
     * Text. The callers leave out fontStyle, fontWeight and style, which their default flags always
     * mark as defaulted, so null stands in those places.
     */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, Composer composer, int changed, int changed1, int defaults) {
        MaterialText.text(text, modifier, color, fontSize, null, null, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, null, composer, changed, changed1, defaults);
    }
}
