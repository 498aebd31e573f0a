package dimension;

import androidx.glance.unit.ColorProvider;

/** A Glance ColorProvider under the shrunk build's name. */
public final class ColorSource {
    public final ColorProvider provider;

    public ColorSource(ColorProvider provider) {
        this.provider = provider;
    }
}
