package com.zoho.accounts.lannovo.v2.ui.vault.base;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.host.HomeScreen;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.sdk.vault.util.VaultComponents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.charset.StandardCharsets;

import standin.ScriptedWebView;
import vault.ui.PasswordDetailsFragment;
import vault.ui.VaultPasswordListFragment;
import vault.ui.VaultScreens;
import vault.ui.VaultUser;

/**
 * Files attached to the user's secrets (from the vault's web client, encrypted with the user's key)
 * are opened from the vault tab: a secret's details list its file, whose row opens the preview; the preview fetches
 * the file (GET_SECRET_FILES), decrypts it and shows a text file's content. A PDF's preview offers to open it in
 * another app: the file is written out and handed on as a content:// URI of the vault's file provider, readable by
 * the app it is granted to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class FilePreviewActivityTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void previewsAndSharesAttachments() throws Exception {
        VaultComponents vault = VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        byte[] codes = "1234-5678\n8765-4321\n".getBytes(StandardCharsets.UTF_8);
        byte[] contract = "%PDF-1.4 signed contract".getBytes(StandardCharsets.UTF_8);
        VaultUser.attach(servers.vault, vault, "Recovery codes", "codes.txt", "text/plain", codes);
        VaultUser.attach(servers.vault, vault, "Contract", "contract.pdf", "application/pdf", contract);
        // A PDF viewer on the device.
        ShadowPackageManager apps = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName viewer = new ComponentName("com.example.pdf", "com.example.pdf.ViewerActivity");
        apps.addActivityIfNotPresent(viewer);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        apps.addIntentFilterForActivity(viewer, pdf);

        FilePreviewActivity text = preview("Recovery codes");
        VaultUser.waitFor(() -> text.binding.messageScroll.getVisibility() == View.VISIBLE);
        assertEquals(new String(codes, StandardCharsets.UTF_8), ((android.widget.TextView) text.binding.scrim).getText().toString());

        FilePreviewActivity other = preview("Contract");
        VaultUser.waitFor(() -> other.binding.footer.getVisibility() == View.VISIBLE);
        other.binding.footer.performClick();
        VaultUser.waitFor(() -> Shadows.shadowOf(other).peekNextStartedActivityForResult() != null);
        Intent opened = Shadows.shadowOf(other).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        Uri uri = opened.getData();
        assertEquals("content://" + other.getPackageName() + ".openwithfileproviderfromacmevaultsdk"
                + "/files/zv_sdk_files/common_exported_files/contract.pdf", uri.toString());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The vault's file provider serves it: the file's name and size.
        try (android.database.Cursor served = other.getContentResolver().query(uri, null, null, null, null)) {
            served.moveToFirst();
            assertEquals("contract.pdf", served.getString(served.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME)));
            assertEquals(contract.length, served.getLong(served.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)));
        }
    }

    /** The vault tab's secret of that name opened, and its file row tapped: the preview that comes up. */
    static FilePreviewActivity preview(String name) throws Exception {
        LandingPageActivity tab = VaultUser.openVaultTab();
        VaultPasswordListFragment list = VaultUser.shown(tab, VaultPasswordListFragment.class);
        RecyclerView rows = list.binding.recyclerView;
        VaultScreens.row(rows, 1);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = VaultScreens.row(rows, i).itemView;
            if (HomeScreen.texts(row).contains(name)) {
                row.performClick();
                break;
            }
        }
        PasswordDetailsFragment details = VaultUser.shown(tab, PasswordDetailsFragment.class);
        View file = VaultScreens.row(details.binding.fieldList, 0).itemView;
        VaultUser.waitFor(() -> file.hasOnClickListeners());
        file.performClick();
        Intent started = Shadows.shadowOf(tab).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(FilePreviewActivity.class, started).setup().get();
    }
}
