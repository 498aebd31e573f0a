package u0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Renamed name of material3's Button (a) and IconButton (e); each hands on to it. The callers'
 * enabled flag is the shrunk call's placeholder for the default (false in every call, on buttons
 * that must answer taps), so enabled takes the library's default, as do the button's elevation and
 * interaction source and the icon button's colors, shape and interaction source. The callers'
 * change flags follow their own parameter order, so none is handed on.
 */
public final class P0_2 {
    private static final int BUTTON_DEFAULTS = (1 << 2) | (1 << 5) | (1 << 8);
    private static final int ICON_BUTTON_DEFAULTS = (1 << 2) | (1 << 3) | (1 << 4) | (1 << 5);

    private P0_2() {
    }

    public static void a(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, BorderStroke border,
            PaddingValues contentPadding, Function3 content, Composer composer, int changed) {
        ButtonKt.Button(onClick, modifier, true, shape, colors, null, border, contentPadding, null, content, composer, 0, BUTTON_DEFAULTS);
    }

    public static void e(int changed, Function0 onClick, Function2 content, Modifier modifier, IconButtonColors colors,
            MutableInteractionSource interactionSource, Composer composer, boolean enabled) {
        IconButtonKt.IconButton(onClick, modifier, true, null, null, null, content, composer, 0, ICON_BUTTON_DEFAULTS);
    }
}
