/*
 * Applies a single color tint to a drawable through Drawable.setTint.
 */
package app.util;

import android.graphics.drawable.Drawable;

public abstract class DrawableTinter {

    public static void applyTint(Drawable drawable, int i) {
        drawable.setTint(i);
    }
}
