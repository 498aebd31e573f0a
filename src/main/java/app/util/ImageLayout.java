package app.util;

import composer.ComposableScopeImpl;

import widgetui.DrawableImage;
import widgetui.TintFilter;
import widgetui.WidgetModifier;

/** Glance's Image under the shrunk build's name; hands on to app.widget.GlanceCalls.image with the library's flags. */
public final class ImageLayout {
    private ImageLayout() {
    }

    public static void image(DrawableImage image, String contentDescription, WidgetModifier modifier, int contentScale,
                             TintFilter colorFilter, ComposableScopeImpl composer, int changed, int defaults) {
        app.widget.GlanceCalls.image(image.provider, contentDescription, modifier.modifier, contentScale,
                colorFilter != null ? colorFilter.filter : null, composer.composer, changed, defaults);
    }
}
