package app.dispatch5;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

/** Renamed name of Glance's size modifiers (SizeModifiersKt); each member hands on to it. */
public final class ModifierFactory {
    private ModifierFactory() {
    }

    public static GlanceModifier fillMaxWidth(GlanceModifier modifier) {
        return SizeModifiersKt.fillMaxWidth(modifier);
    }

    public static GlanceModifier fillMaxSize(GlanceModifier modifier) {
        return SizeModifiersKt.fillMaxSize(modifier);
    }
}
