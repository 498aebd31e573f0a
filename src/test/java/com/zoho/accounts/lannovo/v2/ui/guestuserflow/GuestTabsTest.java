package com.zoho.accounts.lannovo.v2.ui.guestuserflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.guestuser.GuestUserFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppProcess;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.AccountsServer;

/** Guest mode's bottom tabs: the settings tab shows the guest settings alone, under its own toolbar. */
@RunWith(RobolectricTestRunner.class)
public class GuestTabsTest {
    @Test
    public void theSettingsTabReplacesTheAuthenticator() throws Exception {
        AccountsServer server = new AccountsServer();
        try {
            AppProcess.start();
            SignedIn.device(server, "10001", true);
            Application app = RuntimeEnvironment.getApplication();
            WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            // "Continue as guest": the guest's authenticator opens.
            walkthrough.binding.primaryButton.performClick();
            ShadowLooper.idleMainLooper();
            // Robolectric records a started activity but does not launch it, so the guest activity
            // is built by hand from the recorded intent.
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            GuestUserFlowActivity guest = Robolectric.buildActivity(GuestUserFlowActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper();

            // The settings tab, the first time it is tapped.
            guest.binding.titleView.performClick();
            ShadowLooper.idleMainLooper();
            List<Fragment> shown = new ArrayList<>();
            for (Fragment f : guest.getSupportFragmentManager().getFragments()) {
                // Filtering on the container id and isAdded leaves out fragments hosted elsewhere
                // or already removed. An authenticator fragment still attached to the container
                // would raise the count to two.
                if (f.getId() == R.id.fragment_container && f.isAdded()) {
                    shown.add(f);
                }
            }
            // The failure message is the list itself, so a wrong count shows which fragments were
            // there.
            assertEquals(String.valueOf(shown), 1, shown.size());
            assertTrue(shown.get(0) instanceof GuestUserFragment);
            // The authenticator's title is not left over the guest settings.
            assertEquals(View.GONE, guest.tvTitle.getVisibility());
        } finally {
            server.stop();
        }
    }
}
