package com.zoho.sdk.vault.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.lifecycle.LiveData;


import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.sdk.vault.model.DeleteSecretsDetail;
import com.zoho.sdk.vault.model.VaultResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import com.zoho.sdk.vault.util.VaultComponents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.ScriptedWebView;
import vault.ui.PasswordDetailsFragment;
import vault.ui.VaultPasswordListFragment;
import vault.ui.VaultScreens;
import vault.ui.VaultUser;

/**
 * The owner opens a password from the vault tab's list; the details' favourite marks it a
 * favourite on the server (FAVORITES) and the button then offers to remove it; Move to trash, confirmed,
 * trashes it (PUT v1/secrets) and the list's menu (its filter chooser's Trashed) shows it; its details' delete,
 * confirmed, deletes it for good (DELETE v1/secrets/{id}). Emptying the trash (the SDK's client; no screen of the
 * app calls it) deletes a login trashed from the web client on the server for good.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class SecretTrashTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void favouritesTrashesAndEmptiesTheTrash() throws Exception {
        VaultComponents vault = VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        // The user's own login (owner: the vault user, 1).
        long mail = servers.vault.putSecret(VaultUser.webLogin("Mail").put("userid", 1));
        LandingPageActivity tab = vaultTabNotOnWindow();
        VaultPasswordListFragment list = VaultUser.shown(tab, VaultPasswordListFragment.class);
        VaultScreens.row(list.binding.recyclerView, 0).itemView.performClick();
        PasswordDetailsFragment details = VaultUser.shown(tab, PasswordDetailsFragment.class);
        VaultUser.waitFor(() -> details.binding.typeText.hasOnClickListeners());

        // Favourite.
        details.binding.headerText.performClick();
        VaultUser.waitFor(() -> servers.vault.secret(mail).optBoolean("isfavourites"));
        VaultUser.waitFor(() -> tab.getString(R.string.removeFromFavourites).equals(details.binding.headerText.getText().toString()));

        // Move to trash, confirmed.
        details.binding.typeText.performClick();
        details.dialog.findViewById(2131362408).performClick();
        VaultUser.waitFor(() -> servers.vault.secret(mail).optBoolean("istrashed"));
        // The details close with the screen's notice.
        VaultUser.waitFor(() -> !details.isAdded());
        assertEquals(tab.getString(R.string.moved_to_trash_toast), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The list's menu (the header's, set up as the list showed Mail), its filter chooser's Trashed.
        tab.binding.includedPage.menuButton.performClick();
        VaultUser.waitFor(() -> tab.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.tpa.FolderChooserDialog));
        app.tpa.FolderChooserDialog chooser = (app.tpa.FolderChooserDialog) tab.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.tpa.FolderChooserDialog).findFirst().get();
        com.zoho.accounts.lannovo.host.ListRows.of((androidx.recyclerview.widget.RecyclerView) chooser.binding.secondView)
                .get(2).itemView.performClick();
        VaultUser.waitFor(() -> list.getViewModel().currentAttributes().getSecretFilter() == com.zoho.sdk.vault.model.SecretFilter.TRASHED
                && list.vaultPasswordListAdapter.getItemCount() == 1);
        int mailRow = 0;
        assertTrue(com.zoho.accounts.lannovo.host.HomeScreen.texts(VaultScreens.row(list.binding.recyclerView, mailRow).itemView).contains("Mail"));

        // The trashed Mail opened, deleted for good (its details' delete, confirmed).
        VaultScreens.row(list.binding.recyclerView, mailRow).itemView.performClick();
        VaultUser.waitFor(() -> tab.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PasswordDetailsFragment && f != details && f.getView() != null));
        PasswordDetailsFragment trashedMail = (PasswordDetailsFragment) tab.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PasswordDetailsFragment && f != details).findFirst().get();
        VaultUser.waitFor(() -> trashedMail.binding.notesText.hasOnClickListeners());
        trashedMail.binding.notesText.performClick();
        trashedMail.dialog.findViewById(2131362408).performClick();
        VaultUser.waitFor(() -> servers.vault.secret(mail) == null);
        VaultUser.waitFor(() -> list.vaultPasswordListAdapter.getItemCount() == 0);

        // Empty the trash: a login the user trashed from the web client meanwhile.
        long bank = servers.vault.putSecret(VaultUser.webLogin("Bank").put("userid", 1).put("istrashed", true));
        AtomicReference<ApiResponse<VaultResponse<DeleteSecretsDetail>>> emptied = new AtomicReference<>();
        LiveData<ApiResponse<VaultResponse<DeleteSecretsDetail>>> call = vault.vaultApi.emptyTrash();
        call.observeForever(emptied::set);
        VaultUser.waitFor(() -> emptied.get() != null);
        assertTrue(String.valueOf(emptied.get()), emptied.get() instanceof ApiSuccessResponse);
        VaultResponse<DeleteSecretsDetail> body = ((ApiSuccessResponse<VaultResponse<DeleteSecretsDetail>>) emptied.get()).getData();
        assertEquals(List.of(bank), body.getOperation().getDetails().getDeletedSecretIds());
        assertNull(servers.vault.secret(bank));
    }

    /**
     * The hub on its vault tab, as VaultUser.openVaultTab opens it but not put on a window: in the vault tests
     * Retrofit answers on OkHttp's threads, and the favourite's answer redraws the button there, which a view
     * on a window refuses (on the device Retrofit answers on the main thread).
     */
    private static LandingPageActivity vaultTabNotOnWindow() {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                LandingPageActivity.class).putExtra("set_Default", 3);
        return org.robolectric.Robolectric.buildActivity(LandingPageActivity.class, intent).create().start().resume().get();
    }
}
