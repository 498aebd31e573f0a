/*
 * Applies a fixed size in dp to width or height through app.widget.GlanceCalls. Each instance
 * carries one dp value, used for whichever axis is asked.
 */
package dimension;

import androidx.glance.GlanceModifier;

/** Glance's Dimension.Dp: a fixed size in dp. */
public final class FixedDimension implements LayoutDimension {
    public final float dp;

    public FixedDimension(float dp) {
        this.dp = dp;
    }

    @Override
    public GlanceModifier width(GlanceModifier modifier) {
        return app.widget.GlanceCalls.width(modifier, dp);
    }

    @Override
    public GlanceModifier height(GlanceModifier modifier) {
        return app.widget.GlanceCalls.height(modifier, dp);
    }
}
