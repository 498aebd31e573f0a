/*
 * Provides four shared one-argument converters selected by kind. Kind 0 passes a Boolean through,
 * kind 1 turns a BlankColor into a FloatColor, kind 2 returns its input unchanged, and kind 3
 * replaces a DrawScope with SecretDraftSource.INSTANCE.
 */
package ui.compose;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import animation.FloatColor;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import kotlin.jvm.functions.Function1;
import graphics.BlankColor;
import kotlin.jvm.internal.Lambda;

public final class ConvertFunction extends Lambda implements Function1 {
    public static final ConvertFunction BOOLEAN_KIND;
    public static final ConvertFunction RECT_KIND;
    public static final ConvertFunction IDENTITY_KIND;
    public static final ConvertFunction FALLBACK_KIND;
    public final int kind;

    static {
        ConvertFunction booleanKind = new ConvertFunction(1, 0);
        BOOLEAN_KIND = booleanKind;
        ConvertFunction rectKind = new ConvertFunction(1, 1);
        RECT_KIND = rectKind;
        ConvertFunction identityKind = new ConvertFunction(1, 2);
        IDENTITY_KIND = identityKind;
        ConvertFunction fallbackKind = new ConvertFunction(1, 3);
        FALLBACK_KIND = fallbackKind;
    }

    public ConvertFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) input;
                // Unboxing makes a null input fail with NullPointerException instead of passing
                // through.
                bool.booleanValue();
                return bool;
            case 1:
                // The color is first packed in sRGB so that all four channel reads use one color
                // space. FloatColor takes alpha first, then red, green and blue.
                long packed = BlankColor.pack(((BlankColor) input).value, ColorSpaces.SRGB);
                float red = BlankColor.red(packed);
                float green = BlankColor.green(packed);
                float blue = BlankColor.blue(packed);
                float alpha = BlankColor.alpha(packed);
                return new FloatColor(alpha, red, green, blue);
            case 2:
                break;
            default:
                // The cast fails for any input that is not a DrawScope; otherwise the input is
                // discarded and the shared instance is returned.
                DrawScope drawScope = (DrawScope) input;
                input = SecretDraftSource.INSTANCE;
                break;
        }
        return input;
    }
}
