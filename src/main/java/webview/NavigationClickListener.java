package webview;

import android.view.View;

import com.zoho.accounts.lannovo.v2.config.WebViewActivity;

/**
 * Clicks on WebViewActivity's controls: code 0 is the toolbar's back icon, code 1 a tap on the
 * error view, which retries the page.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public final int code;

    public NavigationClickListener(WebViewActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (this.code == 0) {
            this.activity.onBackPressed();
            return;
        }
        this.activity.showError(false);
        this.activity.webView.loadUrl(this.activity.url);
    }
}
