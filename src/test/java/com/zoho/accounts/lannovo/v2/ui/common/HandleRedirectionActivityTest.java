package com.zoho.accounts.lannovo.v2.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.tpa.SecretEntryFragment;
import app.tpa.TpaFragment;

import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.AccountsServer;

/** An otpauth link opened on the device while a user is signed in. */
@RunWith(RobolectricTestRunner.class)
public class HandleRedirectionActivityTest {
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
    public void anOtpauthLinkOpensTheAuthenticatorsAddScreenWithItsAccount() throws Exception {
        // A link without a secret is no account: the app closes it and opens nothing.
        Activity malformed = AppStart.launch("otpauth://totp/Example:ada@example.com?issuer=Example").get();
        assertTrue(malformed.isFinishing());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Activity link = AppStart.launch(
                "otpauth://totp/Example:ada@example.com?secret=JBSWY3DPEHPK3PXP&issuer=Example").get();
        assertTrue(link.isFinishing());
        Next.screen(); // the walkthrough routes the signed-in user to the hub's authenticator tab
        FragmentActivity hub = (FragmentActivity) Next.screen();
        assertEquals(LandingPageActivity.class, hub.getClass());
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag("TpaFragment") instanceof TpaFragment);
        SecretEntryFragment add = (SecretEntryFragment) hub.getSupportFragmentManager()
                .findFragmentByTag("SecretEntryFragment");
        assertEquals("Example", add.getParentView().accountName.getText().toString());
        assertEquals("ada@example.com", add.getParentView().email.getText().toString());
        assertEquals("JBSWY3DPEHPK3PXP", add.getParentView().secretCode.getText().toString());
    }
}
