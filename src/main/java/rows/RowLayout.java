/*
 * Forwards a row call to GlanceCalls.row, taking the modifier and composer out of their holder
 * types. Alignments, content and flags pass through unchanged.
 */
package rows;

import composer.ComposableScopeImpl;

import kotlin.jvm.functions.Function3;

import widgetui.WidgetModifier;

/** Glance's Row under the shrunk build's name; hands on to app.widget.GlanceCalls.row. */
public final class RowLayout {
    private RowLayout() {
    }

    public static void row(WidgetModifier modifier, int horizontalAlignment, int verticalAlignment, Function3 content,
                           ComposableScopeImpl composer, int changed, int defaults) {
        // The changed and default flags are passed on as given.
        app.widget.GlanceCalls.row(modifier.modifier, horizontalAlignment, verticalAlignment, content, composer.composer, changed, defaults);
    }
}
