package com.zoho.accounts.lannovo.v2.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.flow.AccountSessionHelper;
import app.settings.AccountListBottomSheet;
import app.settings.SecuritySettingsFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.db.UserNotification;
import com.zoho.accounts.zohoaccounts.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.AccountsServer;

/**
 * The hub's accounts: a second account is added from Settings (the sign-in runs again through the accounts
 * server), the account list switches to the other one, and the current one is signed out: its refresh token is
 * revoked on the server and it is gone from the list and the database.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchTest {
    @Test
    public void addSwitchAndSignOut() throws Exception {
        AccountsServer server = new AccountsServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedIn.signIn(server, "10001", "ada@example.com", "Ada");
            LandingPageActivity hub = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
            SecuritySettingsFragment settings = openSettings(hub);
            while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
                // the activities the sign-in and the hub started so far
            }

            // One account: "Manage account" adds one; the server's sign-in page opens and the redirect brings Bob back.
            settings.getBinding().countText.performClick();
            ShadowLooper.idleMainLooper();
            assertNotNull("the sign-in page opens", Shadows.shadowOf(app).getNextStartedActivity());
            SignedIn.redirect(server, server.issueCode("10002", "bob@example.com", "Bob"));
            waitFor(() -> LannoVoDbHelper.findUserByZuid("10002") != null);
            assertEquals(2, LannoVoDbHelper.getAllZohoUsersSorted().size());

            // Two accounts: the account list shows the other one; picking it switches to it.
            String before = AccountSessionHelper.getCurrentZuid();
            settings.getBinding().countText.performClick();
            ShadowLooper.idleMainLooper();
            AccountListBottomSheet sheet = hub.getAccountListBottomSheetFragment();
            RecyclerView list = (RecyclerView) sheet.getBinding().listView;
            assertEquals("both accounts and the add row", 3, list.getAdapter().getItemCount());
            String other = "10001".equals(before) ? "10002" : "10001";
            java.util.List<?> rows = ((app.settings.SettingsAccountListAdapter) list.getAdapter()).accounts;
            int row = ((com.zoho.accounts.lannovo.v2.model.ZohoUser) rows.get(0)).getZuid().equals(other) ? 0 : 1;
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(row));
            ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, row);
            holder.itemView.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(other, AccountSessionHelper.getCurrentZuid());

            // Sign out of the current account: confirmed, it is revoked on the server and leaves the device, with its
            // notification history (each account has an alert stored, as the alert pushes store them).
            LannoVoDBHandler.INSTANCE.insertUserNotification(alert(1, "10001"));
            LannoVoDBHandler.INSTANCE.insertUserNotification(alert(2, "10002"));
            String refreshToken = DBHelper.getToken(other, "RT").getToken();
            LandingPageActivity switched = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
            openSettings(switched).getBinding().listRowSix.performClick();
            ShadowLooper.idleMainLooper();
            // The confirm dialog's own "Remove account" button (its view 2131362408).
            ShadowDialog.getLatestDialog().findViewById(2131362408).performClick();
            ShadowLooper.idleMainLooper();
            waitFor(() -> DBHelper.getUser(other) == null);
            assertNull(LannoVoDbHelper.findUserByZuid(other));
            assertEquals(1, LannoVoDbHelper.getAllZohoUsersSorted().size());
            assertEquals("the server refuses the revoked token", 400, refresh(server, refreshToken));
            assertEquals("its notifications left with it", 0, LannoVoDBHandler.INSTANCE.getAllUserNotification(other).size());
            assertEquals(1, LannoVoDBHandler.INSTANCE.getAllUserNotification(before).size());
        } finally {
            server.stop();
        }
    }

    private static UserNotification alert(long id, String zuid) {
        return new UserNotification(id, false, zuid, null, "India", "Pixel", "Chennai", "Chrome", "ALERT_PUSH", null,
                null, "1700000000000", null, "New sign-in to your account", 0);
    }

    private static SecuritySettingsFragment openSettings(LandingPageActivity hub) {
        ShadowLooper.idleMainLooper();
        hub.findViewById(R.id.navigation_settings_layout).performClick();
        ShadowLooper.idleMainLooper();
        return (SecuritySettingsFragment) hub.getSupportFragmentManager()
                .findFragmentByTag(SecuritySettingsFragment.class.getSimpleName());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static int refresh(AccountsServer server, String refreshToken) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/oauth/v2/token").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("grant_type=refresh_token&refresh_token=" + refreshToken).getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }
}
