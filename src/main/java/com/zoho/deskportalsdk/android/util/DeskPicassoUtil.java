package com.zoho.deskportalsdk.android.util;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * The one Picasso the SDK loads its images (logos, photos) with, caching them in the app's
 * "picasso-cache" folder, which DeskFileHandler.clearDiskCache empties.
 */
public class DeskPicassoUtil {

    private static final long CACHE_SIZE = 20L * 1024 * 1024;
    private static DeskPicassoUtil instance;
    private final Picasso picasso;

    private DeskPicassoUtil(Context context) {
        File cacheDir = new File(context.getCacheDir(), "picasso-cache");
        picasso = new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(cacheDir, CACHE_SIZE))
                .build();
    }

    public static DeskPicassoUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DeskPicassoUtil(context.getApplicationContext());
        }
        return instance;
    }

    public Picasso getPicassoBuilder() {
        return picasso;
    }
}
