/*
 * Version-aware graphics helpers: reading a solid or stateful color out of a drawable, and
 * clipping an outline to a path by API level. A small helper also wraps a Kotlin type as an
 * invariant type argument.
 */
package app.paywall;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.compat.OutlineApi29;
import app.compat.OutlineApi30;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

public abstract class GraphicsUtils {
    public static ColorStateList toColorStateList(Drawable drawable) {
        // A ColorDrawable has a single color, so it becomes a one-state list on every API level.
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        // ColorStateListDrawable exists only from API 29; below that, and for any other drawable,
        // the result is null.
        if (Build.VERSION.SDK_INT < 29 || !(drawable instanceof ColorStateListDrawable)) {
            return null;
        }
        return ((ColorStateListDrawable) drawable).getColorStateList();
    }

    public static KTypeProjection invariantArgument(KType kType) {
        Intrinsics.checkNotNullParameter(kType, "type");
        return new KTypeProjection(KVariance.INVARIANT, kType);
    }

    public static void clipOutlineToPath(Outline outline, Path path) {
        int i = Build.VERSION.SDK_INT;
        // From API 30 the path is clipped directly. On 29 an IllegalArgumentException from the
        // clip is swallowed. Below 29 only convex paths are clipped, and other paths are skipped.
        if (i >= 30) {
            OutlineApi30.clip(outline, path);
        } else if (i >= 29) {
            try {
                OutlineApi29.clip(outline, path);
            } catch (IllegalArgumentException unused) {
            }
        } else if (path.isConvex()) {
            OutlineApi29.clip(outline, path);
        }
    }
}
