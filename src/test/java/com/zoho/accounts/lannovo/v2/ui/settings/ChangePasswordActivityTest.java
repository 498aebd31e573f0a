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
import standin.PasskeyAuthenticator;
import standin.SettingsPart;

/**
 * Account settings → change password: the current password, then the new one; a wrong current one is refused.
 * Account settings → passkey: one made on the device and registered, then removed.
 */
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

    @Test
    public void addsAndRemovesAPasskey() throws Exception {
        PasskeyAuthenticator.install();
        ZohoAccountSettingPage page = accountSettings();
        page.binding.rowOne.performClick();
        PasskeyActivity screen = (PasskeyActivity) next(page);
        android.view.View setUp = screen.findViewById(com.zoho.accounts.lannovo.R.id.id_2131362357);
        waitFor(() -> setUp.getVisibility() == android.view.View.VISIBLE && !screen.loadingDialog.isAdded());

        // Set up: the server's challenge goes to the device's provider, which makes the passkey; the
        // server registers it.
        ShadowToast.reset();
        setUp.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Passkey added.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, settings.passkeysOf("10001").size());
        String id = settings.passkeysOf("10001").get(0).optString("id");
        assertTrue(PasskeyAuthenticator.keys.containsKey(id));

        // Opened again, the screen offers to remove it: the server deletes it and the device forgets it.
        screen.finish();
        page.binding.rowOne.performClick();
        PasskeyActivity again = (PasskeyActivity) next(page);
        android.view.View remove = again.findViewById(com.zoho.accounts.lannovo.R.id.id_2131363489);
        waitFor(() -> !again.loadingDialog.isAdded());
        assertEquals(android.view.View.GONE, again.findViewById(com.zoho.accounts.lannovo.R.id.id_2131362357).getVisibility());
        assertEquals(android.view.View.VISIBLE, remove.getVisibility());
        ShadowToast.reset();
        remove.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && !PasskeyAuthenticator.keys.containsKey(id));
        assertEquals("Passkey Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.passkeysOf("10001").isEmpty());
        assertFalse(PasskeyAuthenticator.keys.containsKey(id));
    }
}
