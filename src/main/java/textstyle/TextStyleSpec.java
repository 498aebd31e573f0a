package textstyle;

import androidx.glance.text.TextStyle;

import dimension.ColorSource;

import textunit.FontSizeValue;

/**
 * Glance's TextStyle(color, fontSize, fontWeight, textAlign) under the shrunk build's name; the
 * defaults mask is the library constructor's, and the parts it leaves out (font style, decoration,
 * family) keep their defaults.
 */
public final class TextStyleSpec {
    public final TextStyle style;

    public TextStyleSpec(ColorSource color, FontSizeValue fontSize, WeightSpec fontWeight, AlignSpec textAlign, int defaults) {
        this.style = app.widget.GlanceCalls.textStyle(color.provider, fontSize.packed, fontWeight.value, textAlign.value);
    }
}
