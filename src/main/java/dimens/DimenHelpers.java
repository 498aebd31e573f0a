package dimens;

import widgetui.WidgetModifier;

/** Glance's padding(start, top, end, bottom) in dp under the shrunk build's name. */
public final class DimenHelpers {
    private DimenHelpers() {
    }

    /** As the library's padding with its defaults mask: bit 3 leaves bottom at its default 0 dp. */
    public static WidgetModifier padding(WidgetModifier modifier, float start, float top, float end, int defaults) {
        return padding(modifier, start, top, end, 0f, defaults);
    }

    /** Bits 0 to 3 of defaults leave start, top, end and bottom at their default 0 dp. */
    public static WidgetModifier padding(WidgetModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return new WidgetModifier(app.widget.GlanceCalls.padding(modifier.modifier,
                (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom));
    }
}
