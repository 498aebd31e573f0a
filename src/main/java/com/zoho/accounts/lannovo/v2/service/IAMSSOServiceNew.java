/*
 * Bound service that builds a LannoVoAccountAuthenticator in onCreate and returns that
 * authenticator's binder from onBind to each binding client.
 */
package com.zoho.accounts.lannovo.v2.service;

import auth.signin.LannoVoAccountAuthenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class IAMSSOServiceNew extends Service {
    /**
     * Null until onCreate runs; onBind dereferences it and relies on that order.
     */
    public LannoVoAccountAuthenticator ssoBinder;

    @Override
    public final IBinder onBind(Intent intent) {
        return this.ssoBinder.getIBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.ssoBinder = new LannoVoAccountAuthenticator(this);
    }
}
