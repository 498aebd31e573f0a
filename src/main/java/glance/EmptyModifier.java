package glance;

import androidx.glance.GlanceModifier;

/** Renamed name of Glance's empty modifier (GlanceModifier, the companion); hands on to it. */
public final class EmptyModifier {
    public static final GlanceModifier INSTANCE = GlanceModifier.Companion;

    private EmptyModifier() {
    }
}
