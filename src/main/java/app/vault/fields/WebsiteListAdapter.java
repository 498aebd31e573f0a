/*
 * Shows a plain list of stored websites, each row with the website's name, an icon looked up by
 * its id and a click listener. onCreateViewHolder inflates the row layout and wraps it in a
 * WebsiteViewHolder that copies the adapter's websiteId, icon fetcher and click action.
 * onBindViewHolder reads the Website at the given position from the current list, and unlike
 * SuggestedWebsiteAdapter it has no special first row.
 */
package app.vault.fields;

import app.databinding.ViewHolderSlot;
import app.migration.DispatchingClickListener;
import app.passwordpolicy.ui.WebsiteTimestampAction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;
import com.zoho.sdk.vault.db.Website;
import com.zoho.sdk.vault.model.SecretIcon;
import com.zoho.sdk.vault.providers.WebsiteIconFetcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter binding a list of websites to website rows.
 */
public final class WebsiteListAdapter extends ListAdapter {

    public WebsiteListAdapter(long websiteId, WebsiteIconFetcher websitesProvider, WebsiteTimestampAction onItemClicked) {
        // ItemDiffCallback with the argument 2 compares items when a new list is submitted.
        super(new ItemDiffCallback(2));
        // Only the fetcher is checked here; a null onItemClicked passes this constructor and fails
        // later, when a WebsiteViewHolder is created.
        Intrinsics.checkNotNullParameter(websitesProvider, "websitesProvider");
        this.websiteId = websiteId;
        this.websitesProvider = websitesProvider;
        this.onItemClicked = onItemClicked;
    }

    public final long websiteId;
    public final WebsiteIconFetcher websitesProvider;
    public final WebsiteTimestampAction onItemClicked;


    @Override
    public void onBindViewHolder(ViewHolder param1, int position) {
        WebsiteViewHolder holder = (WebsiteViewHolder)param1;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object website = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(website, "get(...)");
        Website item = (Website)website;
        ViewHolderSlot binding = holder.binding;
        String str = item.getName();
        binding.titleView.setText(str);
        // DispatchingClickListener of kind 6 gets the holder and the website; the suggestion
        // adapter uses kind 7 for its stored-website rows.
        holder.itemView.setOnClickListener(new DispatchingClickListener(6, holder, item));
        // The id must be a decimal long, such as "42"; any other text throws NumberFormatException
        // during bind.
        long recyclerView = Long.parseLong(item.getWebsiteId());
        // The SecretIcon carries only the website id as a Long and the holder's websiteId; its
        // other six arguments are null.
        SecretIcon parsedUrl = new SecretIcon(null, null, null, Long.valueOf(recyclerView), null, holder.websiteId, null, null);
        binding.iconView.bindSecretIcon(parsedUrl, holder.websitesProvider);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int parent2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without being attached to the parent, and its required children are
        // then looked up by id.
        View p1 = inflater.inflate(2131559323, parent, false);
        TextView parent1 = (TextView)ViewBindings.findChildViewById(p1, 2131363429);
        if (parent1 != null) {
            SecretIconView recyclerView = (SecretIconView)ViewBindings.findChildViewById(p1, 2131363563);
            if (recyclerView != null) {
                LinearLayout linearLayout = (LinearLayout)p1;
                ViewHolderSlot binding = new ViewHolderSlot(linearLayout, parent1, recyclerView, 0);
                long websiteId = this.websiteId;
                WebsiteIconFetcher websitesProvider = this.websitesProvider;
                WebsiteTimestampAction onItemClicked = this.onItemClicked;
                Object websitesProv = new WebsiteViewHolder(binding, websiteId, websitesProvider, onItemClicked);
                return (ViewHolder)websitesProv;
            }
            // A missing child view throws NullPointerException with its resource name; the title
            // is checked first, then the icon view.
            String websiteId2 = p1.getResources().getResourceName(2131363563);
            String str = "Missing required view with ID: ".concat(websiteId2);
            throw new NullPointerException(str);
        }
        String websiteId3 = p1.getResources().getResourceName(2131363429);
        String str1 = "Missing required view with ID: ".concat(websiteId3);
        throw new NullPointerException(str1);
    }
}
