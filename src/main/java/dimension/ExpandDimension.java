package dimension;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.WidthModifier;
import androidx.glance.unit.Dimension;

/**
 * Glance's Dimension.Expand: the share of the row or column left over, which the library's public
 * API offers only inside the row's scope (RowScope.defaultWeight); its width and height modifiers
 * are what defaultWeight adds.
 */
public final class ExpandDimension implements LayoutDimension {
    public static final ExpandDimension INSTANCE = new ExpandDimension();

    private ExpandDimension() {
    }

    @Override
    public GlanceModifier width(GlanceModifier modifier) {
        return modifier.then(new WidthModifier(Dimension.Expand.INSTANCE));
    }

    @Override
    public GlanceModifier height(GlanceModifier modifier) {
        return modifier.then(new HeightModifier(Dimension.Expand.INSTANCE));
    }
}
