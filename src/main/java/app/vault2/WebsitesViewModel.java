/*
 * Turns search queries into a website list: each new value set on queryInput makes switchMap ask
 * WebsiteMapper for a fresh LiveData, and websiteList follows only the latest one.
 */
package app.vault2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zoho.sdk.vault.providers.WebsiteIconFetcher;

import mappers.WebsiteMapper;
import kotlin.jvm.internal.Intrinsics;

public final class WebsitesViewModel extends ViewModel {
    public final MutableLiveData queryInput;
    public final WebsiteIconFetcher websitesProvider;
    public final LiveData websiteList;
    public LiveData websiteResults;

    public WebsitesViewModel(WebsiteIconFetcher websiteIconFetcher) {
        Intrinsics.checkNotNullParameter(websiteIconFetcher, "websitesProvider");
        this.websitesProvider = websiteIconFetcher;
        this.queryInput = new MutableLiveData();
        // switchMap drops the previous query's source on each new query, so results for an older
        // query never reach websiteList. Nothing is emitted until queryInput is first set.
        this.websiteList = Transformations.switchMap(this.queryInput, new WebsiteMapper(this, 5));
    }
}
