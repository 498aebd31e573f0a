/*
 * Applies Glance's fill-the-parent size to width or height through the library's size modifiers.
 * Only the single shared INSTANCE exists, since the constructor is private and the type holds no
 * state.
 */
package dimension;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

/** Glance's Dimension.Fill: fillMaxWidth / fillMaxHeight. */
public final class FillDimension implements LayoutDimension {
    public static final FillDimension INSTANCE = new FillDimension();

    private FillDimension() {
    }

    @Override
    public GlanceModifier width(GlanceModifier modifier) {
        return SizeModifiersKt.fillMaxWidth(modifier);
    }

    @Override
    public GlanceModifier height(GlanceModifier modifier) {
        return SizeModifiersKt.fillMaxHeight(modifier);
    }
}
