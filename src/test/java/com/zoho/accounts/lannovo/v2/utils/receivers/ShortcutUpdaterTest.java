package com.zoho.accounts.lannovo.v2.utils.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.hardware.biometrics.BiometricManager;

import androidx.fragment.app.FragmentActivity;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.prefs.PrefsHelper;
import app.tpa.TpaFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.service.IAMSSOService;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity;
import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import standin.AccountsServer;

/** The launcher shortcuts of a signed-in user: each passes the app lock and opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutUpdaterTest {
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
    public void eachShortcutPassesTheLockAndOpensItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, Intent> shortcuts = new HashMap<>();
        // A signed-in user's set (ShortcutUpdater answers the screens' UPDATE_SHORTCUT), then the sets with
        // the devices panel and with the MFA recovery entry.
        AccountSessionHelper.updateShortcuts(context);
        ShadowLooper.idleMainLooper();
        publishedInto(shortcuts, context);
        AppShortcuts.updateDynamicShortcuts(context, -1);
        publishedInto(shortcuts, context);
        AppShortcuts.updateDynamicShortcuts(context, 2);
        publishedInto(shortcuts, context);
        // The system's "Add account" asks the app's account authenticator.
        IAMSSOService authenticator = Robolectric.setupService(IAMSSOService.class);
        shortcuts.put("add_account", authenticator.ssoBinder
                .addAccount(null, "com.zoho.accounts.lannovo", null, null, null)
                .getParcelable(AccountManager.KEY_INTENT));

        // App lock is on (as the security settings store it) on a device with a screen lock.
        PrefsHelper.put(PrefsHelper.getDefaultSharedPreference(context), "isPassCodeLockNew", 1);
        Shadows.shadowOf(context.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        ShadowBiometricManager biometrics = Shadow.extract(context.getSystemService(BiometricManager.class));
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.DEVICE_CREDENTIAL);

        Activity hub = opened(shortcuts.get("otp_auth_panel"));
        assertEquals(LandingPageActivity.class, hub.getClass());
        assertTrue(((FragmentActivity) hub).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof TpaFragment);

        assertEquals(ActiveSessionsActivity.class, opened(shortcuts.get("session_panel")).getClass());
        assertEquals(MfaRecoverySetupActivity.class, opened(shortcuts.get("set_passphrase_shortcut")).getClass());
        assertEquals(LandingPageActivity.class, opened(shortcuts.get("add_account")).getClass());
        // Adding an account opens the accounts server's sign-in page in the browser.
        Intent signInPage = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(signInPage.getDataString(), signInPage.getDataString().contains("/oauth/v2/mobile/auth?"));
        assertEquals(DeviceListActivity.class, opened(shortcuts.get("device_panel")).getClass());
    }

    private static void publishedInto(Map<String, Intent> shortcuts, Context context) {
        for (ShortcutInfo shortcut : context.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            shortcuts.put(shortcut.getId(), shortcut.getIntent());
        }
    }

    /** Starts the shortcut: the user unlocks, and the lock passes it on through the walkthrough to its screen. */
    private static Activity opened(Intent shortcut) {
        Activity lock = Next.start(shortcut);
        assertEquals(AppLockActivity.class, lock.getClass());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Next.screen();
        return Next.screen();
    }
}
