/*
 * Adds two accounts by hand, then walks one of them through copy, search, rename and delete on the
 * hub's authenticator tab. The checks read the tab's visible row texts, the clipboard and the
 * stored secrets. Each step waits on TpaPage.settle so background database work and the main
 * looper finish before the next check.
 */
package app.tpa;

import static app.tpa.TpaPage.hasCode;
import static app.tpa.TpaPage.hub;
import static app.tpa.TpaPage.row;
import static app.tpa.TpaPage.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

/** The authenticator: copy a code, search the list, rename and delete an account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TpaManageAccountTest {

    @Test
    public void aCodeIsCopiedAndTheListSearchedRenamedAndDeleted() throws Exception {
        FragmentActivity hub = TpaPage.freshHub();
        // Two accounts with different names let the search and delete steps show one row kept and
        // one gone.
        TpaPage.add(hub, "GitHub", "ada@example.com", "JBSWY3DPEHPK3PXP");
        TpaPage.add(hub, "Dropbox", "bob@example.com", "GEZDGNBVGY3TQOJQ");

        // Copy: a tap on the row puts its code on the clipboard.
        row(hub, "GitHub").itemView.performClick();
        ClipboardManager clipboard = (ClipboardManager) hub.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is wrapped in a one-item list so the same TOTP check used for list rows
        // applies to it.
        assertTrue(copied, hasCode(Collections.singletonList(copied), "JBSWY3DPEHPK3PXP", 6, 30, "HmacSHA1"));

        // Search: the hub's search icon opens the search page; typing filters the accounts.
        ((com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity) hub).binding.includedPage.searchIcon.performClick();
        TpaPage.settle();
        VaultListFragment search = (VaultListFragment) hub.getSupportFragmentManager().findFragmentByTag("VaultListFragment");
        ((android.widget.EditText) search.binding.editView).setText("drop");
        // The filter is given a second settle round before the results are read.
        TpaPage.settle();
        TpaPage.settle();
        // Only visible, non-empty TextViews under the results view are collected, so rows hidden
        // by the filter are not counted.
        List<String> found = TpaPage.texts(search.binding.iconView);
        assertTrue(found.toString(), found.contains("Dropbox") && !found.contains("GitHub"));
        // Back closes the search page, so the following steps act on the hub's list again.
        hub.getOnBackPressedDispatcher().onBackPressed();
        TpaPage.settle();

        // Rename: long press, Edit, a new name, Done.
        row(hub, "GitHub").itemView.performLongClick();
        TpaPage.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_tpa).performClick();
        TpaPage.settle();
        SecretEntryFragment entry = (SecretEntryFragment) hub.getSupportFragmentManager().findFragmentByTag("SecretEntryFragment");
        entry.parentView.accountName.setText("GitHub Work");
        entry.parentView.dividerThree.performClick();
        TpaPage.settle();
        // Each rows() call settles first, so all three reads see the list after the rename has
        // been saved.
        assertTrue(rows(hub).toString(), rows(hub).contains("GitHub Work") && !rows(hub).contains("GitHub"));

        // Delete: long press, Delete, confirm.
        row(hub, "GitHub Work").itemView.performLongClick();
        TpaPage.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_tpa).performClick();
        TpaPage.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(2131362408).performClick();
        TpaPage.settle();
        assertFalse(rows(hub).toString(), rows(hub).contains("GitHub Work"));
        assertTrue(rows(hub).toString(), rows(hub).contains("Dropbox"));
        // Exactly one secret must be left in the store, so the delete removed the stored account
        // as well as its row.
        assertEquals(1, LannoVoDbHelper.getSecretsByZuid("").size());
    }
}
