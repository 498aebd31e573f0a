package com.zoho.accounts.lannovo.v2.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;


import app.auth.flow.AppShortcuts;
import app.login.ApiClientFactory;
import app.prefs.PrefsHelper;

import zennonix.feedback.FeedbackBuffer;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.ui.common.HandleRedirectionActivity;
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.AccountsServer;

/** Sign in from the walkthrough: the accounts server's page, its redirect back, the stored account. */
@RunWith(RobolectricTestRunner.class)
public class WalkthroughSignInTest {
    private AccountsServer server;

    @Before
    public void startServer() throws Exception {
        server = new AccountsServer();
        System.setProperty(ApiClientFactory.BASE_URL_PROPERTY, server.baseUrl() + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void signInStoresTheAccountAndMovesOn() throws Exception {
        AppShortcuts.feedbackEnabled = true;
        // The device is online: its network reaches the internet (the server here is on 127.0.0.1).
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // The push token Firebase Messaging gave this device earlier (GCMService.onNewToken keeps it).
        PrefsHelper.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("fcm_id", "fcm.device-1").commit();
        // The app is signed, as an installed one is: its device key chain (which signs the requests
        // after sign-in) is set up with the signing certificate, as the app does at start.
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = packageManager.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS
                        | PackageManager.GET_PROVIDERS | PackageManager.GET_SIGNATURES);
        try (java.io.InputStream in = getClass().getResourceAsStream("app-signing.der")) {
            info.signatures = new Signature[] {new Signature(in.readAllBytes())};
        }
        Shadows.shadowOf(packageManager).installPackage(info);
        new MyZohoUtil().checkAndSetupKeyChain();
        WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        walkthrough.findViewById(R.id.nextButton).performClick();
        ShadowLooper.idleMainLooper();

        // The sign-in page opens in the browser; the user signs in there.
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent page = app.getNextStartedActivity();
        assertNotNull("the sign-in page opens", page);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        String code = server.issueCode("10001", "ada@example.com", "Ada");

        // The server redirects back to the app with the code.
        Uri redirect = Uri.parse("lannovo://oauthredirect").buildUpon()
                .appendQueryParameter("code", code)
                .appendQueryParameter("location", "us")
                .appendQueryParameter("accounts-server", server.baseUrl())
                .build();
        Robolectric.buildActivity(HandleRedirectionActivity.class, new Intent(Intent.ACTION_VIEW, redirect)).setup();

        Intent next = null;
        ZohoUser user = null;
        for (int i = 0; i < 300 && (next == null || user == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            if (user == null) {
                user = LannoVoDbHelper.findUserByZuid("10001");
            }
            if (next == null) {
                next = Shadows.shadowOf(walkthrough).getNextStartedActivity();
            }
        }
        assertNotNull("the account is stored; the app's sign-in log: " + FeedbackBuffer.logs, user);
        assertEquals("ada@example.com", user.getEmailId());
        assertNotNull("the app moves on after the sign-in; log: " + FeedbackBuffer.logs, next);
        // A first sign-in (the server's launch sync: setup not completed, no MFA) goes on to the
        // password-less setup, and the walkthrough closes.
        assertEquals(PasswordLessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("VIA_LOGIN", false));
        assertTrue(walkthrough.isFinishing());
        assertEquals("10001", PrefsHelper.getPrefs(walkthrough).getString("current_user_zuid", ""));
    }
}
