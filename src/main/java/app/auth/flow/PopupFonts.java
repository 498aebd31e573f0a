package app.auth.flow;

import androidx.compose.ui.text.font.FontFamily;

/**
 * Fonts of the popups PopupContent draws: label is the titled dialog's footer line, in the app's
 * body font.
 */
public final class PopupFonts {
    public static final FontFamily label = AppFonts.bodyFont;

    private PopupFonts() {
    }
}
