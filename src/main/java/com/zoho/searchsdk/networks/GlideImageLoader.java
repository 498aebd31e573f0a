package com.zoho.searchsdk.networks;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaderFactory;
import com.bumptech.glide.load.model.LazyHeaders;
import com.zoho.search.android.client.ZSClientSDK;

/**
 * Loads the pictures of results, contacts and users (served by Zoho with the user's OAuth token)
 * into their views with Glide. The token is asked for on Glide's loading thread.
 */
public class GlideImageLoader {

    private static Object getModel(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Authorization", new LazyHeaderFactory() {
                    @Override
                    public String buildHeader() {
                        return "Zoho-oauthtoken " + ZSClientSDK.getToken();
                    }
                })
                .build());
    }

    public static void loadImage(String url, ImageView imageView, Context context) {
        Glide.with(context).load(getModel(url)).into(imageView);
    }

    public static void loadCircularImage(String url, ImageView imageView, Context context) {
        Glide.with(context).load(getModel(url)).circleCrop().into(imageView);
    }
}
