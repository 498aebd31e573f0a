package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.settingsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.prefs.PrefsHelper;
import app.settings.SecuritySettingsFragment;

import com.zoho.accounts.lannovo.host.SignedInUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import standin.AndroidKeyStoreStandIn;
import standin.SettingsPart;

/** Settings tab → the authentication cooldown. */
@RunWith(RobolectricTestRunner.class)
public class SecurityRowsTest {
    @Rule
    public final SignedInUser user = new SignedInUser(new SettingsPart());

    @Test
    public void setsTheAuthenticationCooldown() throws Exception {
        SecuritySettingsFragment tab = settingsTab();
        Activity hub = tab.requireActivity();
        tab.binding.listRowEight.performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(hub).peekNextStartedActivityForResult();
        DynamicAuthenticationCooldownPreferenceActivity cooldown = (DynamicAuthenticationCooldownPreferenceActivity) next(hub);

        // The kept cooldown (a minute, as a new user has) among the offered ones; the user picks two minutes.
        PersonalizeActivityTest.click(PersonalizeActivityTest.composeRoot(cooldown.getWindow().getDecorView())
                .getSemanticsOwner().getUnmergedRootSemanticsNode(), "Text 2131952340");
        ShadowLooper.idleMainLooper();
        assertTrue(cooldown.isFinishing());
        ShadowActivity shown = Shadows.shadowOf(cooldown);
        Shadows.shadowOf(hub).receiveResult(asked.intent, shown.getResultCode(), shown.getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(120000L, PrefsHelper.getPrefs(hub).getLong("dynamic_auth_unlock_time", 0L));

        // With no Android Keystore the encrypted preferences can't be made (three tries): the push token is read from
        // the app preferences, where the sign-in kept it, and the settings there stay.
        String pushToken = PrefsHelper.getPrefs(hub).getString("fcm_id", "");
        AndroidKeyStoreStandIn.uninstall();
        assertEquals(pushToken, PrefsHelper.getFcmId(hub));
        assertTrue(PrefsHelper.getPrefs(hub).getBoolean("enc_pref_failed", false));
        assertEquals(120000L, PrefsHelper.getPrefs(hub).getLong("dynamic_auth_unlock_time", 0L));
    }
}
