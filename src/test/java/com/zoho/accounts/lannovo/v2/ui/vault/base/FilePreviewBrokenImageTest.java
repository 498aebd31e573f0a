package com.zoho.accounts.lannovo.v2.ui.vault.base;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.zoho.sdk.vault.util.VaultComponents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;

import standin.ScriptedWebView;
import vault.ui.VaultUser;

/**
 * Mend 121 (beside FilePreviewActivityTest, in a class of its own: the vault tests sign in once a JVM, one JVM a test
 * class): a file attached as an image whose bytes are not one is previewed; the preview shows its (empty) image
 * instead of crashing. Native graphics: its image decoder, as a device's, decodes no bitmap from bytes that are not an
 * image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilePreviewBrokenImageTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void previewsAnImageThatDoesNotDecode() throws Exception {
        VaultComponents vault = VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        // Two secrets with files, as the preview helper lists (it waits for the second row).
        VaultUser.attach(servers.vault, vault, "Recovery codes", "codes.txt", "text/plain", "1234-5678\n".getBytes(StandardCharsets.UTF_8));
        VaultUser.attach(servers.vault, vault, "Scan", "scan.png", "image/png", "not an image".getBytes(StandardCharsets.UTF_8));

        FilePreviewActivity image = FilePreviewActivityTest.preview("Scan");
        VaultUser.waitFor(() -> image.binding.body.getVisibility() == View.VISIBLE && image.binding.header.getVisibility() == View.GONE);
        assertFalse(image.isFinishing());
    }
}
