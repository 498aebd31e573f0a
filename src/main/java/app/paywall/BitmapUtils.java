/*
 * Converts a Drawable into a Bitmap scaled toward a requested size. The drawable's own bitmap is
 * returned when its config and size already fit; otherwise the drawable is drawn into a newly
 * allocated bitmap. loadModule resolves and constructs a class by name, and every path through it
 * ends in an exception.
 */
package app.paywall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.lang.reflect.InvocationTargetException;

/**
 * Drawable-to-bitmap conversion and module loading helpers.
 */
public abstract class BitmapUtils {

    /**
     * Convert a {@link Drawable} to a {@link Bitmap}.
     */
    public static Bitmap drawableToBitmap(
            Drawable drawable,
            Bitmap.Config config,
            L4.h_2 originalSize,
            L4.g_2 scale,
            boolean allowSize) {

        // The existing bitmap is reused when its config already fits and no scaling is needed.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // The wanted config is the caller's config, or ARGB_8888 when it is null or a hardware
            // config; reuse is considered only on an exact match.
            if (bitmapDrawable.getBitmap().getConfig() == (config != null && !ConfigUtils.isHardware(config) ? config : Bitmap.Config.ARGB_8888)) {
                // With allowSize set, the bitmap is returned without checking its size against the
                // request.
                if (allowSize) {
                    return bitmapDrawable.getBitmap();
                }
                int width = bitmapDrawable.getBitmap().getWidth();
                int height = bitmapDrawable.getBitmap().getHeight();
                // When originalSize equals L4.h_2.c, the bitmap's own dimensions act as the
                // target; otherwise originalSize's a and b fields are converted with scale.
                int safeWidth = Intrinsics.areEqual(originalSize, L4.h_2.c) ? width : P4.g_2.e(originalSize.a, scale);
                int safeHeight = Intrinsics.areEqual(originalSize, L4.h_2.c) ? height : P4.g_2.e(originalSize.b, scale);
                double scaleFactor = ScaleCalculator.calculateScale(width, height, safeWidth, safeHeight, scale);
                // A factor of exactly 1 means the bitmap already matches the target, so no copy is
                // made.
                if (scaleFactor == 1) {
                    return bitmapDrawable.getBitmap();
                }
            }
        }

        // mutate() keeps the bounds changes below from affecting other drawables that share this
        // one's constant state.
        drawable = drawable.mutate();
        Bitmap.Config[] validConfigs = P4.g_2.a;
        // Pixel size of a backing bitmap is preferred over intrinsic size; drawables that report
        // no intrinsic size (zero or negative) fall back to 512.
        int width = drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null ? ((BitmapDrawable) drawable).getBitmap().getWidth() : drawable.getIntrinsicWidth();
        int height = drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null ? ((BitmapDrawable) drawable).getBitmap().getHeight() : drawable.getIntrinsicHeight();
        if (width <= 0) {
            width = 512;
        }
        if (height <= 0) {
            height = 512;
        }

        int safeWidth = Intrinsics.areEqual(originalSize, L4.h_2.c) ? width : P4.g_2.e(originalSize.a, scale);
        int safeHeight = Intrinsics.areEqual(originalSize, L4.h_2.c) ? height : P4.g_2.e(originalSize.b, scale);
        double scaleFactor = ScaleCalculator.calculateScale(width, height, safeWidth, safeHeight, scale);
        // Example: a 1000x600 source with scaleFactor 0.5 rounds to a 500x300 bitmap.
        width = MathKt.roundToInt(scaleFactor * width);
        height = MathKt.roundToInt(scaleFactor * height);
        
        // A hardware config cannot back a software Canvas, so it is replaced with ARGB_8888 here
        // as well.
        Bitmap.Config safeConfig = config == null || ConfigUtils.isHardware(config) ? Bitmap.Config.ARGB_8888 : config;
        Bitmap result = Bitmap.createBitmap(width, height, safeConfig);
        
        // The original bounds are saved so they can be restored after drawing, leaving the
        // caller's drawable laid out as before.
        Rect bounds = drawable.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;

        drawable.setBounds(0, 0, width, height);
        Canvas canvas = new Canvas(result);
        drawable.draw(canvas);
        drawable.setBounds(left, top, right, bottom);
        
        return result;
    }

    public static void loadModule(String libEntry) {
        final Object instance;
        Class<?> clazz;
        try {
            // An unknown class name becomes an IllegalArgumentException that keeps the lookup
            // failure as its cause.
            clazz = Class.forName(libEntry);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            // The class needs an accessible no-argument constructor. Each reflective failure is
            // passed to throwModuleInstantiationError, which always throws, so the return
            // statements after it are never reached.
            instance = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwModuleInstantiationError(clazz, e);
            return;
        } catch (IllegalAccessException e) {
            throwModuleInstantiationError(clazz, e);
            return;
        } catch (NoSuchMethodException e) {
            throwModuleInstantiationError(clazz, e);
            return;
        } catch (InvocationTargetException e) {
            throwModuleInstantiationError(clazz, e);
            return;
        }

        // Any loaded instance is rejected
        throw new RuntimeException(app.text.TagErrorFormatter.format(instance, "Expected instanceof GlideModule, but found: "));
    }

    /**
     * Wraps the reflective failure in a RuntimeException whose message names the class.
     */
    public static void throwModuleInstantiationError(Class clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
