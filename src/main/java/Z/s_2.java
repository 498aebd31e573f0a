package Z;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import app.ui.modifier.FoundationModifierCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Renamed name of foundation's top-level functions (Image, background, clickable,
 * isSystemInDarkTheme); each member hands on to the library, background and clickable through
 * FoundationModifierCalls (Kotlin), their JVM names being mangled. clickable's defaults mask works
 * as the library's: bit 1 set leaves enabled at its default (true); the label and role the
 * callers always leave at their defaults.
 */
public final class s_2 {
    private s_2() {
    }

    public static void b(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    public static Modifier d(Modifier modifier, long color, Shape shape) {
        return FoundationModifierCalls.background(modifier, color, shape);
    }

    public static Modifier h(Modifier modifier, boolean enabled, String onClickLabel, Function0<Unit> onClick, int defaults) {
        return FoundationModifierCalls.clickable(modifier, (defaults & 1) != 0 || enabled, onClickLabel, onClick);
    }

    public static boolean m(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }

    /** rememberScrollState() at its default initial value 0. */
    public static androidx.compose.foundation.ScrollState n(Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** verticalScroll(state) with the library's defaults (enabled, default fling, not reversed). */
    public static Modifier q(Modifier modifier, androidx.compose.foundation.ScrollState state) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, true, null, false);
    }
}
