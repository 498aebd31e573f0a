package com.zoho.accounts.lannovo.v2.ui.session;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.accountSettings;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.login.ApiClientFactory;
import app.sessions.BrandItemViewHolder;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.AccountsServer;
import standin.SettingsPart;

/** Settings tab → account settings → active sessions: the web and app sessions, and closing one. */
@RunWith(RobolectricTestRunner.class)
public class ActiveSessionsActivityTest {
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

    /** The session rows as the list's adapter binds them. */
    private static List<BrandItemViewHolder> rows(RecyclerView list) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<BrandItemViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BrandItemViewHolder row = (BrandItemViewHolder) adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            rows.add(row);
        }
        return rows;
    }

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
        waitFor(() -> list.getAdapter() != null);
        // The two browsers' sessions, then each app's: this app's own is marked and can't be closed.
        List<BrandItemViewHolder> before = rows(list);
        assertEquals(4, before.size());
        assertEquals("Unknown, macOS", row(before, "Chrome").subtitleView.getText().toString());
        assertEquals(View.GONE, row(before, "Lannovo (Me)").iconView.getVisibility());

        // Closing the Firefox session: its icon, the confirmation, then the server closes it.
        row(before, "Firefox").iconView.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Office PC", ((TextView) confirm.findViewById(R.id.id_2131362410)).getText().toString());
        confirm.findViewById(R.id.id_2131362408).performClick();
        RecyclerView.Adapter<?> first = list.getAdapter();
        waitFor(() -> list.getAdapter() != first);

        assertEquals(1, settings.webSessionsOf("10001").size());
        List<BrandItemViewHolder> after = rows(list);
        assertEquals(3, after.size());
        assertEquals(null, row(after, "Firefox"));
        assertEquals(sessions.getString(2131951984), ShadowToast.getTextOfLatestToast());
    }
}
