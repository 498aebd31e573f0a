package sizing;

import androidx.glance.layout.SizeModifiersKt;

import widgetui.WidgetModifier;

/** Glance's size modifiers under the shrunk build's name. */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static WidgetModifier fillWidth(WidgetModifier modifier) {
        return new WidgetModifier(SizeModifiersKt.fillMaxWidth(modifier.modifier));
    }
}
