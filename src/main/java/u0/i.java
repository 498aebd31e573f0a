package u0;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;

/**
 * Renamed name of material3's ButtonDefaults: a is its minimum button height (in dp), a(color,
 * composer) the theme's button colors with that container color.
 */
public final class i {
    public static final float a = ButtonCalls.buttonMinHeight();

    private i() {
    }

    public static ButtonColors a(long containerColor, Composer composer) {
        return ButtonCalls.withContainerColor(ButtonDefaults.INSTANCE.buttonColors(composer, 0), containerColor);
    }
}
