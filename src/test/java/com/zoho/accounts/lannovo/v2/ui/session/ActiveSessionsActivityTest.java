/*
 * Drives the active-sessions screen from account settings, checks the listed web and app sessions,
 * and closes one. The SettingsPart given to the SignedInUser rule lets the test read back, through
 * webSessionsOf, what the server holds after the close. The screen's RecyclerView rows are
 * collected with ListRows and looked up by title with row. A close is an icon click, then the
 * confirmation dialog's button, then a wait until the list's adapter object changes, which marks
 * the reloaded list.
 */
package com.zoho.accounts.lannovo.v2.ui.session;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.accountSettings;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sessions.BrandItemViewHolder;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.ListRows;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.SettingsPart;

/** Settings tab → account settings → active sessions: the web and app sessions, and closing one. */
@RunWith(RobolectricTestRunner.class)
public class ActiveSessionsActivityTest {
    /**
     * Field initializers run in textual order, so settings must stay above user; otherwise the
     * rule would be built with null.
     */
    private final SettingsPart settings = new SettingsPart();
    @Rule
    public final SignedInUser user = new SignedInUser(settings);

    /**
     * Returns the first row whose title text has exactly this content, or null when none matches;
     * the after-close check depends on that null.
     */
    private static BrandItemViewHolder row(List<BrandItemViewHolder> rows, String title) {
        for (BrandItemViewHolder row : rows) {
            if (title.contentEquals(row.titleView.getText())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void listsTheSessionsAndClosesOne() throws Exception {
        ZohoAccountSettingPage page = accountSettings();
        page.binding.summaryText.performClick();
        ActiveSessionsActivity sessions = (ActiveSessionsActivity) next(page);
        RecyclerView list = sessions.findViewById(R.id.session_list);
        // The adapter only appears once the sessions have loaded, so reading rows earlier would
        // find none.
        waitFor(() -> list.getAdapter() != null);
        // The two browsers' sessions, then each app's: this app's own is marked and can't be closed.
        List<BrandItemViewHolder> before = ListRows.<BrandItemViewHolder>of(list);
        assertEquals(4, before.size());
        assertEquals("Unknown, macOS", row(before, "Chrome").subtitleView.getText().toString());
        // This app's own row hides its icon, which is the close control, so it cannot be closed.
        assertEquals(View.GONE, row(before, "Lannovo (Me)").iconView.getVisibility());

        // Closing the Firefox session: its icon, the confirmation, then the server closes it.
        row(before, "Firefox").iconView.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Office PC", ((TextView) confirm.findViewById(R.id.id_2131362410)).getText().toString());
        confirm.findViewById(R.id.id_2131362408).performClick();
        // The screen installs a new adapter after the server answers, so a change of adapter
        // identity is the signal that the list was rebuilt.
        RecyclerView.Adapter<?> first = list.getAdapter();
        waitFor(() -> list.getAdapter() != first);

        // One web session is left on the server, so the closed one was dropped there and not only
        // from the list.
        assertEquals(1, settings.webSessionsOf("10001").size());
        List<BrandItemViewHolder> after = ListRows.<BrandItemViewHolder>of(list);
        // Four rows before, minus the closed one, gives three.
        assertEquals(3, after.size());
        assertEquals(null, row(after, "Firefox"));
        assertEquals(sessions.getString(2131951984), ShadowToast.getTextOfLatestToast());
    }
}
