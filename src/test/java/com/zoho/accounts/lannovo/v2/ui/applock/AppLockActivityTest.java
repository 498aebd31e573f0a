/*
 * Builds the launcher through its full lifecycle on a device with no stored account and checks
 * that the first activity it starts is the walkthrough and that the launcher has called finish.
 */
package com.zoho.accounts.lannovo.v2.ui.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The app's start: the launcher, on a device where no account has signed in yet. */
@RunWith(RobolectricTestRunner.class)
public class AppLockActivityTest {

    @Test
    public void withNoAccountTheLauncherOpensTheWalkthroughAndCloses() {
        ActivityController<AppLockActivity> controller = Robolectric.buildActivity(AppLockActivity.class).setup();
        // getNextStartedActivity yields the earliest intent not yet taken, so any other activity
        // started before the walkthrough would fail the class name check.
        Intent next = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WalkthroughActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
