package app.util;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a screen's root by the system bar insets, so that under edge-to-edge nothing sits beneath
 * the status or navigation bar. The insets are returned unconsumed, so child views still get them.
 * The other names are the ones the screens call it by.
 */
public final class WindowInsetsHelper {

    private WindowInsetsHelper() {
    }

    public static void applyInsets(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (target, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            target.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    public static void applyWindowInsets(View view) {
        applyInsets(view);
    }

    public static void applyWindowInsetsTo(View view) {
        applyInsets(view);
    }

    public static void applyEdgeToEdgeInsets(View view) {
        applyInsets(view);
    }

    public static void applyEdgeToEdge(View view) {
        applyInsets(view);
    }

    public static void applyInsetsForSettings(View view) {
        applyInsets(view);
    }

    public static void handleWindowInsets(View view) {
        applyInsets(view);
    }

    public static void apply(View view) {
        applyInsets(view);
    }
}
