package com.zoho.accounts.lannovo.v2.utils.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.CameraFrame;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.tpa.SecretEntryFragment;
import app.tpa.TpaFragment;

/** The scanner: the authenticator tab's Add opens the camera scanner, which reads a QR code. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeTest {

    /**
     * On the hub's authenticator tab the user taps what opens the scanner; the camera scanner (CommonBarcodeReaderActivity
     * over BarcodeReaderActivity) opens. Returns the hub, CommonBarcodeReaderActivity and BarcodeReaderActivity.
     */
    static Activity[] openScanner(java.util.function.Consumer<TpaFragment> tap) throws Exception {
        CameraFrame.install();

        FragmentActivity hub = (FragmentActivity) AppStart.launch(
                "com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity").get();
        TpaFragment tab = (TpaFragment) hub.getSupportFragmentManager().findFragmentByTag("TpaFragment");
        tap.accept(tab);
        ShadowLooper.idleMainLooper();
        // getNextStartedActivityForResult returns null when the tap started nothing, so a tap that
        // opens no scanner fails here.
        Intent add = shadowOf(hub).getNextStartedActivityForResult().intent;
        Activity common = Robolectric.buildActivity(CommonBarcodeReaderActivity.class, add).setup().get();
        Intent camera = shadowOf(common).getNextStartedActivityForResult().intent;
        Activity reader = Robolectric.buildActivity(BarcodeReaderActivity.class, camera).setup().get();
        ShadowLooper.idleMainLooper();
        return new Activity[] {hub, common, reader};
    }

    /** The scanner's result goes back to CommonBarcodeReaderActivity, and its result to the hub's tab. */
    static void returnResults(Activity[] chain) {
        Activity hub = chain[0], common = chain[1], reader = chain[2];
        // The reader must already have finished with its result before that result is delivered.
        assertTrue(reader.isFinishing());
        // Results go innermost first: the reader's to the common activity, then the common
        // activity's to the hub, the reverse of the order they were started.
        shadowOf(common).receiveResult(reader.getIntent(), shadowOf(reader).getResultCode(),
                shadowOf(reader).getResultIntent());
        shadowOf(hub).receiveResult(common.getIntent(), shadowOf(common).getResultCode(), shadowOf(common).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anOtpauthQrCodeAddsTheAccount() throws Exception {
        Activity[] chain = openScanner(tab -> tab.binding.primaryButton.performClick());
        CameraFrame.show((FragmentActivity) chain[2], CameraFrame.of(CameraFrame.qr(
                "otpauth://totp/GitHub:ada@example.com?secret=JBFHX9CSUMMI2IFV&issuer=GitHub")));
        returnResults(chain);
        FragmentActivity hub = (FragmentActivity) chain[0];
        // The tab shows the entry page as a fragment on the hub, found by its tag.
        SecretEntryFragment entry = (SecretEntryFragment) hub.getSupportFragmentManager()
                .findFragmentByTag("SecretEntryFragment");
        assertNotNull("the entry page opens with the scanned account", entry);
        assertEquals("GitHub", entry.parentView.accountName.getText().toString());
        assertEquals("ada@example.com", entry.parentView.email.getText().toString());
        // The click on dividerThree stores the entry; the sleep between two idles gives work
        // started by the click time to finish and post back before the database lookup.
        entry.parentView.dividerThree.performClick();
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        System.out.println(AppStart.describe(hub));
        TPASecrets stored = LannoVoDbHelper.database.tpaSecretsDao().getTpaBySecret("JBFHX9CSUMMI2IFV");
        assertNotNull("the scanned account is stored", stored);
        assertEquals("GitHub", stored.getAppName());
    }

    @Test
    public void aQrCodeOfSomethingElseIsRefused() throws Exception {
        Activity[] chain = openScanner(tab -> tab.binding.primaryButton.performClick());
        CameraFrame.show((FragmentActivity) chain[2], CameraFrame.of(CameraFrame.qr("https://example.com/menu")));
        returnResults(chain);
        FragmentActivity hub = (FragmentActivity) chain[0];
        System.out.println(AppStart.describe(hub));
        // A refused code opens no entry page; the only feedback is the invalid-QR toast.
        assertEquals(null, hub.getSupportFragmentManager().findFragmentByTag("SecretEntryFragment"));
        assertEquals(hub.getString(com.zoho.accounts.lannovo.R.string.invalid_qr_code_msg), ShadowToast.getTextOfLatestToast());
    }
}
