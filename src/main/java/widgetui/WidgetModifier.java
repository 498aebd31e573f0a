package widgetui;

import androidx.glance.GlanceModifier;

/** A Glance modifier under the shrunk build's name; then chains as GlanceModifier.then does. */
public class WidgetModifier {
    public final GlanceModifier modifier;

    public WidgetModifier(GlanceModifier modifier) {
        this.modifier = modifier;
    }

    public final WidgetModifier then(WidgetModifier other) {
        return new WidgetModifier(modifier.then(other.modifier));
    }
}
