package com.zoho.accounts.lannovo.v2.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.host.CameraFrame;
import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.auth.flow.AppShortcuts;
import standin.MfaPart;

/** A web sign-in's plain approval code, scanned with the smart sign-in scanner, is approved from the hub. */
@RunWith(RobolectricTestRunner.class)
public class WebSignInCodeTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Before
    public void setUp() throws Exception {
        // The app runs on Android's VM: Retrofit hands its answers to the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        mfa.setUp(SignedInUser.ZUID, "fcm.device-10001");
        user.signIn();
        CameraFrame.install();
    }

    @Test
    public void theScannedCodeIsApprovedFromTheHub() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // What the sign-in started is not this job's.
        }
        String code = mfa.webSignInCode(SignedInUser.ZUID, System.currentTimeMillis());
        MfaPart.PushRequest session = mfa.push(code.substring(5, code.indexOf('&')));

        // The launcher's smart sign-in shortcut opens the scanner; the camera sees the code.
        Robolectric.buildActivity(AppLockActivity.class, AppShortcuts.buildStatusTileShortcut(app).getIntent()).setup();
        Activity redirection = Next.screen();
        Intent scan = shadowOf(redirection).getNextStartedActivityForResult().intent;
        FragmentActivity scanner = Robolectric.buildActivity(BarcodeReaderActivity.class, scan).setup().get();
        CameraFrame.show(scanner, CameraFrame.of(CameraFrame.qr(code)));
        assertTrue(scanner.isFinishing());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The scanner, as the app's list of started activities holds it.
        }
        shadowOf(redirection).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The walkthrough hands the code on to the hub, which sends the approval.
        Next.screen();
        Activity hub = Next.screen();
        assertEquals(LandingPageActivity.class, hub.getClass());
        for (int i = 0; i < 200 && session.status.equals("pending"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("approved", session.status);
    }
}
