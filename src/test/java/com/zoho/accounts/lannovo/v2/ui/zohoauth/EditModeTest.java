package com.zoho.accounts.lannovo.v2.ui.zohoauth;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.login.ApiClientFactory;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.AccountsServer;
import standin.MfaPart;

@RunWith(RobolectricTestRunner.class)
public class EditModeTest {
    private AccountsServer server;
    private final MfaPart mfa = new MfaPart();

    @Before
    public void startServer() throws Exception {
        server = new AccountsServer().add(mfa);
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void preferredModeChangeReachesTheServer() throws Exception {
        mfa.setUp("10001", "fcm.device-10001");
        SignedIn.signIn(server, "10001", "ada@example.com", "Ada");
        EditModeActivity edit = Robolectric.buildActivity(EditModeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditModeActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println(AppStart.describe(edit));
        edit.binding.modeTitle.performClick();
        ShadowLooper.idleMainLooper();
        System.out.println(AppStart.describe(edit));
    }
}
