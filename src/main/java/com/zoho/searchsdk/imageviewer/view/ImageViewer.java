/*
 * Shows one image full screen in an ImageView built in code. It reads the "url" extra, asks
 * ImageViewerSDK for a token and, once one arrives, loads the url with Glide and an Authorization
 * header. The token callbacks post their work to the UI thread, and a token error or a missing url
 * closes the activity.
 */
package com.zoho.searchsdk.imageviewer.view;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.zoho.searchsdk.imageviewer.ImageViewerSDK;
import com.zoho.searchsdk.imageviewer.auth.ImageSDKTokenFetchCallback;

/**
 * Shows one image full screen. The image is read from the "url" extra and fetched with the token of
 * the auth provider given to {@link ImageViewerSDK#initialize(String)}; the "images" extra carries
 * the images the caller has.
 */
public class ImageViewer extends AppCompatActivity {

    private ImageView imageView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);

        url = getIntent().getStringExtra("url");
        // Without a url there is nothing to show, so the activity closes before any token is asked
        // for.
        if (url == null) {
            finish();
            return;
        }
        ImageViewerSDK.getInstance(getApplicationContext()).getTokenWithCallback(new ImageSDKTokenFetchCallback() {
            @Override
            public void onTokenFetched(final String token) {
                // The callback may arrive on another thread; views and finish() must be used on
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadImage(token);
                    }
                });
            }

            @Override
            public void onTokenFetchError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        });
    }

    private void loadImage(String token) {
        // The token can arrive after the user has left; Glide does not start loads for a destroyed
        // activity.
        if (isFinishing()) {
            return;
        }
        // The header value is "Zoho-oauthtoken " followed by the token.
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Authorization", "Zoho-oauthtoken " + token)
                .build());
        Glide.with(this).load(glideUrl).into(imageView);
    }
}
