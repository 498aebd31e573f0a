package palette;

import androidx.glance.color.ColorProviders;

import dimension.ColorSource;

/** The GlanceTheme colours (ColorProviders) the widget's rows read, under the shrunk build's name. */
public final class ColorSet {
    public final ColorSource primary;
    public final ColorSource secondary;
    public final ColorSource onSurface;

    public ColorSet(ColorProviders colors) {
        this.primary = new ColorSource(colors.getPrimary());
        this.secondary = new ColorSource(colors.getSecondary());
        this.onSurface = new ColorSource(colors.getOnSurface());
    }
}
