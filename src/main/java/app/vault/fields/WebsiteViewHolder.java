/*
 * Holds one website row's ViewHolderSlot plus the adapter's websiteId, icon fetcher and click
 * action. WebsiteListAdapter reads these values when it binds the row and passes the holder to its
 * click listener.
 */
package app.vault.fields;

import app.databinding.ViewHolderSlot;
import app.passwordpolicy.ui.WebsiteTimestampAction;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.zoho.sdk.vault.providers.WebsiteIconFetcher;

import kotlin.jvm.internal.Intrinsics;

public final class WebsiteViewHolder extends ViewHolder {

    public WebsiteViewHolder(ViewHolderSlot viewHolderSlot, long j, WebsiteIconFetcher websiteIconFetcher, WebsiteTimestampAction websiteTimestampAction) {
        super(viewHolderSlot.getRoot());
        // The fetcher and click action are both required to be non-null; the binding and websiteId
        // are stored as given.
        Intrinsics.checkNotNullParameter(websiteIconFetcher, "websitesProvider");
        Intrinsics.checkNotNullParameter(websiteTimestampAction, "onItemClicked");
        this.binding = viewHolderSlot;
        this.websiteId = j;
        this.websitesProvider = websiteIconFetcher;
        this.onItemClicked = websiteTimestampAction;
    }

    public final ViewHolderSlot binding;
    public final long websiteId;
    public final WebsiteIconFetcher websitesProvider;
    public final WebsiteTimestampAction onItemClicked;
}
