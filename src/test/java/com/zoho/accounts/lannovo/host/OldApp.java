package com.zoho.accounts.lannovo.host;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import standin.AccountsServer;
import standin.MigrationPart;

/**
 * The old app's data on the device, which the app migrates as it starts (the start command's {@code -Dmigrate} and the
 * migration test): the old app's account (its refresh token, client secret, data centre), its push id, its MFA mode
 * (push) and the device key pair it made in the same key store, with which it registered the device on the server.
 */
public final class OldApp {
    private OldApp() {
    }

    /** Sets the device up with the old app's account of the user; returns the server's part that keeps its device. */
    public static MigrationPart install(AccountsServer server, String zuid, String email, String name)
            throws Exception {
        String pushId = "fcm.device-" + zuid;
        MigrationPart migration = new MigrationPart().oldDevice(zuid, pushId);
        server.add(migration);
        AppProcess.start();
        SignedIn.device(server, zuid, true);
        Application app = RuntimeEnvironment.getApplication();
        String pkey = app.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE).getString("pkey", "");
        server.registerDevice(pushId, pkey);
        app.getSharedPreferences("preferences.xml", Context.MODE_PRIVATE).edit().putBoolean("mfa.setup.done", true)
                .putString("zuid", zuid).putString("name", name).putString("emailid", email)
                .putString("refresh_token", server.refreshToken(zuid, email, name))
                .putString("access_token", "at.old-app").putString("cs", "secret.old-app")
                .putString("accounts-server", server.baseUrl()).putString("location", "us")
                .putString("gcmid", pushId).putInt("mfamode", 1).putBoolean("isPrimary", true)
                .putString("pkey", pkey).commit();
        return migration;
    }
}
