package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.accountSettings;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zoho.accounts.lannovo.host.SignedInUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.AccountsServer;
import standin.SettingsPart;

/**
 * Account settings → passkey, as in PasskeyActivityTest (a class of its own: a second signed-in case in one class
 * does not get through the sign-in): the delete's fetch answers success with no passkey entry.
 */
@RunWith(RobolectricTestRunner.class)
public class PasskeyEmptyListTest {
    private final SettingsPart settings = new SettingsPart();
    /** Once on, the server lists no passkey entry at all (a success with "passkey": []). */
    private final AtomicBoolean noPasskeyEntry = new AtomicBoolean();
    @Rule
    public final SignedInUser user = new SignedInUser((exchange, zuid, method, path) -> {
        if (!noPasskeyEntry.get() || !"GET".equals(method) || !path.matches(".*/user/[^/]+/passkey")) {
            return false;
        }
        JSONObject json = new JSONObject();
        AccountsServer.put(json, "status_code", 200);
        AccountsServer.put(json, "passkey", new JSONArray());
        AccountsServer.send(exchange, 200, json);
        return true;
    }, settings);

    @Test
    public void removingWhenTheServerListsNoPasskeyShowsTheError() throws Exception {
        JSONObject passkey = new JSONObject().put("id", "pk-1").put("passkey-name", "Phone").put("type", "public-key");
        settings.passkeysOf("10001").add(passkey);
        ZohoAccountSettingPage page = accountSettings();
        page.binding.rowOne.performClick();
        PasskeyActivity screen = (PasskeyActivity) next(page);
        android.view.View remove = screen.findViewById(com.zoho.accounts.lannovo.R.id.id_2131363489);
        waitFor(() -> !screen.loadingDialog.isAdded());
        assertEquals(android.view.View.VISIBLE, remove.getVisibility());

        // The delete's fetch answers success but with an empty passkey list: the generic error, and the loader closes.
        noPasskeyEntry.set(true);
        ShadowToast.reset();
        remove.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(2131951797), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.loadingDialog.isAdded());
    }
}
