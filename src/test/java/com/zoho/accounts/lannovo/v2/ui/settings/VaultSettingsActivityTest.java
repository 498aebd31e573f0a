package com.zoho.accounts.lannovo.v2.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.settings.SecuritySettingsFragment;
import app.vault.ui.TimeoutOption;
import app.vault.ui2.VaultPasswordFragment;

import com.zoho.accounts.lannovo.host.ComposeScreen;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.base.VaultCooldownPreferenceActivity;
import com.zoho.sdk.vault.util.VaultComponents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


import standin.ScriptedWebView;
import vault.access.LockedVaultState;
import vault.ui.VaultPasswordListFragment;
import vault.ui.VaultUser;

/**
 * From the hub's settings tab the user opens the vault's settings and sets its auto-lock to one
 * minute; a minute later the vault locks, and the hub's vault tab shows the unlock screen again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class VaultSettingsActivityTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void setsTheAutoLockAndTheVaultLocks() throws Exception {
        VaultComponents vault = VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        // The vault tab lists the vault (and so marks it enabled for the user).
        LandingPageActivity vaultTab = VaultUser.openVaultTab();
        VaultUser.shown(vaultTab, VaultPasswordListFragment.class);
        SecuritySettingsFragment tab = SettingsScreens.settingsTab();
        tab.binding.footerRow.performClick();
        ActivityController<VaultSettingsActivity> screen = Robolectric.buildActivity(VaultSettingsActivity.class,
                Shadows.shadowOf(tab.requireActivity()).getNextStartedActivity()).setup();
        VaultSettingsActivity settings = screen.get();
        // The auto-lock row opens the cooldown screen over the settings; the user picks one minute.
        settings.binding.fourthRow.performClick();
        screen.pause().stop();
        VaultCooldownPreferenceActivity autoLock = (VaultCooldownPreferenceActivity) SettingsScreens.next(settings);
        ComposeScreen.click(autoLock, autoLock.getString(TimeoutOption.ONE_MINUTE.getLabelResId()));
        ShadowLooper.idleMainLooper();
        // The cooldown screen's result comes back to the settings, which come to the front again.
        Shadows.shadowOf(settings).receiveResult(Shadows.shadowOf(settings).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, Shadows.shadowOf(autoLock).getResultIntent());
        screen.restart().resume();
        assertEquals(60000L, vault.lockConfigPref.getAutoLockTimeOutInPreference());
        assertEquals(settings.getString(TimeoutOption.ONE_MINUTE.getLabelResId()), settings.binding.labelText.getText().toString());

        // A minute with no activity: the vault locks, and the hub's vault tab asks for the passphrase again.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        VaultUser.waitFor(() -> !vault.syncService.getSessionStore().lockState.isUnlocked());
        LandingPageActivity hub = VaultUser.openVaultTab();
        VaultUser.shown(hub, VaultPasswordFragment.class);
        assertTrue(vault.keyManager.getVaultStateFlow().getValue() instanceof LockedVaultState);
    }
}
