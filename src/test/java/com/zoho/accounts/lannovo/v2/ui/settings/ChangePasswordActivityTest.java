/*
 * Exercises the change-password screen reached from account settings, first with a wrong current
 * password, then with the right one, and reads the stored password back from the SettingsPart
 * given to the signed-in user rule. The change helper fills both fields through the same button
 * and waits for a toast as the sign that the server replied. It clears earlier toasts first, so an
 * old toast cannot end the wait at once.
 */
package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.accountSettings;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zoho.accounts.lannovo.host.SignedInUser;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.SettingsPart;

/** Account settings → change password: the current password, then the new one; a wrong current one is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    /**
     * Declared before user, since the rule's initializer reads it and field initializers run in
     * order.
     */
    private final SettingsPart settings = new SettingsPart();
    @Rule
    public final SignedInUser user = new SignedInUser(settings);

    /** Types the current password, Next, the new password, Done; waits for the server's answer. */
    private static void change(ChangePasswordActivity screen, String current, String newPassword) throws Exception {
        ShadowToast.reset();
        ((EditText) screen.binding.currentPassword).setText(current);
        // The same button first moves on from the current password; the second press submits the
        // change.
        screen.binding.btnDone.performClick();
        ((EditText) screen.binding.newPassword).setText(newPassword);
        screen.binding.btnDone.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void changesThePasswordAndRefusesAWrongCurrentOne() throws Exception {
        ZohoAccountSettingPage page = accountSettings();
        page.binding.headerLayout.performClick();
        ChangePasswordActivity screen = (ChangePasswordActivity) next(page);

        change(screen, "not-my-password", "Analytical#Engine1");
        // The wrong attempt leaves the server's password unchanged.
        assertEquals(SettingsPart.FIRST_PASSWORD, settings.passwordOf("10001"));
        assertEquals(screen.getString(2131951797), ShadowToast.getTextOfLatestToast());
        // A refused change keeps the screen open; the retry still opens a fresh screen from the
        // page.
        assertFalse(screen.isFinishing());

        page.binding.headerLayout.performClick();
        ChangePasswordActivity again = (ChangePasswordActivity) next(page);
        change(again, SettingsPart.FIRST_PASSWORD, "Analytical#Engine1");
        assertEquals("Analytical#Engine1", settings.passwordOf("10001"));
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
        // A successful change closes the screen.
        assertTrue(again.isFinishing());
    }
}
