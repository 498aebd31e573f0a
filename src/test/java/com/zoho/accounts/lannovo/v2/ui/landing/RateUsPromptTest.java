package com.zoho.accounts.lannovo.v2.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.prefs.PrefsHelper;

import com.zoho.accounts.lannovo.host.ComposeScreen;
import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.host.SmartScan;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MfaPart;

/** The rate-us prompt: the fifth smart sign-in (four counted before) meets its condition and the hub shows it. */
@RunWith(RobolectricTestRunner.class)
public class RateUsPromptTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Test
    public void theFifthSmartSignInShowsTheRatingPrompt() throws Exception {
        SmartScan.signedIn(mfa, user);
        // commit() writes synchronously, so the count of 4 is stored before the scan reads it.
        PrefsHelper.getPrefs(RuntimeEnvironment.getApplication()).edit().putInt("smart_sign_in_count", 4).commit();
        String link = mfa.webSignInLink(SignedInUser.ZUID, System.currentTimeMillis());
        // The session is keyed by the link's code query parameter, the same value the hub
        // approves.
        MfaPart.PushRequest session = mfa.push(android.net.Uri.parse(link).getQueryParameter("code"));

        SmartScan.fromShortcut(link);
        Next.screen();
        Activity hub = Next.screen();
        // The approval's success animation plays (about 2 s) before the smart sign-in callback hears it.
        for (int i = 0; i < 200 && !ComposeScreen.texts(hub).contains("R enjoying app"); i++) {
            // Each round advances the looper by 100 ms and sleeps 20 ms, so 200 rounds cover 20 s
            // of looper time. That is well past the roughly 2 s animation.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("approved", session.status);
        assertEquals(5, PrefsHelper.getPrefs(hub).getInt("smart_sign_in_count", 0));
        // The message is the full text list, so a missing prompt shows what was on screen instead.
        assertTrue(ComposeScreen.texts(hub), ComposeScreen.texts(hub).contains("R enjoying app"));
    }
}
