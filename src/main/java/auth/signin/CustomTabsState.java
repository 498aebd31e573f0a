/*
 * Mutable holder shared between CustomTabsConnection and the tab activity. It keeps the URL to
 * pre-fetch, the bound client, the lazily made session, and the callbackHolder whose target is the
 * tab activity. None of these fields is synchronized.
 */
package auth.signin;

import app.model.TaggedWrapper;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

import com.zoho.accounts.lannovo.v2.config.ChromeTabActivity;

public final class CustomTabsState {
    public String url;

    @Nullable
    public CustomTabsClient client;

    @Nullable
    public CustomTabsSession session;

    @Nullable
    public CustomTabsConnection connection;
    public TaggedWrapper callbackHolder;
    public ChromeTabActivity activity;
}
