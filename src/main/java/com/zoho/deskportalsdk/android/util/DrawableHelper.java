/*
 * A fluent builder that holds a context, a colour and a drawable until tint() runs, so
 * withDrawable must come before tint(). If withColor is never called, the tint is colour 0. tint()
 * stores its result in a separate field, and get() hands back that tinted wrapper or the untouched
 * drawable.
 */
package com.zoho.deskportalsdk.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable: DrawableHelper.withContext(c).withColor(color).withDrawable(d).tint().get().
 */
public class DrawableHelper {

    private final Context context;
    private int color;
    private Drawable drawable;
    private Drawable wrappedDrawable;

    private DrawableHelper(Context context) {
        this.context = context;
    }

    public static DrawableHelper withContext(Context context) {
        return new DrawableHelper(context);
    }

    public DrawableHelper withColor(int color) {
        this.color = color;
        return this;
    }

    public DrawableHelper withDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    /**
     * Tints a copy of the drawable, so other users of the same resource keep their colour.
     */
    public DrawableHelper tint() {
        wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrappedDrawable, color);
        return this;
    }

    public Drawable get() {
        // Before tint() has run, this returns the drawable exactly as it was given, untinted.
        return wrappedDrawable != null ? wrappedDrawable : drawable;
    }
}
