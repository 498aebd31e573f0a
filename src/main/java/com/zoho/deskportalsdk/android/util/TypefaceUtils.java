package com.zoho.deskportalsdk.android.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * The font the SDK's screens use: the font file an app names in the configuration ("font", a path
 * in its assets), else the system default.
 */
public class TypefaceUtils {

    public static boolean isLoaded = false;
    private static Typeface typeface = Typeface.DEFAULT;

    public static void load(AssetManager assets, String fontPath) {
        typeface = Typeface.createFromAsset(assets, fontPath);
        isLoaded = true;
    }

    public static void setDefaultFont() {
        typeface = Typeface.DEFAULT;
        isLoaded = true;
    }

    public static Typeface getTypeface() {
        return typeface;
    }
}
