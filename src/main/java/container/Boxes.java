package container;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.BoxKt;

import kotlin.jvm.functions.Function2;

/**
 * Glance's Box under the shrunk build's name: the content alignment comes as its horizontal and
 * vertical values; the changed and default flags are the library's own (bit 2 of defaults keeps
 * the default alignment).
 */
public final class Boxes {
    private Boxes() {
    }

    public static void box(GlanceModifier modifier, int horizontalAlignment, int verticalAlignment, Function2 content,
                           Composer composer, int changed, int defaults) {
        BoxKt.Box(modifier, app.widget.GlanceCalls.alignment(horizontalAlignment, verticalAlignment), content, composer, changed, defaults);
    }
}
