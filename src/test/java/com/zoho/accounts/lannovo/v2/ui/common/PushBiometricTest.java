package com.zoho.accounts.lannovo.v2.ui.common;

import static com.zoho.accounts.lannovo.v2.ui.common.PushApprovalTest.deliver;
import static com.zoho.accounts.lannovo.v2.ui.common.PushApprovalTest.tokenId;
import static com.zoho.accounts.lannovo.v2.ui.common.PushApprovalTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zoho.accounts.lannovo.host.ComposeScreen;
import com.zoho.accounts.lannovo.host.SignedInUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBiometricPrompt;

import standin.MfaPart;

/** A user who verifies with biometrics: approving a push sign-in asks for the device check before the answer goes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushBiometricTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Test
    public void approvalWaitsForTheBiometricCheck() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        mfa.setUp("10001", "fcm.device-10001");
        // The biometric type is set before signIn, so the sign-in already sees a user who verifies
        // with biometrics.
        mfa.user("10001").bioType = 1;
        user.signIn();
        // The screen offers 21, 47 and 85, and 47 is the matching number, so clicking 47 is the
        // approving choice.
        String push = mfa.signInRequest("10001", "21,47,85", 47, System.currentTimeMillis());
        // The request record is fetched before delivery, and its status field is what the later
        // checks and the polling read.
        MfaPart.PushRequest request = mfa.push(tokenId(push));
        PushVerifyActivity screen = deliver(push);
        ComposeScreen.click(screen, "47");
        // The wait is bounded by waitFor's 200 passes of 50 ms, so the assertion after it fails
        // cleanly if the prompt never appears.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment") != null);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));

        // A finger the sensor does not know: the prompt stays, nothing is answered.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        // Runs the failure callback now, so an answer sent on the failed attempt would already
        // show in the status below.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("pending", request.status);

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(() -> !request.status.equals("pending"));
        assertEquals("approved", request.status);
    }
}
