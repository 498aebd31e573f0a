/*
 * Passes the wrapped modifier and composer on to Glance's Spacer.
 */
package compose;

import androidx.glance.layout.SpacerKt;

import composer.ComposableScopeImpl;

import widgetui.WidgetModifier;

/** Glance's Spacer under the shrunk build's name. */
public final class SpacerLayout {
    private SpacerLayout() {
    }

    public static void spacer(WidgetModifier modifier, ComposableScopeImpl composer, int changed) {
        // The defaults mask of 0 makes Spacer use the given modifier rather than its default.
        SpacerKt.Spacer(modifier.modifier, composer.composer, changed, 0);
    }
}
