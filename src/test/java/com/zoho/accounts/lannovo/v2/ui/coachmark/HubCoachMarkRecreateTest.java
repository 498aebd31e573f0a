package com.zoho.accounts.lannovo.v2.ui.coachmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.MfaPart;

/** The hub's coach mark, showing when the screen is recreated (the device turns, or the process is restored). */
@RunWith(RobolectricTestRunner.class)
public class HubCoachMarkRecreateTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Before
    public void startServer() throws Exception {
        // Libraries that detect Android through this property, such as Retrofit, then post their
        // callbacks to the main looper, where idleMainLooper can run them.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void theHubComesBackWithoutTheCoachMarkItsOldViewsHeld() throws Exception {
        mfa.setUp("10001", "fcm.device-10001");
        Intent hub = Shadows.shadowOf(user.signIn()).getNextStartedActivity();
        ActivityController<LandingPageActivity> screen = Robolectric.buildActivity(LandingPageActivity.class, hub).setup();
        // Runs the work posted to the main looper during setup, so that fragments it adds are
        // present before the lookup.
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("CoachMarkFragment"));
        // recreate() tears down the activity and builds a new instance from its saved state, as a
        // rotation does, so the checks below must use the new instance and not screen.get().
        LandingPageActivity again = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("CoachMarkFragment"));
        // The class is compared exactly, so a subclass in the container would fail the check.
        assertEquals(app.auth2.ZohoAuthFragment.class,
                again.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
    }
}
