package widgetui;

import androidx.glance.ColorFilter;

/** Glance's ColorFilter.tint(colorProvider) under the shrunk build's name. */
public final class TintFilter {
    public final ColorFilter filter;

    public TintFilter(TintColor tint) {
        this.filter = ColorFilter.Companion.tint(tint.color.provider);
    }
}
