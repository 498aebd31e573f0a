package com.zoho.accounts.lannovo.v2.ui.device;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.accountSettings;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.devicelist.DeviceViewHolder;
import app.login.ApiClientFactory;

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

/** Settings tab → account settings → signed-in devices: the list, and removing a phone the app was uninstalled from. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {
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

    /** The device rows as the list's adapter binds them. */
    private static List<DeviceViewHolder> rows(RecyclerView list) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<DeviceViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DeviceViewHolder row = (DeviceViewHolder) adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            rows.add(row);
        }
        return rows;
    }

    private static DeviceViewHolder row(List<DeviceViewHolder> rows, String name) {
        for (DeviceViewHolder row : rows) {
            if (name.contentEquals(row.nameText.getText())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void listsTheDevicesAndRemovesAnUninstalledOne() throws Exception {
        ZohoAccountSettingPage page = accountSettings();
        page.binding.titleText.performClick();
        DeviceListActivity devices = (DeviceListActivity) next(page);
        RecyclerView list = (RecyclerView) devices.binding.list;
        waitFor(() -> list.getAdapter() != null);
        List<DeviceViewHolder> before = rows(list);
        assertEquals(3, before.size());
        assertEquals("This device", devices.binding.nestedBinding == null ? null
                : ((android.widget.TextView) devices.findViewById(R.id.findViewById)).getText().toString());

        // The uninstalled phone shows its menu; its sheet's action removes it on the server.
        row(before, "Galaxy S9").chevronImage.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.id_2131363058).performClick();
        RecyclerView.Adapter<?> first = list.getAdapter();
        waitFor(() -> list.getAdapter() != first);

        assertEquals(2, settings.devicesOf("10001").size());
        List<DeviceViewHolder> after = rows(list);
        assertEquals(2, after.size());
        assertEquals(null, row(after, "Galaxy S9"));
        assertEquals(devices.getString(2131951752), ShadowToast.getTextOfLatestToast());
    }
}
