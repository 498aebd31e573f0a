/*
 * Picks the external app cache directory when one is available, otherwise the internal one, and
 * uses a Mobilisten subfolder in it. The folder is created on construction and again on access if
 * it has been removed.
 */
package com.zoho.livechat.android.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class FileCache {

    private File cacheDir;

    public FileCache(Context context) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && context.getExternalCacheDir() != null) {
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }

        cacheDir = new File(cacheDir, "Mobilisten");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public File getCacheDir() {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

}
