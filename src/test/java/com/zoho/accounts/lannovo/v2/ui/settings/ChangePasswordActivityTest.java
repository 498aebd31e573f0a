package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.accountSettings;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.login.ApiClientFactory;

import com.zoho.accounts.lannovo.host.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AccountsServer;
import standin.SettingsPart;

/** Account settings → change password: the current password, then the new one; a wrong current one is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    private AccountsServer server;
    private final SettingsPart settings = new SettingsPart();

    @Before
    public void signIn() throws Exception {
        server = new AccountsServer().add(settings);
        SignedIn.signIn(server, "10001", "ada@example.com", "Ada");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Types the current password, Next, the new password, Done; waits for the server's answer. */
    private static void change(ChangePasswordActivity screen, String current, String newPassword) throws Exception {
        ShadowToast.reset();
        ((EditText) screen.binding.currentPassword).setText(current);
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
        assertEquals(SettingsPart.FIRST_PASSWORD, settings.passwordOf("10001"));
        assertEquals(screen.getString(2131951797), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        page.binding.headerLayout.performClick();
        ChangePasswordActivity again = (ChangePasswordActivity) next(page);
        change(again, SettingsPart.FIRST_PASSWORD, "Analytical#Engine1");
        assertEquals("Analytical#Engine1", settings.passwordOf("10001"));
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }
}
