package com.zoho.accounts.lannovo.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.auth.flow.AppShortcuts;

import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's smart sign-in shortcut (the status tile's): the app opens its scanner, the camera sees a QR code of
 * the given text, and the scanner's result goes back to the screen that asked for it, as the system hands it on.
 * What the app starts next (the walkthrough, then the hub) is left for {@link Next#screen()}.
 */
public final class SmartScan {
    private SmartScan() {
    }

    /**
     * The signed-in user whose phone is the primary MFA device, on a phone whose camera the scanner reads
     * ({@link CameraFrame}); Retrofit hands its answers to the main thread, as on a device (Android's VM).
     */
    public static void signedIn(standin.MfaPart mfa, SignedInUser user) throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        mfa.setUp(SignedInUser.ZUID, "fcm.device-10001");
        user.signIn();
        CameraFrame.install();
    }

    /** Scans the code from the shortcut; returns the scanner, finished once it read the code. */
    public static Activity fromShortcut(String code) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // What was started before is not this scan's.
        }
        Robolectric.buildActivity(AppLockActivity.class, AppShortcuts.buildStatusTileShortcut(app).getIntent()).setup();
        Activity redirection = Next.screen();
        Intent scan = shadowOf(redirection).getNextStartedActivityForResult().intent;
        FragmentActivity scanner = Robolectric.buildActivity(BarcodeReaderActivity.class, scan).setup().get();
        CameraFrame.show(scanner, CameraFrame.of(CameraFrame.qr(code)));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The scanner, as the app's list of started activities holds it.
        }
        shadowOf(redirection).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return scanner;
    }
}
