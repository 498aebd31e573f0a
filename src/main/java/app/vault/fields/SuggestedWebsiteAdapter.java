/*
 * Lists website suggestions: the first row offers the typed search text, and the later rows are
 * stored websites. onCreateViewHolder inflates a row and wraps it in a WebsiteItemHolder that
 * carries the adapter's websiteId, icon fetcher and click action. onBindViewHolder fills the
 * title, icon and click listener from the current list. For row 0, the text is narrowed to its
 * registrable domain when it parses as a URL whose host lies under a public registry suffix, and
 * the result is handed to the click listener together with the full URL.
 */
package app.vault.fields;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.databinding.ViewHolderSlot;
import app.migration.DispatchingClickListener;
import app.passwordpolicy.ui.WebsiteTimestampAction;
import app.secretview.SecretViewKt;
import app.settings.ActionClickListener2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.viewbinding.ViewBindings;

import com.google.common.base.Strings;
import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;
import com.zoho.sdk.vault.db.Website;
import com.zoho.sdk.vault.model.SecretIcon;
import com.zoho.sdk.vault.providers.WebsiteIconFetcher;

import java.net.URL;
import java.util.Objects;

import com.google.common.net.InternetDomainName;

/**
 * Adapter for the suggested-websites RecyclerView.
 */
public final class SuggestedWebsiteAdapter extends ListAdapter {

    public final long websiteId;
    public final WebsiteIconFetcher websitesProvider;
    public final WebsiteTimestampAction onItemClicked;

    public SuggestedWebsiteAdapter(long j, WebsiteIconFetcher websiteIconFetcher, WebsiteTimestampAction websiteTimestampAction) {
        // Diffing uses ItemDiffCallback with the argument 2, the same as WebsiteListAdapter.
        super(new ItemDiffCallback(2));
        Intrinsics.checkNotNullParameter(websiteIconFetcher, "websitesProvider");
        this.websiteId = j;
        this.websitesProvider = websiteIconFetcher;
        this.onItemClicked = websiteTimestampAction;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        WebsiteItemHolder holder = (WebsiteItemHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewHolderSlot binding = holder.binding;
        java.util.List differ = getCurrentList();
        // Rows after the first get their title from the name, a DispatchingClickListener of kind 7
        // holding this website, and an icon requested by the website id.
        if (position != 0) {
            Object obj = differ.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            Website website = (Website) obj;
            binding.titleView.setText(website.getName());
            holder.itemView.setOnClickListener(new DispatchingClickListener(7, holder, website));
            // The website id must be a decimal long; otherwise Long.parseLong throws
            // NumberFormatException and the bind fails.
            long parsedUrl = Long.parseLong(website.getWebsiteId());
            // Only the website id and the holder's own websiteId go into the icon; the other six
            // SecretIcon arguments are null.
            SecretIcon secretIcon = new SecretIcon(null, null, null, Long.valueOf(parsedUrl), null, holder.websiteId, null, null);
            binding.iconView.bindSecretIcon(secretIcon, holder.websitesProvider);
            return;
        }
        // Row 0 carries the typed search text instead of a stored website.
        String searchString = ((Website) differ.get(position)).getWebsiteId();
        // The typed text is read from the item's website id, not its name, so the list's first
        // item must hold it there.
        Intrinsics.checkNotNullParameter(searchString, "searchString");
        String label = binding.getRoot().getContext().getString(2131953269, searchString);
        binding.titleView.setText(label);
        binding.iconView.setImageResource(2131231045);
        // parsedUrl2 starts as the raw text and strOption as null; both are Ref holders, so the
        // click listener sees whatever values are settled below.
        Ref.ObjectRef<String> parsedUrl2 = new Ref.ObjectRef<>();
        parsedUrl2.element = searchString;
        Ref.ObjectRef<String> strOption = new Ref.ObjectRef<>();
        URL url = SecretViewKt.parseUrl(searchString);
        if (url == null) {
            url = SecretViewKt.parseUrl("https://".concat(searchString));
        }
        if (url != null) {
            InternetDomainName domain = null;
            try {
                String host = url.getHost();
                // InternetDomainName.from throws IllegalArgumentException for a host that is not a
                // valid domain name, and domain then stays null.
                domain = InternetDomainName.from(Objects.requireNonNull(host));
            } catch (IllegalArgumentException ex) {
                // Host parsing failed (e.g. invalid hostname). domain stays null.
            }
            if (domain != null) {
                // Only a domain under a registry suffix replaces the defaults; otherwise the raw
                // text is kept. The domain is narrowed to the one directly under that suffix.
                if (domain.isUnderRegistrySuffix()) {
                    // For the host mail.example.co.uk, co.uk is the registry suffix, so parsedUrl2
                    // becomes example.co.uk and strOption gets the full URL text.
                    domain = domain.topDomainUnderRegistrySuffix();
                    String last = domain.toString();
                    Intrinsics.checkNotNullExpressionValue(last, "toString(...)");
                    parsedUrl2.element = last;
                    strOption.element = url.toExternalForm();
                }
            }
        }
        // ActionClickListener2 of kind 1 receives the holder and both refs; when no usable domain
        // is found, it sees the raw text and a null URL.
        holder.itemView.setOnClickListener(new ActionClickListener2(holder, parsedUrl2, strOption, 1));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int parent2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without being attached to the parent. The title TextView and the
        // SecretIconView are then looked up by id, and a missing one throws NullPointerException
        // naming its resource.
        View p1 = inflater.inflate(2131559324, parent, false);
        TextView parent1 = (TextView)ViewBindings.findChildViewById(p1, 2131363429);
        if (parent1 != null) {
            SecretIconView recyclerView = (SecretIconView)ViewBindings.findChildViewById(p1, 2131363563);
            if (recyclerView != null) {
                LinearLayout linearLayout = (LinearLayout)p1;
                // The last ViewHolderSlot argument is 1 here, against 0 in WebsiteListAdapter.
                ViewHolderSlot binding = new ViewHolderSlot(linearLayout, parent1, recyclerView, 1);
                long websiteId = this.websiteId;
                WebsiteIconFetcher websitesProvider = this.websitesProvider;
                WebsiteTimestampAction onItemClicked = this.onItemClicked;
                Object clickAction = new WebsiteItemHolder(binding, websiteId, websitesProvider, onItemClicked);
                return (ViewHolder)clickAction;
            }
            String websiteId2 = p1.getResources().getResourceName(2131363563);
            String str = "Missing required view with ID: ".concat(websiteId2);
            throw new NullPointerException(str);
        }
        String websiteId3 = p1.getResources().getResourceName(2131363429);
        String str1 = "Missing required view with ID: ".concat(websiteId3);
        throw new NullPointerException(str1);
    }
}
