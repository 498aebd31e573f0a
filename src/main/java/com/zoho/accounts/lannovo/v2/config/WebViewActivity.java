/*
 * Shows the page named by the EXTRA_URL extra in a WebView that has JavaScript and DOM storage
 * turned on. The toolbar with a back icon appears only when the toolbar_visible extra is true;
 * otherwise the toolbar and any action bar are hidden. An error panel, which starts hidden and is
 * clickable, can take the WebView's place. showError swaps between the two views and records which
 * one is showing in errorShown. The back key always ends the activity with RESULT_OK.
 */
package com.zoho.accounts.lannovo.v2.config;

import app.paywall.DrawableLoader;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zoho.accounts.lannovo.R;

import webview.NavigationClickListener;
import webview.WebViewClientImpl;

import host.ActivityHost;

public class WebViewActivity extends ActivityHost {
    public String url;
    public WebView webView = null;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public TextView errorText;
    public boolean errorShown;

    /**
     * Passed as the tag of the toolbar's NavigationClickListener; the error panel's listener gets
     * tag 1 instead.
     */
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onBackPressed() {
        // Back always reports -1 (RESULT_OK), even when no page loaded.
        setResult(-1);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        this.webView = (WebView) findViewById(R.id.homeWebView);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.errorLayout = (LinearLayout) findViewById(R.id.webViewErrorlayout);
        this.errorText = (TextView) findViewById(R.id.webViewError);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.url = getIntent().getStringExtra("EXTRA_URL");
        // toolbar_visible defaults to false, so without this extra the toolbar is set to GONE (8)
        // and the action bar is hidden if there is one.
        if (getIntent().getBooleanExtra("toolbar_visible", false)) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationIcon(DrawableLoader.loadDrawable(this, R.drawable.ic_back_filled));
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this, INITIAL_VALUE));
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            toolbar.setVisibility(8);
        }
        // JavaScript and DOM storage are turned on before the first load, so the page gets them
        // from its first request.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        // The error panel's listener uses tag 1, and the panel starts GONE until showError(true)
        // reveals it.
        this.errorLayout.setOnClickListener(new NavigationClickListener(this, 1));
        this.errorLayout.setVisibility(8);
        // The client is attached before loadUrl so that it also sees the first navigation.
        this.webView.setWebViewClient(new WebViewClientImpl(this));
        this.webView.loadUrl(this.url);
    }

    /**
     * show=true hides the WebView (GONE, 8) and shows the panel (VISIBLE, 0) with a generic
     * try-later message; show=false does the reverse and leaves the error text in place.
     */
    public final void showError(boolean show) {
        if (show) {
            this.errorShown = true;
            this.webView.setVisibility(8);
            this.errorLayout.setVisibility(0);
            this.errorText.setText(getString(R.string.something_wrong_try_later));
            return;
        }
        this.errorShown = false;
        this.webView.setVisibility(0);
        this.errorLayout.setVisibility(8);
    }
}
