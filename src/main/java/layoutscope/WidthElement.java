package layoutscope;

import androidx.glance.GlanceModifier;

import dimension.LayoutDimension;

import widgetui.WidgetModifier;

/** Glance's width modifier for a dimension, on its own. */
public final class WidthElement extends WidgetModifier {
    public WidthElement(LayoutDimension width) {
        super(width.width(GlanceModifier.Companion));
    }
}
