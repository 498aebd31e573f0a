/*
 * Adds authenticator accounts through the hub's authenticator tab and reads the list back as
 * visible texts through TpaPage.rows. Accounts come in three ways: typed by hand, from a
 * scan-result Intent carrying an otpauth link, or from a link launched on a fresh install.
 * TpaPage.hasCode checks that the list shows the code that the secret, digit count, period in
 * seconds and HMAC algorithm produce, so each test states the parameters it expects the app to
 * have parsed. The last two tests check that bad input is refused and that a dismissed dialog no
 * longer updates its countdown.
 */
package app.tpa;

import static app.tpa.TpaPage.hasCode;
import static app.tpa.TpaPage.hub;
import static app.tpa.TpaPage.rows;
import static app.tpa.TpaPage.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppProcess;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The authenticator: adding an account on the hub's authenticator tab, typed or from a link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TpaAddAccountTest {

    @Test
    public void anAccountTypedByHandIsListedWithItsRfc6238Code() throws Exception {
        FragmentActivity hub = TpaPage.freshHub();
        // The secret is typed in lower case with spaces, while hasCode expects it upper case
        // without spaces, so the account only matches if entry normalises it.
        TpaPage.add(hub, "GitHub", "ada@example.com", "jbsw y3dp ehpk 3pxp");
        List<String> rows = rows(hub);
        assertTrue(rows.toString(), rows.contains("GitHub") && rows.contains("ada@example.com"));
        // The values 6 digits, 30 seconds and HmacSHA1 are the RFC 6238 defaults, applied here
        // because nothing else was typed.
        assertTrue(rows.toString(), hasCode(rows, "JBFHX9CSUMMI2IFV", 6, 30, "HmacSHA1"));
    }

    @Test
    public void anOtpauthLinkIsListedWithItsIssuerAndCode() throws Exception {
        FragmentActivity hub = TpaPage.freshHub();
        // scan_type 2 with key_captured_barcode imitates a scanner result, and the link's
        // digits=8, period=60 and algorithm=SHA256 must arrive as 8, 60 and "HmacSHA256".
        SecretEntryFragment entry = scan(hub, new Intent().putExtra("scan_type", 2).putExtra(
                "key_captured_barcode", "otpauth://totp/Example:alice@example.com?secret=GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ"
                        + "&issuer=Example&digits=8&period=60&algorithm=SHA256"));
        // The account name field holds the issuer parameter, and the label's account part becomes
        // the second row text.
        assertEquals("Example", entry.parentView.accountName.getText().toString());
        // dividerThree is the entry page's save control here; idling lets the list refresh before
        // it is read.
        entry.parentView.dividerThree.performClick();
        ShadowLooper.idleMainLooper();
        List<String> rows = rows(hub);
        assertTrue(rows.toString(), rows.contains("Example") && rows.contains("alice@example.com"));
        assertTrue(rows.toString(), hasCode(rows, "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", 8, 60, "HmacSHA256"));
    }

    @Test
    public void anOtpauthSecretWrittenInGroupsWithSpacesIsListedWithItsCode() throws Exception {
        FragmentActivity hub = TpaPage.freshHub();
        // Some sites show the secret in groups of four; the link carries the spaces (%20).
        SecretEntryFragment entry = scan(hub, new Intent().putExtra("scan_type", 2).putExtra(
                "key_captured_barcode", "otpauth://totp/GitHub:ada@example.com?secret=JBSW%20Y3DP%20EHPK%203PXP&issuer=GitHub"));
        // The %20 in the link decodes to spaces, and the expected secret has none, so they must be
        // stripped before the code is computed.
        assertEquals("GitHub", entry.parentView.accountName.getText().toString());
        entry.parentView.dividerThree.performClick();
        ShadowLooper.idleMainLooper();
        List<String> rows = rows(hub);
        assertTrue(rows.toString(), rows.contains("GitHub") && rows.contains("ada@example.com"));
        assertTrue(rows.toString(), hasCode(rows, "JBFHX9CSUMMI2IFV", 6, 30, "HmacSHA1"));
    }

    @Test
    public void aLinkOpenedOnAFreshInstallLandsInTheGuestsAuthenticator() throws Exception {
        TpaPage.freshInstall();
        // The process is started after the install is wiped, so the launch below meets an app with
        // no account.
        AppProcess.start();
        // The system opens the link in the app (HandleRedirectionActivity); with no account the walkthrough goes on
        // as a guest, whose authenticator shows the link's entry page.
        AppStart.launch("otpauth://totp/GitHub:ada@example.com?secret=JBFHX9CSUMMI2IFV&issuer=GitHub");
        Activity screen = null;
        // Drains every screen the launch opened, so screen ends as the last one, or null if none
        // opened.
        for (Activity next = Next.screen(); next != null; next = Next.screen()) {
            screen = next;
        }
        // The screen is printed as the failure message when the flow lands elsewhere.
        assertTrue(String.valueOf(screen), screen instanceof GuestUserFlowActivity);
        FragmentActivity guest = (FragmentActivity) screen;
        // Here the entry page is found by the tag "SecretEntryFragment" on the guest screen, not
        // on a hub.
        SecretEntryFragment entry = (SecretEntryFragment) guest.getSupportFragmentManager().findFragmentByTag("SecretEntryFragment");
        assertEquals("GitHub", entry.parentView.accountName.getText().toString());
        entry.parentView.dividerThree.performClick();
        List<String> rows = rows(guest);
        assertTrue(rows.toString(), rows.contains("GitHub") && rows.contains("ada@example.com"));
        assertTrue(rows.toString(), hasCode(rows, "JBFHX9CSUMMI2IFV", 6, 30, "HmacSHA1"));
    }

    @Test
    public void anInvalidSecretOrLinkIsRefused() throws Exception {
        FragmentActivity hub = TpaPage.freshHub();
        // A link without a secret parameter makes scan return null and raises the invalid code
        // toast.
        assertNull(scan(hub, new Intent().putExtra("scan_type", 2).putExtra("key_captured_barcode", "otpauth://totp/x?issuer=x")));
        assertEquals(hub.getString(R.string.invalid_qr_code_msg), ShadowToast.getTextOfLatestToast());
        // tpa_manual_add_click opens an empty entry page for typed fields.
        SecretEntryFragment entry = scan(hub, new Intent().putExtra("tpa_manual_add_click", 0));
        entry.parentView.accountName.setText("Refused");
        entry.parentView.email.setText("ada@example.com");
        entry.parentView.secretCode.setText("not base32!");
        entry.parentView.dividerThree.performClick();
        ShadowLooper.idleMainLooper();
        // Refusal shows as an error on the secret field, and the page stays open with nothing
        // listed.
        assertEquals(hub.getString(2131952534), String.valueOf(entry.parentView.secretCode.getError()));
        assertTrue(entry.isAdded());
        assertFalse(rows(hub).contains("Refused"));
    }

    @Test
    public void theAddedAccountDialogStopsItsCountdownWhenDismissed() throws Exception {
        FragmentActivity hub = TpaPage.freshHub();
        Bundle args = new Bundle();
        // The account is built directly and handed to the dialog through its arguments, skipping
        // entry.
        args.putParcelable("tpasecret", new TPASecrets("app-1", "-1", "", "GitHub", 0, 30000, "ada@example.com",
                "JBFHX9CSUMMI2IFV", 1, "", 100, "", 6, "HmacSHA1"));
        args.putInt("import_list", 0);
        FolderNameDialogFragment dialog = new FolderNameDialogFragment();
        dialog.setArguments(args);
        dialog.show(hub.getSupportFragmentManager().beginTransaction(), "");
        ShadowLooper.idleMainLooper();
        // The field is captured before dismissing, because requireView throws once the dialog's
        // view is gone.
        TextView seconds = dialog.requireView().findViewById(R.id.gen_totp_view);
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        // The field is cleared, then real time passes and queued main-looper work runs; a
        // countdown still ticking would write into it again.
        seconds.setText("");
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        assertEquals("", seconds.getText().toString());
    }
}
