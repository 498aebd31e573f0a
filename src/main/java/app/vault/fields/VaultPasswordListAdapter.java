/*
 * Shows a paged list of secrets, one row per secret. PagedListAdapter compares pages with
 * SECRET_DIFF, onCreateViewHolder builds each row and its binding, and onBindViewHolder fills the
 * row. Each bind starts observing the secret's icon LiveData and stores it on holder.observer. The
 * next bind of that holder detaches it first, so a recycled row never keeps following another
 * secret's icon.
 */
package app.vault.fields;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.model.SecretIcon;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.providers.WebsiteIconFetcher;

import app.databinding.SecretIconBinding;
import app.databinding.SecretItemBinding;
import app.secretview.SecretIconLoader;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MediatorLiveData;

/**
 * The vault password list: paged secrets, one {@link EmailPasswordViewHolder} row each
 * (vault_password_item: icon and name); a tap hands the secret's id to onSecretClicked.
 */
public final class VaultPasswordListAdapter extends PagedListAdapter<Secret, EmailPasswordViewHolder> {

    /** Rows are the same secret when their ids match, and unchanged when the secrets are equal. */
    public static final DiffUtil.ItemCallback<Secret> SECRET_DIFF = new DiffUtil.ItemCallback<Secret>() {
        @Override
        public boolean areItemsTheSame(Secret oldItem, Secret newItem) {
            // Identity rests on the id alone, so a secret edited in place keeps its row and is
            // reported as a change, not as a removal plus an insertion.
            return oldItem.getSecretId() == newItem.getSecretId();
        }

        @Override
        public boolean areContentsTheSame(Secret oldItem, Secret newItem) {
            // When this is false for a matching id, DiffUtil reports a change and onBindViewHolder
            // runs again for that position.
            return oldItem.equals(newItem);
        }
    };

    public final LifecycleOwner lifecycleOwner;
    public final WebsiteIconFetcher websitesProvider;
    public final SecretRepository secretProvider;
    public final Function1<? super Long, ?> onSecretClicked;

    public VaultPasswordListAdapter(LifecycleOwner lifecycleOwner, WebsiteIconFetcher websitesProvider, SecretRepository secretProvider, Function1<? super Long, ?> onSecretClicked) {
        super(SECRET_DIFF);
        this.lifecycleOwner = lifecycleOwner;
        this.websitesProvider = websitesProvider;
        this.secretProvider = secretProvider;
        this.onSecretClicked = onSecretClicked;
    }

    @Override
    public EmailPasswordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed so
        // the layout params from the XML are applied.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.vault_password_item, parent, false);
        // The root view is also cast to LinearLayout here, so the layout's root must be a
        // LinearLayout or this cast throws.
        SecretIconBinding binding = new SecretItemBinding(root,
                (SecretIconView) root.findViewById(R.id.id_2131362063),
                (AppCompatImageView) root.findViewById(R.id.id_2131362295),
                (LinearLayout) root,
                (AppCompatTextView) root.findViewById(R.id.id_2131363144),
                (AppCompatTextView) root.findViewById(R.id.id_2131363156),
                (AppCompatImageButton) root.findViewById(R.id.id_2131363520));
        return new EmailPasswordViewHolder(this, binding, lifecycleOwner, websitesProvider);
    }

    @Override
    public void onBindViewHolder(EmailPasswordViewHolder holder, int position) {
        // On a PagedListAdapter, getItem also asks the paged list to load pages around this
        // position.
        Secret secret = getItem(position);
        // A recycled row stops following the icon of the secret it showed before.
        if (holder.observer != null) {
            // This runs before the null check, so a row that turns into a placeholder drops its
            // old icon too.
            holder.observer.removeObservers(holder.lifecycleOwner);
            holder.observer = null;
        }
        // A placeholder (not yet loaded) row stays blank and does not react to taps.
        if (secret == null) {
            holder.binding.titleText.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.binding.titleText.setText(secret.getName());
        MediatorLiveData<SecretIcon> icon = SecretIconLoader.loadSecretIcon(secret, websitesProvider);
        // The holder keeps the LiveData so the next bind can remove its observers.
        holder.observer = icon;
        // The callback fires only while the owner is at least started and is removed when the
        // owner is destroyed.
        icon.observe(holder.lifecycleOwner, value -> holder.binding.secretIcon.bindSecretIcon(value, websitesProvider));
        // Captured now so a later tap sends the id bound here, even after the list has changed.
        long secretId = secret.getSecretId();
        holder.itemView.setOnClickListener(v -> onSecretClicked.invoke(secretId));
    }
}
