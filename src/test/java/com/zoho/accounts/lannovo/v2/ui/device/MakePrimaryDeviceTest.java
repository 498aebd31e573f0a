package com.zoho.accounts.lannovo.v2.ui.device;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.accountSettings;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.devicelist.DeviceViewHolder;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.MfaPart;
import standin.SettingsPart;

/** This device, a secondary MFA device, made the primary one from the device list (PUT .../primary). */
@RunWith(RobolectricTestRunner.class)
public class MakePrimaryDeviceTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa, new SettingsPart()).later();

    @Test
    public void thisSecondaryDeviceBecomesThePrimary() throws Exception {
        // MFA was set up with the other phone as primary; this device was added as a secondary one.
        mfa.setUp("10001", "dt.pixel-10001");
        mfa.setUpSecondary("10001", "fcm.device-10001");
        user.signIn();
        assertFalse(LannoVoDbHelper.findUserByZuid("10001").isPrimary());
        // Settings tab -> account settings -> devices; this device's sheet -> Make as primary.
        ZohoAccountSettingPage page = accountSettings();
        page.binding.titleText.performClick();
        DeviceListActivity devices = (DeviceListActivity) next(page);
        RecyclerView list = (RecyclerView) devices.binding.list;
        waitFor(() -> list.getAdapter() != null);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DeviceViewHolder row = (DeviceViewHolder) adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            if ("This device".contentEquals(row.nameText.getText())) {
                row.rowLayout.performClick();
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.make_as_primary).performClick();
        // The launch sync after the server's answer tells the device it is now the primary.
        waitFor(() -> LannoVoDbHelper.findUserByZuid("10001").isPrimary());
        assertTrue(LannoVoDbHelper.findUserByZuid("10001").isPrimary());
        assertTrue(mfa.devices("10001").get("fcm.device-10001").primary);
        assertFalse(mfa.devices("10001").get("dt.pixel-10001").primary);
    }
}
