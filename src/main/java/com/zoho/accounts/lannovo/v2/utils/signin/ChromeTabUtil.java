/*
 * Opens a URL in a Custom Tab when a supporting browser's service can be bound, and in the app's
 * WebViewActivity otherwise. The constructor binds at once. On connection, the client is stored,
 * the caller is notified, the browser is warmed up and the URL is pre-announced through a lazily
 * created session. launchChromeTab builds an intent on that session and falls back to the web view
 * if no activity can open it. The client and session are shared state, cleared on disconnect and
 * by unBind.
 */
package com.zoho.accounts.lannovo.v2.utils.signin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.config.ChromeTabActivity;
import com.zoho.accounts.lannovo.v2.config.WebViewActivity;
import com.zoho.accounts.lannovo.v2.model.CustomTabBrowser;
import com.zoho.accounts.lannovo.v2.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class ChromeTabUtil {
    private String url;
    private CustomTabsSession session;
    private CustomTabsClient tabClient;
    private CustomTabsServiceConnection connection;
    /**
     * This package is used when it supports custom tabs, and also when no supporting browser is
     * found.
     */
    private static final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    private Activity activity;
    private ServiceCallback callback;

    /**
     * Receives the bound client and any disconnection. connected is called before warmup and the
     * prefetch.
     */
    public interface ServiceCallback {

        void connected(CustomTabsClient mClient);

        void disconnected();

    }

    public ChromeTabUtil(Activity act, String url, ServiceCallback callback) {
        this.activity = act;
        this.url = url;
        this.callback = callback;
        bind();

    }



    /**
     * Creates one session per bound client and reuses it afterwards. Returns null while no client
     * is bound.
     */
    private CustomTabsSession getSession() {
        if (tabClient == null) {
            session = null;

        } else if (session == null) {
            session = tabClient.newSession(new CustomTabsCallback() {
                @Override
                public void onNavigationEvent(int navigationEvent, Bundle extras) {
                    if (extras != null) Log.e("getSession", extras.toString());
                }
            });
        }
        return session;
    }

    private void bind() {
        // Skips binding while a client is already held, so repeated calls do not rebind.
        if (tabClient != null) {
            return;
        }
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                tabClient = client;
                callback.connected(tabClient);
                tabClient.warmup(0);
                // Any failure while prefetching, such as a null session, is ignored. The tab can
                // still be launched later.
                try {
                    CustomTabsSession session = getSession();
                    Uri urlToLoad = Uri.parse(url);
                    session.mayLaunchUrl(urlToLoad, null, null);
                } catch (Exception e) {

                }


            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                tabClient = null;
                session = null;
                callback.disconnected();

            }
        };

        String packageName;

        List<CustomTabBrowser> supportedBrowsers = getCustomTabsPackages(activity);
        // Chrome is chosen if it is listed or the list is empty. Otherwise the browser flagged as
        // default is used, or else the first entry. Example: a list holding a browser A and a
        // default browser B gives B.
        if (supportedBrowsers.size() == 0 || supportedBrowsers.contains(new CustomTabBrowser(CUSTOM_TAB_PACKAGE_NAME))) {
            packageName = CUSTOM_TAB_PACKAGE_NAME;
        } else {
            packageName = getOtherBrowser(supportedBrowsers);
        }


        // If binding fails, the connection is dropped, the hosting activity is marked as closed by
        // the user and finished, and the web view opens the URL instead. This path requires the
        // activity to be a ChromeTabActivity, and a null pointer here is swallowed.
        boolean ok = CustomTabsClient.bindCustomTabsService(activity, packageName, connection);
        if (!ok) {
            try {
                unBind();
                connection = null;
                if (activity != null) {
                    ((ChromeTabActivity) activity).setUserClosing();
                    activity.finish();

                }
                launchWebView(activity, url);
            } catch (NullPointerException ignored) {

            }

        }

    }

    /**
     * Returns the first browser marked default, or the first entry if none is. The caller passes
     * it only a non-empty list.
     */
    private String getOtherBrowser(List<CustomTabBrowser> supportedCustomTabBrowsers) {
        String PI = supportedCustomTabBrowsers.get(0).getPackageName();
        for (CustomTabBrowser b :
                supportedCustomTabBrowsers) {

            if (b.isDefault()) {
                PI = b.getPackageName();
                break;
            }

        }
        return PI;

    }

    /**
     * Lists browsers that both handle an https view intent and export the custom tabs service,
     * flagging the one that is the default handler. If no default handler resolves, the list comes
     * back empty, which makes bind use Chrome.
     */
    private static ArrayList<CustomTabBrowser> getCustomTabsPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<CustomTabBrowser> AllPackageList = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example"));
        List<ResolveInfo> activitiesList;
        // From API 23, MATCH_ALL returns every handler instead of only those in the default
        // category.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activitiesList = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        } else {
            activitiesList = pm.queryIntentActivities(intent, 0);

        }

        String defaultViewHandlerPackageName = null;
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (defaultViewHandlerInfo != null && defaultViewHandlerInfo.activityInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;

        }
        if (defaultViewHandlerPackageName == null) return AllPackageList;

        for (ResolveInfo info : activitiesList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);

            if (pm.resolveService(serviceIntent, 0) != null) {

                if (defaultViewHandlerPackageName.equals(info.activityInfo.packageName)) {
                    AllPackageList.add(new CustomTabBrowser(info.activityInfo.packageName, true));
                } else {
                    AllPackageList.add(new CustomTabBrowser(info.activityInfo.packageName));

                }
            }

        }
        return AllPackageList;

    }


    /**
     * Does nothing when no connection was created. Otherwise it unbinds and clears the client and
     * session but keeps the connection object.
     */
    public void unBind() {
        if (connection == null)
            return;
        activity.unbindService(connection);
        tabClient = null;
        session = null;

    }

    /**
     * Shows the page title and tints the toolbar with the app's primary color.
     */
    private CustomTabsIntent buildCustomTabsIntent() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(getSession());
        builder.setShowTitle(true);
        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.primary));

        return builder.build();
    }

    public void launchChromeTab() {
        launchChromeTab(false);
    }

    /**
     * With useWebView false, opens a Custom Tab. An ActivityNotFoundException sends the URL to the
     * web view instead.
     */
    private void launchChromeTab(boolean useWebView) {
        try {
            if (!useWebView) {
                CustomTabsIntent customTabsIntent = buildCustomTabsIntent();
                Uri bookUri = Uri.parse(url);
                customTabsIntent.launchUrl(activity, bookUri);

            } else {
                launchWebView(activity, url);

            }

        } catch (ActivityNotFoundException e) {
            Log.e("ANotFoundExcpt", e.getMessage() + " Fallback to webview");
            launchWebView(activity, url);
        }
    }

    /**
     * Starts the web view for a result with request code 1 and the URL under EXTRA_URL, so the
     * calling activity gets the outcome in onActivityResult.
     */
    private void launchWebView(Activity context, String URL) {

        Intent intent1 = new Intent(context, WebViewActivity.class);
        intent1.putExtra("EXTRA_URL", URL);
        context.startActivityForResult(intent1, 1);

    }

}
