package com.zoho.accounts.lannovo.v2.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.host.SmartScan;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.MfaPart;

/** A web sign-in page's smart sign-in code (an https qrsignin link, qrtype=0), scanned for the signed-in account, is approved from the hub. */
@RunWith(RobolectricTestRunner.class)
public class WebSignInLinkTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Before
    public void setUp() throws Exception {
        SmartScan.signedIn(mfa, user);
    }

    @Test
    public void theScannedSignInLinkIsApprovedFromTheHub() throws Exception {
        String link = mfa.webSignInLink(SignedInUser.ZUID, System.currentTimeMillis());
        MfaPart.PushRequest session = mfa.push(android.net.Uri.parse(link).getQueryParameter("code"));

        assertTrue(SmartScan.fromShortcut(link).isFinishing());
        // The walkthrough hands the link on to the hub for the signed-in account; the hub sends the approval.
        assertEquals(WalkthroughActivity.class, Next.screen().getClass());
        Activity hub = Next.screen();
        assertEquals(LandingPageActivity.class, hub.getClass());
        for (int i = 0; i < 200 && session.status.equals("pending"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("approved", session.status);
        assertEquals("the link is handled once", -1, hub.getIntent().getIntExtra("scan_type", -1));
    }
}
