package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.preference.DbStatePref;

import app.vault.Cancelable;
import app.vault.ErrorHandler;
import errors.VaultError;
import vault.network.VaultRequestHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * The reply of a quick-add websites sync (WebsiteIconFetcher): a successful sync records its time as
 * the last fetch time of its kind (icons or plain websites), so the next sync asks only for later
 * changes, and then completes the caller's cancelable; a failed one goes to the caller's error
 * handler.
 */
public final class WebsiteDetailsCallback extends VaultRequestHandler {
    public final ErrorHandler errorHandler;
    public final boolean fetchIcons;
    public final WebsiteIconFetcher fetcher;
    public final boolean useSvg;
    public final Cancelable cancelable;

    public WebsiteDetailsCallback(ErrorHandler errorHandler, boolean fetchIcons, WebsiteIconFetcher fetcher, boolean useSvg, Cancelable cancelable, VaultContext vaultContext) {
        super(vaultContext);
        this.errorHandler = errorHandler;
        this.fetchIcons = fetchIcons;
        this.fetcher = fetcher;
        this.useSvg = useSvg;
        this.cancelable = cancelable;
    }

    @Override
    public final void deliverError(VaultError vaultError) {
        Intrinsics.checkNotNullParameter(vaultError, "vaultResponseException");
        ErrorHandler handler = this.errorHandler;
        if (handler != null) {
            handler.onError(vaultError);
        }
    }

    @Override
    public final void deliverResult(Object result) {
        DbStatePref dbStatePref = this.fetcher.prefs.dbStatePref;
        long now = System.currentTimeMillis();
        if (this.fetchIcons) {
            dbStatePref.setWebsiteIconLastFetchTime(now);
        } else {
            dbStatePref.setWebsitesLastFetchTime(now);
        }
        Cancelable done = this.cancelable;
        if (done != null) {
            done.cancel();
        }
    }
}
