package app.autolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.SystemClock;

import app.settings.SecuritySettingsFragment;
import app.vault2.LoginViewModel;

import com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens;
import com.zoho.accounts.lannovo.v2.ui.settings.VaultSettingsActivity;
import com.zoho.sdk.vault.util.VaultComponents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import standin.ScriptedWebView;
import vault.access.LockedVaultState;
import vault.ui.VaultPasswordListFragment;
import vault.ui.VaultUser;

/**
 * Locking: with the vault unlocked and one of its screens (the vault settings, from the hub's
 * settings tab) in front, the auto-lock alarm is set; when it goes off the vault locks. Unlocked again,
 * the screen going off locks it too (SessionScreenReceiver, registered while the auto-lock runs).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class AutoLockManagerTest {
    private static final String MASTER = "Correct horse 42!";
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void locksWhenTheAlarmGoesOffAndWhenTheScreenGoesOff() throws Exception {
        VaultComponents vault = VaultUser.signUpAndUnlock(servers.accounts, servers.vault, MASTER);
        // The vault tab lists the vault (and so marks it enabled for the user).
        VaultUser.shown(VaultUser.openVaultTab(), VaultPasswordListFragment.class);
        openVaultSettings();
        ShadowAlarmManager alarms = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals("vaultAutoLock", alarm.getTag());
        // Five minutes (the default auto-lock) from now on the elapsed-realtime clock.
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() - SystemClock.elapsedRealtime() > 299000L);
        alarms.fireAlarm(alarm);
        VaultUser.waitFor(() -> !vault.syncService.isSessionUnlocked());
        assertLockedBy(vault, "AlarmManager.OnAlarmListener");

        assertNull(VaultUser.unlock(new LoginViewModel(vault.vaultDependencies), MASTER));
        openVaultSettings();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        VaultUser.waitFor(() -> !vault.syncService.isSessionUnlocked());
        assertLockedBy(vault, "SCREEN_OFF");
    }

    /** The hub's settings tab, its vault row: the vault settings screen comes up. */
    private static VaultSettingsActivity openVaultSettings() throws Exception {
        SecuritySettingsFragment tab = SettingsScreens.settingsTab();
        tab.binding.footerRow.performClick();
        return (VaultSettingsActivity) SettingsScreens.next(tab.requireActivity());
    }

    private static void assertLockedBy(VaultComponents vault, String reason) throws InterruptedException {
        VaultUser.waitFor(() -> vault.keyManager.getVaultStateFlow().getValue() instanceof LockedVaultState);
        LockedVaultState locked = (LockedVaultState) vault.keyManager.getVaultStateFlow().getValue();
        assertTrue(locked.comment, locked.comment.contains(reason));
        assertFalse(vault.syncService.getSessionStore().lockState.isUnlocked());
    }
}
