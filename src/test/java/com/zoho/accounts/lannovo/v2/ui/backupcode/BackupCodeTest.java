package com.zoho.accounts.lannovo.v2.ui.backupcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryFromHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.login.ApiClientFactory;
import standin.AccountsServer;
import standin.RecoveryPart;

@RunWith(RobolectricTestRunner.class)
public class BackupCodeTest {
    private AccountsServer server;
    private final RecoveryPart recovery = new RecoveryPart();

    @Before
    public void signIn() throws Exception {
        server = new AccountsServer().add(recovery);
        SignedIn.signIn(server, "10001", "ada@example.com", "Ada");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void generateAndSeeBackupCodes() throws Exception {
        RecoveryActivity recoveryScreen = RecoveryFromHub.open();
        // Backup verification codes: the confirm dialog's Generate opens the codes screen.
        recoveryScreen.binding.confirmButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(2131362408).performClick();
        ShadowLooper.idleMainLooper();
        BackupCodeActivity codesScreen = RecoveryFromHub.next(recoveryScreen, BackupCodeActivity.class);
        RecyclerView list = (RecyclerView) codesScreen.binding.headerView;
        RecoveryFromHub.waitFor(() -> list.getAdapter() != null);
        String[] generated = recovery.backupCodes("10001").split(":");
        assertEquals(10, generated.length);
        assertEquals(generated.length, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        TextView first = list.getChildAt(0).findViewById(R.id.textView);
        assertEquals(generated[0].substring(0, 4) + " " + generated[0].substring(4, 8) + " " + generated[0].substring(8),
                first.getText().toString());
        // Share: the same codes, one a line.
        ((View) codesScreen.binding.actionA).performClick();
        Intent chooser = Shadows.shadowOf(codesScreen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + String.join("\n", generated)));
    }
}
