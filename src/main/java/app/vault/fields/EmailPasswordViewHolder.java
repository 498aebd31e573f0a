/*
 * Holds one list row's SecretIconBinding together with its adapter, its lifecycle owner and the
 * provider used to fetch website icons. The row's root view becomes the holder's item view.
 */
package app.vault.fields;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.zoho.sdk.vault.providers.WebsiteIconFetcher;

import app.databinding.SecretIconBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;

public final class EmailPasswordViewHolder extends ViewHolder {

    public final VaultPasswordListAdapter adapter;

    public final SecretIconBinding binding;
    public final LifecycleOwner lifecycleOwner;
    public final WebsiteIconFetcher websitesProvider;
    /**
     * Starts null, because the constructor does not set it; any code that reads it must allow for
     * that.
     */
    public MediatorLiveData observer;

    public EmailPasswordViewHolder(VaultPasswordListAdapter vaultPasswordListAdapter, SecretIconBinding secretIconBinding, LifecycleOwner e2, WebsiteIconFetcher websiteIconFetcher) {
        super(secretIconBinding.getRoot());
        // Only the lifecycle owner and the icon provider are null-checked here; the adapter is
        // stored unchecked.
        Intrinsics.checkNotNullParameter(e2, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(websiteIconFetcher, "websitesProvider");
        this.adapter = vaultPasswordListAdapter;
        this.binding = secretIconBinding;
        this.lifecycleOwner = e2;
        this.websitesProvider = websiteIconFetcher;
    }
}
