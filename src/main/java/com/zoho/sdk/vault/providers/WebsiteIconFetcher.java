/*
 * Starts fetches of website data from VaultApi. It chooses the svg or png icon format from a
 * boolean resource and sends the last fetch time kept in DbStatePref, so only newer data is
 * requested. Replies are handled by WebsiteDetailsCallback, which receives this fetcher, the
 * format flag, the session store and, for syncs, an error handler and a cancelable. Both entry
 * points only enqueue a request and return at once.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.sdk.vault.R;
import com.zoho.sdk.vault.preference.AppStatePref;
import com.zoho.sdk.vault.preference.DbStatePref;
import com.zoho.sdk.vault.rest.VaultApi;

import com.google.common.util.concurrent.RateLimiter;
import app.vault.Cancelable;
import app.vault.ErrorHandler;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;

public final class WebsiteIconFetcher {
    public final LannoVoApplication appContext;
    public final AppStatePref appStatePref;
    /**
     * Guava RateLimiter at 0.016 permits per second, which comes to about one permit every 62.5
     * seconds.
     */
    public final RateLimiter backoff;
    public final HttpUrl baseUrl;
    public final ProviderDependencies prefs;
    public final VaultContext sessionStore;
    public final VaultFileStore cacheStore;
    public final VaultApi vaultApi;

    public WebsiteIconFetcher(LannoVoApplication context, HttpUrl httpUrl, VaultApi vaultApi, VaultContext sessionStore, VaultFileStore cacheStore, ProviderDependencies providerDependencies, AppStatePref appStatePref) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(vaultApi, "vaultApi");
        Intrinsics.checkNotNullParameter(appStatePref, "appStatePref");
        this.appContext = context;
        this.baseUrl = httpUrl;
        this.vaultApi = vaultApi;
        this.sessionStore = sessionStore;
        this.cacheStore = cacheStore;
        this.prefs = providerDependencies;
        this.appStatePref = appStatePref;
        this.backoff = RateLimiter.create(0.016);
    }

    public final void fetchWebsiteIcons(boolean fetchIcons) {
        boolean useSvg = this.appContext.getApplicationContext().getResources().getBoolean(R.bool.is_svg_fetch);
        String iconFormat = useSvg ? "svg" : "png";
        DbStatePref dbStatePref = this.prefs.dbStatePref;
        // Example: true sends the icon fetch time and asks for icons, and false sends the website
        // fetch time without icons.
        Long lastFetchTime = fetchIcons ? dbStatePref.getWebsiteIconLastFetchTime() : dbStatePref.getWebsitesLastFetchTime();
        // With no error handler or cancelable, failures and cancellation are left entirely to
        // WebsiteDetailsCallback.
        this.vaultApi.getWebsitesNoPassphraseSyncCheck(lastFetchTime, fetchIcons, iconFormat).enqueue(new WebsiteDetailsCallback(null, fetchIcons, this, useSvg, null, this.sessionStore));
    }

    /**
     * Static form that takes the fetcher as this$0. It always requests websites without icons and
     * forwards the caller's cancelable and error handler to the callback.
     */
    public static void enqueueWebsiteSync(WebsiteIconFetcher this$0, Cancelable cancelable, ErrorHandler errorHandler) {
        boolean useSvg = this$0.appContext.getApplicationContext().getResources().getBoolean(R.bool.is_svg_fetch);
        String iconFormat = useSvg ? "svg" : "png";
        Long websitesLastFetchTime = this$0.prefs.dbStatePref.getWebsitesLastFetchTime();
        this$0.vaultApi.getWebsitesNoPassphraseSyncCheck(websitesLastFetchTime, false, iconFormat).enqueue(new WebsiteDetailsCallback(errorHandler, false, this$0, useSvg, cancelable, this$0.sessionStore));
    }
}
