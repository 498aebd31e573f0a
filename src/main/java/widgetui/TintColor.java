package widgetui;

import dimension.ColorSource;

/** The colour of a tint filter (TintFilter) under the shrunk build's name. */
public final class TintColor {
    public final ColorSource color;

    public TintColor(ColorSource color) {
        this.color = color;
    }
}
