package widgetui;

import androidx.glance.ImageKt;
import androidx.glance.ImageProvider;

/** Glance's ImageProvider(resId) under the shrunk build's name. */
public final class DrawableImage {
    public final ImageProvider provider;

    public DrawableImage(int resId) {
        this.provider = ImageKt.ImageProvider(resId);
    }
}
