/*
 * Wraps a context in a ThemedContext carrying a theme overlay read from a view's attributes. The
 * overlay id is resolved through the given style defaults. The view's own theme attribute, if set,
 * is then reapplied on top so it takes precedence over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import themecontext.ThemedContext;

public abstract class ThemeOverlayUtils {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130969927};
    public static final int[] OVERLAY_ATTRS = {2130969495};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        boolean hasTheme = false;
        boolean alreadyApplied = (context instanceof ThemedContext) && ((ThemedContext) context).themeResId == resourceId;
        // No overlay, or the same overlay already wrapped, returns the input context, so repeated
        // calls do not nest wrappers.
        if (resourceId == 0 || alreadyApplied) {
            return context;
        }
        ThemedContext themedContext = new ThemedContext(context, resourceId);
        // Read without a default style, so only theme ids set directly on the view count; index 0
        // is preferred over index 1.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId2 = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        resourceId2 = resourceId2 == 0 ? resourceId3 : resourceId2;
        if (resourceId2 != 0) {
            hasTheme = true;
        }
        if (hasTheme) {
            // force set to true lets the view's theme override values the overlay already set.
            themedContext.getTheme().applyStyle(resourceId2, true);
        }
        return themedContext;
    }
}
