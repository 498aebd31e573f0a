package widgetui;

import androidx.glance.GlanceModifier;

/** The empty Glance modifier (GlanceModifier.Companion) under the shrunk build's name. */
public final class ModifierRoot extends WidgetModifier {
    public static final ModifierRoot INSTANCE = new ModifierRoot();

    private ModifierRoot() {
        super(GlanceModifier.Companion);
    }
}
