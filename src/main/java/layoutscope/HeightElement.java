package layoutscope;

import androidx.glance.GlanceModifier;

import dimension.LayoutDimension;

import widgetui.WidgetModifier;

/** Glance's height modifier for a dimension, on its own. */
public final class HeightElement extends WidgetModifier {
    public HeightElement(LayoutDimension height) {
        super(height.height(GlanceModifier.Companion));
    }
}
