package app.paywall;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

/**
 * Renamed name of the theme's text styles as the rating prompt reads them: each member hands on to
 * Material 3's typography of the current theme.
 */
public final class AppTextStyles {
    private AppTextStyles() {
    }

    public static TextStyle titleStyle(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge();
    }

    public static TextStyle bodyStyle(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
    }
}
