package dimension;

import androidx.glance.GlanceModifier;

/** A Glance size (Dimension) as the widget's width and height elements apply it. */
public interface LayoutDimension {
    GlanceModifier width(GlanceModifier modifier);

    GlanceModifier height(GlanceModifier modifier);
}
