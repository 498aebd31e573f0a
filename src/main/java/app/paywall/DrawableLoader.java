/*
 * Looks up drawables through AppCompat's ResourceManagerInternal and creates Compose font family
 * resolvers for a context; load forwards to loadDrawable.
 */
package app.paywall;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyResolver_androidKt;

public abstract class DrawableLoader {
    public static final FontFamily.Resolver createConfig(Context context) {
        return FontFamilyResolver_androidKt.createFontFamilyResolver(context);
    }

    public static Drawable loadDrawable(Context context, int i) {
        // Resolves the id through the process-wide ResourceManagerInternal from get() rather than
        // through the context's own resources.
        return androidx.appcompat.widget.ResourceManagerInternal.get().getDrawable(context, i);
    }

    /** The bindings' drawable lookup, as loadDrawable does it. */
    public static Drawable load(Context context, int i) {
        return loadDrawable(context, i);
    }
}
