package com.zoho.accounts.lannovo.v2.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zoho.accounts.lannovo.host.AppProcess;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.gcm.GCMService;
import com.zoho.accounts.zohoaccounts.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.AccountsServer;
import standin.SsoPart;

/**
 * Single sign-on: another app of the user's asks for the account; the server's push reaches the device, the app
 * enables SSO on the server with the push's token and puts the account in Android's AccountManager, where the other
 * app finds it and its token. A token the server did not send is refused and leaves SSO off.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleSignOnTest {
    @Test
    public void anotherAppGetsTheSignedInAccountOnceSsoIsEnabled() throws Exception {
        SsoPart sso = new SsoPart();
        AccountsServer server = new AccountsServer().add(sso);
        try {
            AppProcess.start();
            Application app = RuntimeEnvironment.getApplication();
            SignedIn.signIn(server, "10001", "ada@example.com", "Ada");
            AccountManager accounts = AccountManager.get(app);
            // The user is in the other app: this one is in the background when the server's push comes.
            AppProcess.background();

            // A push whose token the server never sent: refused, no account for other apps.
            deliver(SsoPart.push("10001", "sso.forged"));
            waitFor(() -> false, 20);
            assertFalse(sso.enabled("10001"));
            assertEquals(0, accounts.getAccountsByType("com.zoho.accounts.lannovo").length);

            // Another app asks for the account: the server's push is answered, SSO is on, the account is shared.
            deliver(sso.ssoRequest("10001"));
            waitFor(() -> LannoVoDbHelper.findUserByZuid("10001").isSSOEnabled(), 200);
            assertTrue(sso.enabled("10001"));
            Account[] shared = accounts.getAccountsByType("com.zoho.accounts.lannovo");
            assertEquals(1, shared.length);
            assertEquals("ada@example.com", shared[0].name);
            assertEquals("10001", accounts.getUserData(shared[0], "zuid"));
            Bundle token = accounts.getAuthToken(shared[0], "refresh_token", null, false, null, null).getResult();
            assertEquals(DBHelper.getToken("10001", "RT").getToken(), token.getString(AccountManager.KEY_AUTHTOKEN));
        } finally {
            server.stop();
        }
    }

    /** Firebase delivers the server's push to the app's messaging service. */
    private static void deliver(String push) {
        Bundle data = new Bundle();
        data.putString("notification", push);
        Robolectric.buildService(GCMService.class).create().get().onMessageReceived(new RemoteMessage(data));
        ShadowLooper.idleMainLooper();
    }

    private static void waitFor(java.util.function.BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
