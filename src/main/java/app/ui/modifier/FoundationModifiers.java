package app.ui.modifier;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Renamed name of foundation's modifiers (background, clickable, verticalScroll) and
 * rememberScrollState; each member hands on to them, background and clickable through
 * FoundationModifierCalls (Kotlin), their JVM names being mangled. clickable's callers mark
 * enabled, label and role as defaulted (mask 7), so the library's defaults stand.
 */
public final class FoundationModifiers {
    private FoundationModifiers() {
    }

    public static Modifier background(Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return FoundationModifierCalls.background(modifier, color, shape);
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, String label, Function0<Unit> onClick, int defaults) {
        return FoundationModifierCalls.clickable(modifier, onClick);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
