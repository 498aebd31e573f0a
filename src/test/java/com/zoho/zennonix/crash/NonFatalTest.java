package com.zoho.zennonix.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zoho.accounts.lannovo.host.ComposeScreen;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.common.PushApprovalTest;
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity;
import com.zoho.zennonix.AnalyticsDevice;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.AnalyticsServer;
import standin.MfaPart;

/**
 * A non-fatal the app records itself: the user picks the wrong number on a push sign-in request, the server refuses
 * it, and the answer's handler (LoginHelperVerifySignInHeaderSuccessClosure1x1) hands the error to the SDK, which
 * sends it with the stats sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsDevice.class)
public class NonFatalTest {
    /**
     * Shared with the rule below, so the request made in the test and the signed-in user use one
     * server state.
     */
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa);

    @Test
    public void aRefusedAnswerIsRecordedAndSent() throws Exception {
        AnalyticsServer server = AnalyticsDevice.server;
        // The request offers 21, 47 and 85 and expects 47, so tapping 21 below is a wrong pick.
        String push = mfa.signInRequest(SignedInUser.ZUID, "21,47,85", 47, System.currentTimeMillis());
        PushVerifyActivity screen = PushApprovalTest.deliver(push);
        ComposeScreen.click(screen, "21");
        // Waits for the screen to finish, so the toast and the server's state are settled before
        // the asserts.
        PushApprovalTest.waitFor(screen::isFinishing);
        String refused = "The number you picked does not match the one on the sign-in screen.";
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // The refused answer resolves nothing: the request's status stays "pending".
        assertEquals("pending", mfa.push(PushApprovalTest.tokenId(push)).status);
        Thread.sleep(500);
        AnalyticsDevice.leaveApp();
        // Checked after the app is left and before the sync, so a report sent early fails the test
        // here.
        assertTrue("nothing is sent while the app is in use", server.exceptions.isEmpty());

        AnalyticsDevice.runScheduledSync(RuntimeEnvironment.getApplication());

        // The server's call log is the failure message, showing what was sent when the count is
        // not one.
        assertEquals(server.calls.toString(), 1, server.exceptions.size());
        JSONObject report = server.exceptions.get(0);
        assertEquals("nonfatal", report.getString("type"));
        assertEquals(server.devices.keySet().iterator().next(), report.getString("deviceid"));
        JSONObject details = new JSONObject(report.getString("body")).getJSONArray("exceptiondetails").getJSONObject(0);
        // The issue name is the refusal text, a space, then the user's ZUID.
        assertEquals(refused + " " + SignedInUser.ZUID, details.getString("issuename"));
    }
}
