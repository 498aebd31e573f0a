package com.zoho.accounts.lannovo.v2.ui.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import app.settings.SecuritySettingsFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import standin.AccountsServer;

/** The guided tour, opened from the hub's tour banner and walked to its last step. */
@RunWith(RobolectricTestRunner.class)
public class DiyTourActivityTest {
    private AccountsServer server;

    @Before
    public void signIn() throws Exception {
        server = new AccountsServer();
        server.completeSetup("10001");
        SignedIn.signIn(server, "10001", "ada@example.com", "Ada");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theTourRunsFromTheHubBannerToItsLastStep() {
        LandingPageActivity hub = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        hub.findViewById(R.id.diy_small_layout).performClick();
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(hub).getNextStartedActivityForResult();
        DiyTourActivity tour = Robolectric.buildActivity(DiyTourActivity.class, opened.intent).setup().get();
        ShadowLooper.idleMainLooper();

        // Passwordless, authenticator, recovery, several accounts: each page says what its button does.
        ViewPager pages = (ViewPager) tour.binding.actionB;
        Button action = (Button) tour.binding.actionA;
        int[] titles = {2131952380, 2131952738, 2131953024, 2131952622};
        int[] actions = {0, 2131952987, 2131952398, 2131952195};
        assertEquals(titles.length, pages.getAdapter().getCount());
        for (int page = 1; page < titles.length; page++) {
            pages.setCurrentItem(page);
            ShadowLooper.idleMainLooper();
            assertEquals(tour.getString(titles[page]), tour.currentTitle);
            assertEquals(tour.getString(actions[page]), action.getText().toString());
        }
        // The last step (one account so far) sends the user to settings, where accounts are added.
        action.performClick();
        assertTrue(tour.isFinishing());
        ShadowActivity finished = Shadows.shadowOf(tour);
        Shadows.shadowOf(hub).receiveResult(opened.intent, finished.getResultCode(), finished.getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof SecuritySettingsFragment);
    }
}
