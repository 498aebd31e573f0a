/*
 * Checks that, for a signed-in user with no recovery score card, the settings tab still shows the
 * recovery row and that tapping it starts RecoveryActivity. The started intent is only inspected,
 * not launched.
 */
package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.settingsTab;
import static org.junit.Assert.assertEquals;

import android.view.View;

import app.settings.SecuritySettingsFragment;

import com.zoho.accounts.lannovo.host.SignedInUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.SettingsPart;

/** Settings tab → the account recovery row, for a user who has no score card. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryRowTest {
    @Rule
    public final SignedInUser user = new SignedInUser(new SettingsPart());

    @Test
    public void theRecoveryRowOpensRecoveryWithoutAScoreCard() throws Exception {
        SecuritySettingsFragment tab = settingsTab();
        // The row must be visible before the click, so a hidden row fails here rather than at the
        // intent check.
        assertEquals(View.VISIBLE, tab.binding.listRowNine.getVisibility());
        tab.binding.listRowNine.performClick();
        assertEquals(RecoveryActivity.class.getName(),
                Shadows.shadowOf(tab.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
