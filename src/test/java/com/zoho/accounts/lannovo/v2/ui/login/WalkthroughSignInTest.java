package com.zoho.accounts.lannovo.v2.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;


import app.auth.flow.AppShortcuts;
import app.callbacks2.ActivityResultListener;
import app.login.ApiClientFactory;
import app.login.LoginHelper;
import app.oauth.OAuthAction;
import app.prefs.PrefsHelper;

import zennonix.feedback.FeedbackBuffer;

import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.ui.common.HandleRedirectionActivity;
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.AccountsServer;

/** Sign in from the walkthrough: the accounts server's page, its redirect back, the stored account. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the refused sign-in first, on a device no one has signed in on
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
        WalkthroughActivity walkthrough = SignedIn.signIn(server, "10001", "ada@example.com", "Ada");
        ZohoUser user = LannoVoDbHelper.findUserByZuid("10001");
        Intent next = Shadows.shadowOf(walkthrough).getNextStartedActivity();
        assertNotNull("the account is stored; the app's sign-in log: " + FeedbackBuffer.logs, user);
        assertEquals("ada@example.com", user.getEmailId());
        assertNotNull("the app moves on after the sign-in; log: " + FeedbackBuffer.logs, next);
        // A first sign-in (the server's launch sync: setup not completed, no MFA) goes on to the
        // password-less setup, and the walkthrough closes.
        assertEquals(PasswordLessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("VIA_LOGIN", false));
        assertTrue(walkthrough.isFinishing());
        assertEquals("10001", PrefsHelper.getPrefs(walkthrough).getString("current_user_zuid", ""));
        // The device's calls after the sign-in (its launch sync) carry its signature, made with the key pair it
        // keeps in the device's key store and verified with the public key it registered.
        assertTrue(server.signedCalls("fcm.device-10001") > 0);

        // A later launch sync on a device whose id is blank, with no device token in the cached launch sync
        // either, ends as a failed sync.
        user.setDeviceId("");
        user.setRegisteredToken(false);
        user.setSyncData(null);
        LannoVoDbHelper.updateUser(user);
        String[] failure = new String[1];
        new LoginHelper().launchSync(walkthrough, false, new ActivityResultListener() {
            @Override
            public void onActivityResult2(OAuthAction action, String message, Intent intent) {
                failure[0] = action + ": " + message;
            }

            @Override
            public void onNewIntent2(OAuthAction action, Intent intent) {
            }
        });
        for (int i = 0; i < 100 && failure[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(OAuthAction.LAUNCH_SYNC + ": "
                + walkthrough.getString(com.zoho.accounts.lannovo.R.string.oa_auth_failure_msg), failure[0]);
    }

    @Test
    public void aRefusedCodeShowsItsMessageAndStoresNoAccount() throws Exception {
        WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        walkthrough.findViewById(com.zoho.accounts.lannovo.R.id.nextButton).performClick();
        ShadowLooper.idleMainLooper();
        Uri redirect = Uri.parse("lannovo://oauthredirect").buildUpon()
                .appendQueryParameter("code", "code.refused")
                .appendQueryParameter("location", "us")
                .appendQueryParameter("accounts-server", server.baseUrl())
                .build();
        Robolectric.buildActivity(HandleRedirectionActivity.class,
                new Intent(Intent.ACTION_VIEW, redirect)).setup();
        // The server refuses the code: the sign-in failure dialog shows, no account is stored, nothing moves on.
        android.widget.TextView emailLabel = null;
        for (int i = 0; i < 100 && emailLabel == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            Dialog dialog = ShadowDialog.getLatestDialog();
            emailLabel = dialog == null || !dialog.isShowing() ? null
                    : dialog.findViewById(com.zoho.accounts.lannovo.R.id.id_2131362503);
        }
        assertNotNull("the sign-in failure dialog shows; log: " + FeedbackBuffer.logs, emailLabel);
        assertEquals(walkthrough.getString(com.zoho.accounts.lannovo.R.string.login_failure_email) + " *",
                emailLabel.getText().toString());
        assertNull(LannoVoDbHelper.findUserByZuid("10001"));
        assertEquals("", PrefsHelper.getPrefs(walkthrough).getString("current_user_zuid", ""));
        assertFalse(walkthrough.isFinishing());
    }
}
