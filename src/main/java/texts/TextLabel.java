package texts;

import androidx.glance.text.TextKt;

import composer.ComposableScopeImpl;

import textstyle.TextStyleSpec;

import widgetui.WidgetModifier;

/** Glance's Text under the shrunk build's name; the changed and default flags are the library's own. */
public final class TextLabel {
    private TextLabel() {
    }

    public static void show(String text, WidgetModifier modifier, TextStyleSpec style, int maxLines,
                            ComposableScopeImpl composer, int changed, int defaults) {
        TextKt.Text(text, modifier.modifier, style.style, maxLines, composer.composer, changed, defaults);
    }
}
