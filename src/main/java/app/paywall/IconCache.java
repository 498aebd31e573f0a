package app.paywall;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The built close icon (Filled.Close), kept once built as material-icons keeps its own; the
 * callers build it on first use.
 */
public final class IconCache {
    public static ImageVector close;

    private IconCache() {
    }
}
