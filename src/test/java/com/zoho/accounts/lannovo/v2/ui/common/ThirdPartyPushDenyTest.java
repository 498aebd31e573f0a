package com.zoho.accounts.lannovo.v2.ui.common;

import static org.junit.Assert.assertEquals;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.ComposeScreen;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import standin.MfaPart;

/** A sign-in push for a third-party account kept in the app's authenticator (it names a label): denying it denies. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThirdPartyPushDenyTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Before
    public void startServer() throws Exception {
        // The app runs on Android's VM: Retrofit hands its answers to the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void denyingAThirdPartyPushRecordsDenied() throws Exception {
        user.signIn();
        // The account the push is for: GitHub for ada@example.com, on the user's authenticator.
        LannoVoDbHelper.saveTpaSecrets(List.of(
                new TPASecrets("501", "-1", SignedInUser.ZUID + "100001", "GitHub", 0, 30000, "ada@example.com",
                        "JBSWY3DPEHPK3PXP", 1, SignedInUser.ZUID, 1, "", 6, "HmacSHA1")));
        JSONObject push = new JSONObject(mfa.signInRequest(SignedInUser.ZUID, null, 0, System.currentTimeMillis()));
        push.put("label", "ada@example.com");
        push.put("app_name", "GitHub");

        PushVerifyActivity screen = PushApprovalTest.deliver(push.toString());
        ComposeScreen.click(screen, screen.getString(R.string.deny));
        MfaPart.PushRequest request = mfa.push(push.getString("tokenid"));
        PushApprovalTest.waitFor(() -> !request.status.equals("pending"));
        assertEquals("denied", request.status);
    }
}
