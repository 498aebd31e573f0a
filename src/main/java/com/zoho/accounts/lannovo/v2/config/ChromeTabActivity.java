/*
 * Opens the login URL, or a reauth URL when asked, in a Custom Tab, and falls back to
 * WebViewActivity when no tab service can be bound. onCreate fills a CustomTabsState with this
 * activity, the URL and a callback wrapper. It then collects the browser packages that both handle
 * a web VIEW intent and export the custom tabs service, picks one and binds to it. The state is
 * kept in a field so that onDestroy can unbind it. onResume ends the activity with an OK result
 * once returnedFromTab has been set.
 */
package com.zoho.accounts.lannovo.v2.config;

import app.prefs.PrefsHelper;

import auth.signin.CustomTabsConnection;
import auth.signin.CustomTabsState;

import app.model.TaggedWrapper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;

import app.secret.TpaSecretHelper;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;

import host.ActivityHost;

import app.model2.ChromeServiceCandidate;

import auth.signin.LoginUrlProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChromeTabActivity extends ActivityHost {
    /**
     * Holds the state built in onCreate so that onDestroy can release its service binding; it
     * stays null if onCreate returned early on a close request.
     */
    public CustomTabsState connection = null;
    /**
     * Read only in onResume; while it is true, each resume reports RESULT_OK and finishes the
     * activity.
     */
    public boolean returnedFromTab = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_transparent);
        // The login URL is the default target; it is replaced below by a reauth URL built from the
        // inc_token extra when the reauth extra is true.
        String loginURL = LoginUrlProvider.INSTANCE.getLoginURL();
        Context lannoVoApplication = LannoVoApplication.getAppContext();
        TpaSecretHelper.getInstance();
        // Writes false under lock_screen_on before the close check, so the flag is cleared even
        // when the activity closes at once.
        PrefsHelper.put(PrefsHelper.getPrefs(TpaSecretHelper.getLannoVoApplication()), "lock_screen_on", Boolean.FALSE);
        if (getIntent().getBooleanExtra("reauth", false)) {
            loginURL = LoginUrlProvider.INSTANCE.reauthUrl(getIntent().getStringExtra("inc_token"));
        }
        boolean booleanExtra = getIntent().getBooleanExtra("close chrome tab activity", false);
        // A close request finishes before any state or binding exists, which leaves the connection
        // field null, so onDestroy has nothing to unbind.
        if (booleanExtra) {
            finish();
            return;
        }
        TaggedWrapper taggedWrapper = new TaggedWrapper(this, 6);
        CustomTabsState customTabsState = new CustomTabsState();
        customTabsState.activity = this;
        customTabsState.url = loginURL;
        customTabsState.callbackHolder = taggedWrapper;
        // The binding setup below runs only while the state has no client.
        if (customTabsState.client == null) {
            customTabsState.connection = new CustomTabsConnection(customTabsState);
            PackageManager packageManager = getPackageManager();
            ArrayList arrayList = new ArrayList();
            // A VIEW intent for a plain https page is only a probe that makes the package manager
            // list the installed browsers.
            Uri parse = Uri.parse("https://www.vendor.example");
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // Flag 131072 (MATCH_ALL) lists every handler, while resolveActivity with 65536
            // (MATCH_DEFAULT_ONLY) gives the default handler; without a default, or with no
            // package name on it, the candidate list stays empty.
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 131072);
            ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 65536);
            if (resolveActivity != null) {
                ActivityInfo activityInfo = resolveActivity.activityInfo;
                if (activityInfo != null) {
                    String str = activityInfo.packageName;
                    if (str != null) {
                        // A handler is kept only if its package also resolves the custom tabs
                        // service action, and the kept one whose package equals the default's is
                        // marked isDefault.
                        for (ResolveInfo resolveInfo : queryIntentActivities) {
                            Intent intent2 = new Intent();
                            intent2.setAction("android.support.customtabs.action.CustomTabsService");
                            intent2.setPackage(resolveInfo.activityInfo.packageName);
                            if (packageManager.resolveService(intent2, 0) != null) {
                                if (str.equals(resolveInfo.activityInfo.packageName)) {
                                    ChromeServiceCandidate chromeServiceCandidate = new ChromeServiceCandidate();
                                    chromeServiceCandidate.isDefault = true;
                                    chromeServiceCandidate.packageName = resolveInfo.activityInfo.packageName;
                                    arrayList.add(chromeServiceCandidate);
                                } else {
                                    arrayList.add(new ChromeServiceCandidate(resolveInfo.activityInfo.packageName));
                                }
                            }
                        }
                    }
                }
            }
            // Prefer Chrome; otherwise the default browser among custom-tab capable ones, else the first one
            String str2 = "com.android.chrome";
            // The contains check depends on ChromeServiceCandidate equality. Example: with
            // candidates [B, A(default)] and no com.android.chrome among them, str2 starts as B,
            // and the loop then picks A. With an empty list, or a list that holds
            // com.android.chrome, str2 stays com.android.chrome.
            if (arrayList.size() != 0 && !arrayList.contains(new ChromeServiceCandidate("com.android.chrome"))) {
                str2 = ((ChromeServiceCandidate) arrayList.get(0)).packageName;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ChromeServiceCandidate chromeServiceCandidate2 = (ChromeServiceCandidate) it.next();
                    ChromeServiceCandidate chromeServiceCandidate3 = chromeServiceCandidate2;
                    if (chromeServiceCandidate3.isDefault) {
                        str2 = chromeServiceCandidate3.packageName;
                        break;
                    }
                }
            }
            // When the bind call returns false, the connection is released and the same URL opens
            // in WebViewActivity under request code 1.
            if (!CustomTabsClient.bindCustomTabsService(this, str2, customTabsState.connection)) {
                try {
                    CustomTabsConnection customTabsConnection = customTabsState.connection;
                    if (customTabsConnection != null) {
                        // Unbinding and clearing client and session means nothing keeps using the
                        // failed binding; the connection is cleared in every case.
                        customTabsState.activity.unbindService(customTabsConnection);
                        customTabsState.client = null;
                        customTabsState.session = null;
                    }
                    customTabsState.connection = null;
                    finish();
                    String url = customTabsState.url;
                    Intent intent3 = new Intent(this, WebViewActivity.class);
                    intent3.putExtra("EXTRA_URL", url);
                    startActivityForResult(intent3, 1);
                } catch (NullPointerException unused) {
                }
            }
        }
        // The state is stored even after the fallback; its connection is then null, so onDestroy
        // skips the unbind.
        this.connection = customTabsState;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CustomTabsState customTabsState = this.connection;
        // The teardown here matches the onCreate fallback: unbind only if a connection is still
        // held, then drop the client and session.
        if (customTabsState != null) {
            CustomTabsConnection customTabsConnection = customTabsState.connection;
            if (customTabsConnection != null) {
                customTabsState.activity.unbindService(customTabsConnection);
                customTabsState.client = null;
                customTabsState.session = null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.returnedFromTab) {
            // -1 is RESULT_OK, which tells the caller that the tab flow finished.
            setResult(-1);
            finish();
        }
    }
}
