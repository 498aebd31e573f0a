/*
 * Attribute helpers that prefer a value loaded from a resource id, a theme attribute or
 * ContextCompat, and fall back to the TypedArray's own value. Also included are a
 * JSON-to-ImageRecord parser and a large-font check.
 */
package app.paywall;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;

import org.json.JSONObject;

import app.security.AttributeHolder;
import androidx.core.content.ContextCompat;
import image.ImageRecord;
import result.Failure;

public abstract class ResourceAttributes {
    /**
     * The keys uri, originalUri, imageSize and imageName must all be present; a missing key or bad
     * JSON makes the method return null rather than throw.
     */
    public static ImageRecord parseImageJson(String value) {
        Object result;
        try {
            JSONObject json = new JSONObject(value);
            String uriString = json.getString("uri");
            Uri uri = Uri.parse(uriString);
            String originalUriString = json.getString("originalUri");
            Uri originalUri = Uri.parse(originalUriString);
            String imageSize = json.getString("imageSize");
            String imageName = json.getString("imageName");
            // The fourth ImageRecord argument is always null from this parser.
            result = new ImageRecord(uri, imageName, imageSize, null, originalUri);
        } catch (Throwable th) {
            result = ResultHelper.failure(th);
        }
        return (ImageRecord) (result instanceof Failure ? null : result);
    }

    /**
     * A non-zero resource id is resolved through ContextCompat first. If there is no id, or that
     * lookup returns null, the TypedArray's own color state list is returned.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        int resourceId;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            ColorStateList colorStateList = ContextCompat.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return typedArray.getColorStateList(i);
    }

    public static ColorStateList getColorStateListFromHolder(Context context, AttributeHolder attributeHolder, int i) {
        int resourceId;
        // The holder's typedArray field must hold a TypedArray, or the cast throws
        // ClassCastException.
        TypedArray typedArray = (TypedArray) attributeHolder.typedArray;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            ColorStateList colorStateList = ContextCompat.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        // The fallback goes through the holder rather than the raw TypedArray.
        return attributeHolder.getColorStateList(i);
    }

    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int i, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // type 2 is a theme attribute reference, resolved against the current theme
        if (typedArray.getValue(i, typedValue) && typedValue.type == 2) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            // defaultValue is used both when the theme lacks the referenced attribute and when the
            // attribute is not a theme reference.
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, defaultValue);
            // The temporary styled array is recycled before returning, so it must not be used
            // afterwards.
            obtainStyledAttributes.recycle();
            return dimensionPixelSize;
        }
        return typedArray.getDimensionPixelSize(i, defaultValue);
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        // Without a value, the TypedArray is asked directly.
        if (!typedArray.hasValue(i)) {
            return typedArray.getDrawable(i);
        }
        int resourceId = typedArray.getResourceId(i, 0);
        if (resourceId != 0) {
            Drawable drawable = DrawableCompat.getDrawable(context, resourceId);
            // A resource that DrawableCompat cannot load falls back to the TypedArray's drawable.
            return drawable != null ? drawable : typedArray.getDrawable(i);
        }
        return typedArray.getDrawable(i);
    }

    public static boolean isLargeFontScale(Context context) {
        // The threshold is inclusive: a scale of 1.3 gives true and 1.15 gives false.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
