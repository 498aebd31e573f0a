/*
 * Two static helpers with identical bodies; each passes its composer and modifier, in swapped
 * order, to Compose's materializeModifier, which resolves composed modifier elements for that
 * composer.
 */
package app.vault.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Renamed name of ComposedModifierKt's materializeModifier; each member hands on to it. */
public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    public static Modifier materialize(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier layoutModifier(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
