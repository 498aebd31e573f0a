package app.tpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.sharedmodule.WatchConstants;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.settings.WearOsSettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import standin.WatchStandIn;
import watch.auth.AuthenticatorForWatch;

/** The watch job: the authenticator's accounts synced to a paired Wear OS watch (WearOsSettingsActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp", shadows = WatchStandIn.class)
public class TpaWatchSyncTest {
    /** Each case starts on a fresh device, before the user signs in. */
    @Rule(order = -2)
    public final ExternalResource freshDevice = TpaPage.freshDevice();

    @Rule
    public final SignedInUser user = new SignedInUser();

    @Test
    public void theAccountsGoToThePairedWatch() throws Exception {
        FragmentActivity hub = TpaPage.hub();
        TpaPage.add(hub, "GitHub", "ada@example.com", "JBSWY3DPEHPK3PXP");
        TpaPage.add(hub, "Dropbox", "ada@work.example", "GEZDGNBVGY3TQOJQ");
        WearOsSettingsActivity wear = (WearOsSettingsActivity) AppStart.launch(WearOsSettingsActivity.class.getName()).get();

        // No watch paired: turning watch sync on tells so, and the switch goes back off.
        ShadowToast.reset();
        wear.binding.secondarySwitch.performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) TpaPage.settle();
        assertEquals(wear.getString(2131951912), ShadowToast.getTextOfLatestToast());
        assertFalse(wear.binding.secondarySwitch.isChecked());

        // A watch with the app paired: turned on, the user's accounts go to it.
        WatchStandIn.Watch watch = WatchStandIn.pair("Pixel Watch",
                WatchConstants.LANNOVO_AVAILABLE_CAPABILITY, WatchConstants.APP_OPEN_CAPABILITY);
        wear.binding.secondarySwitch.performClick();
        for (int i = 0; i < 100 && watch.received(WatchConstants.TOTP_SYNC_WEARABLE_TAG).isEmpty(); i++) TpaPage.settle();
        List<byte[]> sent = watch.received(WatchConstants.TOTP_SYNC_WEARABLE_TAG);
        assertEquals(1, sent.size());
        AuthenticatorForWatch[] accounts = new Gson().fromJson(new String(sent.get(0), StandardCharsets.UTF_8), AuthenticatorForWatch[].class);
        Map<String, AuthenticatorForWatch> byName = Arrays.stream(accounts).collect(Collectors.toMap(AuthenticatorForWatch::getAppName, a -> a));
        assertEquals(byName.keySet().toString(), 2, byName.size());
        assertEquals("JBSWY3DPEHPK3PXP", byName.get("GitHub").getSecret());
        assertEquals("ada@example.com", byName.get("GitHub").getLabel());
        assertEquals("GEZDGNBVGY3TQOJQ", byName.get("Dropbox").getSecret());
        assertEquals("ada@work.example", byName.get("Dropbox").getLabel());
        for (AuthenticatorForWatch account : accounts) {
            assertEquals(SignedInUser.ZUID, account.getZuid());
            assertEquals(6, account.getDigits());
            assertEquals(30, account.getPeriod());
            assertEquals("SHA1", account.getAlgorithm());
        }
        // Delivered: the switch stays on and the user's watch sync is recorded on.
        TpaPage.settle();
        assertTrue(wear.binding.secondarySwitch.isChecked());
        assertTrue(LannoVoDbHelper.findUserByZuid(SignedInUser.ZUID).isWearOsTotpEnabled());

        // Opened again with sync on, the screen pushes every account on the device to the watch.
        AppStart.launch(WearOsSettingsActivity.class.getName()).get();
        for (int i = 0; i < 100 && watch.received("/totp_all").isEmpty(); i++) TpaPage.settle();
        AuthenticatorForWatch[] all = new Gson().fromJson(new String(watch.received("/totp_all").get(0), StandardCharsets.UTF_8), AuthenticatorForWatch[].class);
        assertEquals(byName.keySet(), Arrays.stream(all).map(AuthenticatorForWatch::getAppName).collect(Collectors.toSet()));
    }

    @Test
    public void deleteAllAlsoTakesAWatchEntryNotSentYet() throws Exception {
        // An account changed while watch sync was on: its watch entry waits to be sent (state 1).
        LannoVoDBHandler.INSTANCE.insertWatchTotp(new com.zoho.accounts.lannovo.sharedmodule.AuthenticatorForWatch(
                "JBSWY3DPEHPK3PXP", "GitHub", "ada@example.com", 30, 6, 0, SignedInUser.ZUID, "", 1, "HmacSHA1", 0, "1"));
        // Delete all, then the next watch sync: the deleted entries are cleared and the rest marked sent.
        LannoVoDBHandler.INSTANCE.deleteAll();
        LannoVoDBHandler.INSTANCE.clearDeletedFromWatchDb();
        LannoVoDBHandler.INSTANCE.markAllWatchTotpsSynced();
        assertEquals(0, LannoVoDbHelper.database.authenticatorForWatch().getAuthenticatorList().size());
    }
}
