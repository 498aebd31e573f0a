/*
 * When the Custom Tabs service binds, the client is stored in the shared CustomTabsState and the
 * tab activity's URL is opened in a Custom Tab. If no activity can handle it, WebViewActivity
 * opens the URL instead. The browser is then warmed up and the state's own URL is pre-fetched.
 * Before the service connects, the state's callbackHolder target must be a ChromeTabActivity whose
 * connection already carries the URL and host activity.
 */
package auth.signin;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import host.ActivityHost;

import androidx.core.content.ContextCompat;

import com.zoho.accounts.lannovo.v2.config.ChromeTabActivity;
import com.zoho.accounts.lannovo.v2.config.WebViewActivity;

public final class CustomTabsConnection extends CustomTabsServiceConnection {

    public final CustomTabsState holder;

    public CustomTabsConnection(CustomTabsState holder) {
        this.holder = holder;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
        holder.client = client;

        ChromeTabActivity tab = (ChromeTabActivity) holder.callbackHolder.target;

        String url = tab.connection.url;
        ActivityHost activity = tab.connection.activity;

        try {
            // Create the session lazily once a client is bound
            if (tab.connection.client == null) {
                // With no bound client the session is cleared; the builder below accepts a null
                // session, so the tab still opens without one.
                tab.connection.session = null;
            } else if (tab.connection.session == null) {
                tab.connection.session = tab.connection.client.newSession(new CustomTabsNavigationCallback());
            }

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(tab.connection.session);
            CustomTabsIntent customTabsIntent = builder
                    .setShowTitle(true)
                    .setToolbarColor(ContextCompat.getColor(activity, 2131101003))
                    .build();

            customTabsIntent.launchUrl(activity, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            e.getMessage();
            // Only ActivityNotFoundException is caught. Other launch failures propagate and skip
            // the warm-up and pre-fetch below.
            activity.startActivityForResult(new Intent(activity, WebViewActivity.class).putExtra("EXTRA_URL", url), 1);
        }

        tab.returnedFromTab = true;
        client.warmup(0L);

        try {
            // Create the session lazily once a client is bound
            if (holder.client == null) {
                holder.session = null;
            } else if (holder.session == null) {
                holder.session = holder.client.newSession(new CustomTabsNavigationCallback());
            }

            // Any failure here, including a session that could not be made, is swallowed, so
            // pre-fetching never undoes the launch above.
            holder.session.mayLaunchUrl(Uri.parse(holder.url), null, null);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // The session field is kept, so after a reconnect the existing session is reused rather
        // than recreated.
        holder.client = null;

        // Fails fast when the callback holder is missing
        holder.callbackHolder.getClass();
    }
}
