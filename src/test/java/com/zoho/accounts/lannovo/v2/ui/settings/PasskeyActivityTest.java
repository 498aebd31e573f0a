/*
 * Drives the passkey screen from account settings through one add and one remove, against the
 * server-side passkey list that SettingsPart holds for user 10001. After each step the test checks
 * that three things agree: the toast, that server list, and the PasskeyAuthenticator key map.
 * Between the two halves the first screen is finished and the row is tapped again. The reopened
 * screen must then show remove in place of set-up.
 */
package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.accountSettings;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zoho.accounts.lannovo.host.SignedInUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PasskeyAuthenticator;
import standin.SettingsPart;

/** Account settings → passkey: one made by the device's provider and registered on the server, then removed. */
@RunWith(RobolectricTestRunner.class)
public class PasskeyActivityTest {
    /**
     * Shared with the rule below, so the asserts read the same server-side list that the screen's
     * requests change.
     */
    private final SettingsPart settings = new SettingsPart();
    @Rule
    public final SignedInUser user = new SignedInUser(settings);

    @Test
    public void addsAndRemovesAPasskey() throws Exception {
        // Installed before any screen opens, so the set-up tap finds a provider; its keys map is
        // what the later asserts read.
        PasskeyAuthenticator.install();
        ZohoAccountSettingPage page = accountSettings();
        page.binding.rowOne.performClick();
        PasskeyActivity screen = (PasskeyActivity) next(page);
        android.view.View setUp = screen.findViewById(com.zoho.accounts.lannovo.R.id.id_2131362357);
        // Set-up is tapped only once it is shown and the loading dialog has gone, that is, once
        // the screen's first fetch is over.
        waitFor(() -> setUp.getVisibility() == android.view.View.VISIBLE && !screen.loadingDialog.isAdded());

        // Set up: the server's challenge goes to the device's provider, which makes the passkey; the
        // server registers it.
        ShadowToast.reset();
        // The toast was reset just before this tap, so the toast waited for comes from the tap and
        // not from the screen opening.
        setUp.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Passkey added.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, settings.passkeysOf("10001").size());
        // This id ties the server's record to the provider's key; the same id is checked again
        // after the delete.
        String id = settings.passkeysOf("10001").get(0).optString("id");
        assertTrue(PasskeyAuthenticator.keys.containsKey(id));

        // Opened again, the screen offers to remove it: the server deletes it and the device forgets it.
        screen.finish();
        // A fresh screen is opened, so it loads the list that now holds the new passkey.
        page.binding.rowOne.performClick();
        PasskeyActivity again = (PasskeyActivity) next(page);
        android.view.View remove = again.findViewById(com.zoho.accounts.lannovo.R.id.id_2131363489);
        waitFor(() -> !again.loadingDialog.isAdded());
        assertEquals(android.view.View.GONE, again.findViewById(com.zoho.accounts.lannovo.R.id.id_2131362357).getVisibility());
        assertEquals(android.view.View.VISIBLE, remove.getVisibility());
        ShadowToast.reset();
        remove.performClick();
        // Both conditions must hold before the asserts, so neither is read while the delete is
        // still under way.
        waitFor(() -> ShadowToast.getLatestToast() != null && !PasskeyAuthenticator.keys.containsKey(id));
        assertEquals("Passkey Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.passkeysOf("10001").isEmpty());
        assertFalse(PasskeyAuthenticator.keys.containsKey(id));
    }
}
