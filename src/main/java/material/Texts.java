package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;

/**
 * Renamed name of material3 Text; hands on to it through TextCalls (Kotlin), its JVM name being
 * mangled. The callers leave out fontStyle, fontWeight and style, which their default flags
 * always mark as defaulted, so null stands in those places.
 */
public final class Texts {
    private Texts() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, Composer composer, int changed, int changed1, int defaults) {
        TextCalls.text(text, modifier, color, fontSize, null, null, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, null, composer, changed, changed1, defaults);
    }
}
