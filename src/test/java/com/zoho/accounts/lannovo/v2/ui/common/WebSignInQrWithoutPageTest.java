package com.zoho.accounts.lannovo.v2.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.host.SmartScan;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.MfaPart;

/** A web sign-in code that lacks the sign-in page's address (its url) is not an approval: the screen just closes. */
@RunWith(RobolectricTestRunner.class)
public class WebSignInQrWithoutPageTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Before
    public void setUp() throws Exception {
        SmartScan.signedIn(mfa, user);
    }

    @Test
    public void aSignInCodeWithoutItsPageClosesTheApprovalScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Empties the queue of started activities, so the single getNextStartedActivity below sees
        // only what the redirection starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // What the sign-in started is not this job's.
        }
        Uri full = Uri.parse(mfa.webSignInQrCode(SignedInUser.ZUID, "https://accounts.example.com/signin",
                System.currentTimeMillis()));
        String code = full.getQueryParameter("code");
        // The same code, for this device's account, with no url parameter.
        Uri withoutPage = Uri.parse("lannovo://qrsignin?zuid=" + SignedInUser.ZUID + "&code=" + code
                + "&type=" + full.getQueryParameter("type"));

        // ACTION_VIEW with the link as data mimics the system handing the app a link in its own
        // scheme.
        Robolectric.buildActivity(HandleRedirectionActivity.class, new Intent(Intent.ACTION_VIEW, withoutPage)).setup();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(QRCodeScanningActivity.class.getName(), intent.getComponent().getClassName());
        // The approval activity is built from the exact intent the redirection queued, so any
        // extras it added reach the screen.
        Activity approval = Robolectric.buildActivity(QRCodeScanningActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue("the approval screen closes instead of crashing", approval.isFinishing());
        assertEquals("nothing is answered for the code", "pending", mfa.push(code).status);
    }
}
