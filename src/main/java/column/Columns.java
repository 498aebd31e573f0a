package column;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;

import kotlin.jvm.functions.Function3;

/**
 * Glance's Column under the shrunk build's name; it hands on to app.widget.GlanceCalls.column,
 * which calls the library's Column with the same parameters, flags and defaults.
 */
public final class Columns {
    private Columns() {
    }

    public static void column(GlanceModifier modifier, int verticalAlignment, int horizontalAlignment, Function3 content,
                              Composer composer, int changed, int defaults) {
        app.widget.GlanceCalls.column(modifier, verticalAlignment, horizontalAlignment, content, composer, changed, defaults);
    }
}
