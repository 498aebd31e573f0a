/*
 * Bound Android service that creates a LannoVoAccountAuthenticator in onCreate and gives that
 * authenticator's binder to clients that bind.
 */
package com.zoho.accounts.lannovo.v2.service;

import auth.signin.LannoVoAccountAuthenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class IAMSSOService extends Service {
    public LannoVoAccountAuthenticator ssoBinder;

    @Override
    public final IBinder onBind(Intent intent) {
        // Android calls onCreate before onBind, so ssoBinder has already been set when this runs.
        return this.ssoBinder.getIBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.ssoBinder = new LannoVoAccountAuthenticator(this);
    }
}
