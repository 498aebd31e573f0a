package com.zoho.accounts.lannovo.v2.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.CameraFrame;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.host.SmartScan;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.auth.flow.AppShortcuts;
import standin.MfaPart;

/** A web sign-in is approved by scanning the sign-in page's QR code with the app's smart sign-in scanner. */
@RunWith(RobolectricTestRunner.class)
public class WebSignInQrTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Before
    public void setUp() throws Exception {
        SmartScan.signedIn(mfa, user);
    }

    /** Starts the activity the app (or the system, for a link) was asked to start last. */
    private static Activity next(Class<? extends Activity> expected) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent() != null ? intent.getComponent().getClassName()
                : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void scanningTheSignInPagesCodeApprovesTheWebSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // What the sign-in started is not this job's.
        }
        String code = mfa.webSignInQrCode(SignedInUser.ZUID, "https://accounts.example.com/signin", System.currentTimeMillis());
        MfaPart.PushRequest session = mfa.push(android.net.Uri.parse(code).getQueryParameter("code"));

        // The launcher's smart sign-in shortcut: the app opens its scanner.
        Robolectric.buildActivity(AppLockActivity.class, AppShortcuts.buildStatusTileShortcut(app).getIntent()).setup();
        ShadowLooper.idleMainLooper();
        Activity redirection = next(HandleRedirectionActivity.class);
        Intent scan = shadowOf(redirection).getNextStartedActivityForResult().intent;
        FragmentActivity scanner = Robolectric.buildActivity(BarcodeReaderActivity.class, scan).setup().get();
        ShadowLooper.idleMainLooper();
        CameraFrame.show(scanner, CameraFrame.of(CameraFrame.qr(code)));

        // The scanner shows the link; Proceed opens it, and the app takes its own link to the approval screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.open_button).performClick();
        ShadowLooper.idleMainLooper();
        next(HandleRedirectionActivity.class);
        QRCodeScanningActivity approval = (QRCodeScanningActivity) next(QRCodeScanningActivity.class);
        assertEquals("ada@example.com", ((TextView) approval.findViewById(R.id.sign_in_request_email)).getText().toString());

        approval.findViewById(R.id.allow_signin).performClick();
        for (int i = 0; i < 200 && session.status.equals("pending"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("approved", session.status);
        for (int i = 0; i < 20 && !approval.isFinishing(); i++) {
            // The loading dialog plays its success animation first.
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue("the approval screen closes once the server took the answer", approval.isFinishing());

        // A sign-in page's code for an account not on this device (opened by the device's camera): refused.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // What the screens above started is not this part's.
        }
        String other = mfa.webSignInQrCode("20002", "https://accounts.example.com/signin", System.currentTimeMillis());
        Activity refused = Robolectric.buildActivity(HandleRedirectionActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(other))).setup().get();
        ShadowLooper.idleMainLooper();
        TextView title = ShadowDialog.getLatestDialog().findViewById(2131362410);
        assertEquals(refused.getString(R.string.invalid_account_title), title.getText().toString());
        assertEquals("no approval screen opens", null, shadowOf(app).getNextStartedActivity());
        assertEquals("pending", mfa.push(android.net.Uri.parse(other).getQueryParameter("code")).status);
    }
}
