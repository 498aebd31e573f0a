/*
 * Attaches a query LiveData as a source of a MediatorLiveData, so each list the query emits goes
 * to a SecretPropsUpdater that sets the mediator's value. MediatorLiveData.addSource is a
 * main-thread call, and adding the same source again with a different observer throws
 * IllegalArgumentException.
 */
package com.zoho.sdk.vault.providers;

import app.auth.ObserverAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MediatorLiveData;

public final class SecretObserverInvoker extends Lambda implements Function0 {
    public final SecretRepository vaultRepository;
    public final MediatorLiveData liveData;
    public final androidx.lifecycle.LiveData queryLiveData;
    public final long secretId;

    public SecretObserverInvoker(MediatorLiveData liveData, androidx.lifecycle.LiveData queryLiveData, SecretRepository secretRepository, long secretId) {
        super(0);
        this.liveData = liveData;
        this.queryLiveData = queryLiveData;
        this.vaultRepository = secretRepository;
        this.secretId = secretId;
    }

    @Override
    public final Object invoke() {
        // The mediator observes the source only while it has active observers, so no rows arrive
        // until something observes liveData.
        this.liveData.addSource(this.queryLiveData, new ObserverAdapter(new SecretPropsUpdater(this.liveData, this.vaultRepository, this.secretId), 9));
        return Unit.INSTANCE;
    }
}
