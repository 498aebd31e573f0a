package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.settingsTab;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.login.ApiClientFactory;
import app.settings.SecuritySettingsFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.AccountsServer;
import standin.SettingsPart;

/** Settings tab → the profile: the name, country, language and time zone from the server's lists, saved. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest {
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

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** In the open picker (by its tag), taps the row that reads text. */
    private static void pick(ProfileEditActivity screen, String tag, String text) {
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView rows = list(picker.requireView());
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (text.contentEquals(((TextView) row.itemView.findViewById(R.id.titleText_common)).getText())) {
                row.itemView.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(text + " is not in " + tag);
    }

    @Test
    public void editsTheProfileAndSavesIt() throws Exception {
        SecuritySettingsFragment tab = settingsTab();
        tab.binding.iconImage.performClick();
        ProfileEditActivity first = (ProfileEditActivity) next(tab.requireActivity());
        waitFor(() -> first.getProfileList() != null);
        assertEquals("Ada", ((EditText) first.binding.inputView).getText().toString());
        // The server's countries, languages and time zones arrive in the background (GeoAPICallService);
        // the profile opened again picks from them.
        waitFor(() -> !LannoVoDbHelper.getAllTpaGroups().isEmpty() && !LannoVoDbHelper.getAllTpaItems().isEmpty());
        first.finish();
        tab.binding.iconImage.performClick();
        ProfileEditActivity screen = (ProfileEditActivity) next(tab.requireActivity());
        waitFor(() -> screen.getProfileList() != null);
        assertEquals("India", screen.binding.titleText.getText().toString());

        // A name with characters the profile doesn't take is refused on the screen; nothing is sent.
        screen.binding.actionText.setText("King");
        ((EditText) screen.binding.inputView).setText("<Ada>");
        screen.binding.captionText.performClick();
        assertEquals(String.format(screen.getString(R.string.common_field_invalid), screen.getString(R.string.label_first_name)),
                String.valueOf(((EditText) screen.binding.inputView).getError()));
        assertEquals("Ada", settings.profileOf("10001").optString("firstName"));

        ((EditText) screen.binding.inputView).setText("Augusta Ada");
        screen.binding.titleText.performClick();
        pick(screen, "country", "Germany");
        screen.binding.hintText.performClick();
        pick(screen, "language", "Deutsch");
        screen.binding.footerText.performClick();
        pick(screen, "timezone", "(GMT 1:00) Central European Time");
        screen.binding.captionText.performClick();
        waitFor(() -> "Augusta Ada King".equals(settings.profileOf("10001").optString("displayName")));

        JSONObject saved = settings.profileOf("10001");
        assertEquals("DE", saved.optString("country"));
        assertEquals("de", saved.optString("language"));
        assertEquals("Europe/Berlin", saved.optString("timeZone"));
        // Saved: the screen shows the profile as the server now has it, and the stored user the new name.
        waitFor(() -> !screen.loadingDialog.isAdded());
        assertEquals("Germany", screen.binding.titleText.getText().toString());
        assertEquals("Deutsch", screen.binding.hintText.getText().toString());
        assertEquals("King", LannoVoDbHelper.findUserByZuid("10001").getLastName());
    }
}
