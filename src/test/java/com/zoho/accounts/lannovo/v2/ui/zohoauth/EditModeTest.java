package com.zoho.accounts.lannovo.v2.ui.zohoauth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import app.login.ApiClientFactory;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.AccountsServer;
import standin.MfaPart;

/** The preferred MFA mode changed from the hub's mode summary reaches the server and the device. */
@RunWith(RobolectricTestRunner.class)
public class EditModeTest {
    private AccountsServer server;
    private final MfaPart mfa = new MfaPart();

    @Before
    public void startServer() throws Exception {
        // The app runs on Android's VM: Retrofit hands its answers to the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        server = new AccountsServer().add(mfa);
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY);
        server.stop();
    }

    static Intent next(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started from " + AppStart.describe(activity));
    }

    @Test
    public void preferredModeChangeReachesTheServer() throws Exception {
        mfa.setUp("10001", "fcm.device-10001");
        Intent hub = Shadows.shadowOf(SignedIn.signIn(server, "10001", "ada@example.com", "Ada")).getNextStartedActivity();
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class, hub.putExtra("set_Default", 2)).setup().get();
        ShadowLooper.idleMainLooper();
        // The account card's mode summary opens the mode editor (ModeSummaryClickListener 1).
        landing.findViewById(R.id.viewFindViewById9).performClick();
        EditModeActivity edit = Robolectric.buildActivity(EditModeActivity.class, next(landing)).setup().get();
        edit.binding.modeTitle.performClick();
        ShadowLooper.idleMainLooper();
        // The mode sheet: the third row (mode 2, the TOTP code) and confirm, then save.
        android.view.View sheet = edit.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.auth2.PasswordlessDialogFragment).findFirst().get().requireView();
        sheet.findViewById(R.id.id_2131363765).performClick();
        sheet.findViewById(R.id.id_2131362930).performClick();
        ShadowLooper.idleMainLooper();
        edit.binding.saveButton.performClick();
        Intent after = next(edit);
        assertEquals(2, mfa.user("10001").modePref);
        assertEquals(2, LannoVoDbHelper.findUserByZuid("10001").getPreferredMode());
        // With sync off, the recovery setup follows.
        assertEquals(com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity.class.getName(),
                after.getComponent().getClassName());
    }
}
