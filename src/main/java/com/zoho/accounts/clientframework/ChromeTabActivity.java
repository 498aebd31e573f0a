package com.zoho.accounts.clientframework;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens the sign-in page (extra "com.zoho.accounts.url") in a custom tab of the given colour
 * (extra "com.zoho.accounts.color"); IAMClientSDK.handleRedirection finishes it once the accounts
 * server has redirected back. Coming back to it without a redirection means the user closed the
 * page: the sign-in is reported as cancelled.
 */
public class ChromeTabActivity extends Activity {

    private boolean tabOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IAMClientSDK.setChromeTabActivity(this);
        if (savedInstanceState == null) {
            String url = getIntent().getStringExtra("com.zoho.accounts.url");
            int color = getIntent().getIntExtra("com.zoho.accounts.color", 0);
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(color).build())
                    .build();
            customTabsIntent.launchUrl(this, Uri.parse(url));
        } else {
            tabOpened = savedInstanceState.getBoolean("tabOpened");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("tabOpened", tabOpened);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tabOpened) {
            IAMTokenCallback callback = IAMClientSDK.getTokenCallback();
            if (callback != null) {
                callback.onTokenFetchFailed(IAMErrorCodes.user_cancelled);
            }
            finishActivity();
        }
        tabOpened = true;
    }

    void finishActivity() {
        IAMClientSDK.setChromeTabActivity(null);
        finish();
    }
}
