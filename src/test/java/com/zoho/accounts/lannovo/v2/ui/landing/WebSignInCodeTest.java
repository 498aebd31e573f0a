package com.zoho.accounts.lannovo.v2.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.host.SmartScan;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.MfaPart;

/** A web sign-in's plain approval code, scanned with the smart sign-in scanner, is approved from the hub. */
@RunWith(RobolectricTestRunner.class)
public class WebSignInCodeTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Before
    public void setUp() throws Exception {
        SmartScan.signedIn(mfa, user);
    }

    @Test
    public void theScannedCodeIsApprovedFromTheHub() throws Exception {
        String code = mfa.webSignInCode(SignedInUser.ZUID, System.currentTimeMillis());
        MfaPart.PushRequest session = mfa.push(code.substring(5, code.indexOf('&')));

        // The launcher's smart sign-in shortcut opens the scanner; the camera sees the code.
        assertTrue(SmartScan.fromShortcut(code).isFinishing());
        // The walkthrough hands the code on to the hub, which sends the approval.
        Next.screen();
        Activity hub = Next.screen();
        assertEquals(LandingPageActivity.class, hub.getClass());
        for (int i = 0; i < 200 && session.status.equals("pending"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("approved", session.status);
    }
}
