package com.zoho.accounts.lannovo.host;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import app.auth.flow.AccountSessionHelper;

import com.google.firebase.messaging.RemoteMessage;
import com.zoho.accounts.lannovo.v2.gcm.GCMService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.AccountsServer;
import standin.SsoPart;

/**
 * Another app of the user's on the device, which signs in with the account this app holds (single sign-on, the
 * start's {@code -Dsso=on}): the user goes to it, it asks the server for the account, whose push reaches this app,
 * then asks Android's AccountManager for the account and its token; what it got is printed.
 */
public final class OtherApp {
    /** The account type of the app's accounts for other apps (res/xml/authenticator.xml). */
    private static final String TYPE = "com.zoho.accounts.lannovo";

    private OtherApp() {
    }

    public static void signOn(AccountsServer server) throws Exception {
        String zuid = AccountSessionHelper.getCurrentZuid();
        // The user is in the other app: this one is in the background when the server's push comes.
        AppProcess.background();
        Bundle data = new Bundle();
        data.putString("notification", server.part(SsoPart.class).ssoRequest(zuid));
        Robolectric.buildService(GCMService.class).create().get().onMessageReceived(new RemoteMessage(data));
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 200 && accounts.getAccountsByType(TYPE).length == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        System.out.println("Another app asked for the account of " + zuid + " (single sign-on): SSO "
                + (server.part(SsoPart.class).enabled(zuid) ? "enabled" : "not enabled") + " on the server");
        for (Account account : accounts.getAccountsByType(TYPE)) {
            Bundle token = accounts.getAuthToken(account, "refresh_token", null, false, null, null).getResult();
            System.out.println("  AccountManager: " + account.name + " (zuid " + accounts.getUserData(account, "zuid")
                    + "), refresh_token " + token.getString(AccountManager.KEY_AUTHTOKEN));
        }
        if (accounts.getAccountsByType(TYPE).length == 0) {
            System.out.println("  AccountManager: no account of " + TYPE);
        }
    }
}
