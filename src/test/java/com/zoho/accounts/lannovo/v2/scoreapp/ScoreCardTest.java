package com.zoho.accounts.lannovo.v2.scoreapp;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.settingsTab;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import app.prefs.PrefsHelper;
import app.settings.SecuritySettingsFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.HomeScreen;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.zennonix.AnalyticsDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.AnalyticsServer;
import standin.SettingsPart;

/** The hub → the score card's welcome (the card mailed to the user) → settings tab → the card: the server's score. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScoreCardTest.Device.class)
public class ScoreCardTest {

    /** The console holds an active score card config (the remote config value the application asks for). */
    public static class Device extends AnalyticsDevice {
        @Override
        protected void console(AnalyticsServer server) {
            server.setRemoteConfig("security_score_data", "{\"isActive\":true}");
        }
    }

    private final SettingsPart settings = new SettingsPart();

    @Rule
    public final SignedInUser user = new SignedInUser(settings);

    @Test
    public void showsTheScoreCardFromTheHubAndMailsIt() throws Exception {
        // The app's start kept the console's score card config (the application's remote config value
        // "security_score_data", AppStartupAction kind 1): the score card is on.
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> PrefsHelper.getPrefs(app).getBoolean("show_score_card", false));
        // The hub shows the score card's welcome page (not yet shown to this user): it fetches the card, keeps it
        // and mails it to the user; the settings tab has no score card row until then.
        SecuritySettingsFragment tab = settingsTab();
        assertEquals(View.GONE, tab.binding.listRowFifteen.getVisibility());
        ScoreCardSummaryActivity welcome = (ScoreCardSummaryActivity) next(tab.requireActivity());
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view) instanceof ScoreWelcomePage);
        waitFor(() -> PrefsHelper.getPrefs(app).getBoolean("score_shown_to_this_user_", false)
                && !settings.scoreMailsOf(SignedInUser.ZUID).isEmpty());
        assertEquals(1, settings.scoreMailsOf(SignedInUser.ZUID).size());

        // Back on the hub, its settings tab has the score card row, which opens the card's summary.
        welcome.finish();
        tab = settingsTab((LandingPageActivity) tab.requireActivity());
        assertEquals(View.VISIBLE, tab.binding.listRowFifteen.getVisibility());
        tab.binding.listRowFifteen.performClick();
        ScoreCardSummaryActivity card = (ScoreCardSummaryActivity) next(tab.requireActivity());
        waitFor(() -> card.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view) instanceof UserSummaryFragment);

        // Two of the four items are met: 50 %; the card went to the user's mailbox once.
        assertTrue(HomeScreen.texts(card.getWindow().getDecorView()).contains("50%"));
        assertEquals(1, settings.scoreMailsOf(SignedInUser.ZUID).size());
        assertTrue(settings.scoreMailsOf(SignedInUser.ZUID).get(0).contains("passkey_added"));

        // Insights: the card's items; its mail button mails the card again, on request.
        card.findViewById(R.id.animLayoutActionBtn).performClick();
        ShadowLooper.idleMainLooper();
        card.findViewById(R.id.overall_details_container).performClick();
        waitFor(() -> settings.scoreMailsOf(SignedInUser.ZUID).size() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals("Mail sent", ShadowToast.getTextOfLatestToast());
    }
}
