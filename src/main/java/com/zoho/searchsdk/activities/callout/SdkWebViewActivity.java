package com.zoho.searchsdk.activities.callout;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zoho.search.android.client.model.search.metadata.WebsiteMetaData;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel;

/**
 * The base of the callouts that show a result in a web view (website and connector results): the
 * toolbar with the result's title, the web view with a progress bar until its page has loaded,
 * and a message in their place when there is nothing to show. It reads which result it shows
 * (service, portal and position) from the "bundle" extra the result's click listener puts.
 */
public class SdkWebViewActivity extends AppCompatActivity {

    protected WebView content;
    protected ProgressBar progressBar;
    protected String serviceName;
    protected String portal;
    protected int position;
    protected WebsiteResultViewModel websiteResultViewModel;
    protected WebsiteMetaData websiteMetaData;

    private ZOSTextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchsdk_activity_sdk_webview);
        if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        content = findViewById(R.id.content);
        progressBar = findViewById(R.id.progress_bar);
        messageView = findViewById(R.id.message);
        content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            position = bundle.getInt("position");
            serviceName = bundle.getString("service_name");
            portal = bundle.getString("portal_id");
        }
    }

    protected void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Shows the message in place of the web view.
     */
    protected void showError(String message) {
        progressBar.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    protected void showNoPreviewAvailable() {
        showError(getString(R.string.searchsdk_error_no_preview_available));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
