package vault.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.passwordpolicy.ui.WebsiteEditFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import standin.VaultServer;

/** Steps on the vault's screens that several vault tests take (the add screen, a list's rows). */
public final class VaultScreens {
    private VaultScreens() {
    }

    /**
     * The add screen of a website login, as the user opens it from the vault tab: the hub's add button opens the
     * website list, where the name typed in its search is offered first and its row opens the quick add; the URL
     * typed in; once its draft is there.
     */
    public static WebsiteEditFragment quickAdd(LandingPageActivity hub, String name, String url) throws InterruptedException {
        VaultUser.shown(hub, VaultPasswordListFragment.class);
        VaultUser.waitFor(() -> hub.findViewById(R.id.add_account).hasOnClickListeners());
        hub.findViewById(R.id.add_account).performClick();
        app.passwordpolicy.ui.WebsiteListFragment websites = VaultUser.shown(hub, app.passwordpolicy.ui.WebsiteListFragment.class);
        websites.binding.editView.setText(name);
        row(websites.binding.extraView, 0).itemView.performClick();
        WebsiteEditFragment add = VaultUser.shown(hub, WebsiteEditFragment.class);
        VaultUser.waitFor(() -> add.addViewModel.secretToAdd != null && add.addViewModel.secretToAdd.getValue() != null);
        add.binding.notesInput.setText(url);
        return add;
    }

    /**
     * A website login saved from the vault tab's add screen with its password, then opened from the tab's list (its
     * only row): its details.
     */
    public static PasswordDetailsFragment saveAndOpen(VaultServer vault, String name, String url, String password)
            throws InterruptedException {
        WebsiteEditFragment add = quickAdd(VaultUser.openVaultTab(), name, url);
        app.vault.fields.SecretViewHolder field = (app.vault.fields.SecretViewHolder) row(add.binding.itemList, 1);
        add.binding.valueInput.setText(name);
        ((android.widget.TextView) field.binding.inputView).setText(password);
        add.binding.saveButton.performClick();
        VaultUser.waitFor(() -> vault.calls.contains("POST /api/rest/json/v2/secrets"));
        LandingPageActivity tab = VaultUser.openVaultTab();
        row(VaultUser.shown(tab, VaultPasswordListFragment.class).binding.recyclerView, 0).itemView.performClick();
        return VaultUser.shown(tab, PasswordDetailsFragment.class);
    }

    /** The row at position of a list, laid out as the screen shows it. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        VaultUser.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        return laidOut(list, position);
    }

    /**
     * The row at position as the list shows it now, laid out again: an item that changes after it was shown is bound
     * to a new holder (the list's change animation keeps the old one).
     */
    public static RecyclerView.ViewHolder laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }
}
