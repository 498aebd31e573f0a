/*
 * Bundles what a paged secret list exposes to its observers: the paged rows, the load-more and
 * refresh network states, and the actions to refresh, retry and drop cached online data. It is a
 * value holder with equality and hashing over all six fields, and only pagedList and
 * loadMoreNetworkState are checked for null at construction.
 */
package secretlist;


import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.zoho.sdk.vault.db.Secret;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Listing {

    public final LiveData<PagedList<Secret>> pagedList;

    public final MutableLiveData loadMoreNetworkState;

    public final LiveData refreshState;

    public final Function1 refresh;

    public final Function0 retry;

    /**
     * Invoking this clears the cached rows at once or schedules that clearing, according to the
     * kind it was built with.
     */
    public final CacheClearAction dropOnlineData;

    public Listing(LiveData<PagedList<Secret>> pagedList, MutableLiveData loadMoreNetworkState, LiveData refreshState, Function1 refresh, Function0 retry, CacheClearAction cacheClearAction) {
        Intrinsics.checkNotNullParameter(pagedList, "pagedList");
        Intrinsics.checkNotNullParameter(loadMoreNetworkState, "loadMoreNetworkState");
        this.pagedList = pagedList;
        this.loadMoreNetworkState = loadMoreNetworkState;
        this.refreshState = refreshState;
        this.refresh = refresh;
        this.retry = retry;
        this.dropOnlineData = cacheClearAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Listing)) {
            return false;
        }
        Listing listing = (Listing) obj;
        // The first two fields compare null-safely through areEqual, while the other four call
        // equals directly, so those four must be non-null for equals and hashCode to work.
        return Intrinsics.areEqual(this.pagedList, listing.pagedList) && Intrinsics.areEqual(this.loadMoreNetworkState, listing.loadMoreNetworkState) && this.refreshState.equals(listing.refreshState) && this.refresh.equals(listing.refresh) && this.retry.equals(listing.retry) && this.dropOnlineData.equals(listing.dropOnlineData);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is chained with the usual multiply-by-31 step, starting from
        // pagedList.
        return this.dropOnlineData.hashCode() + ((this.retry.hashCode() + ((this.refresh.hashCode() + ((this.refreshState.hashCode() + ((this.loadMoreNetworkState.hashCode() + (this.pagedList.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Listing(pagedList=" + this.pagedList + ", loadMoreNetworkState=" + this.loadMoreNetworkState + ", refreshState=" + this.refreshState + ", refresh=" + this.refresh + ", retry=" + this.retry + ", dropOnlineData=" + this.dropOnlineData + ')';
    }
}
