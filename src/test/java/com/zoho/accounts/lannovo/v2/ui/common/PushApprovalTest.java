package com.zoho.accounts.lannovo.v2.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.ComposeScreen;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.gcm.GCMService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.MfaPart;

/** A push sign-in request reaches the device, the user answers it, the answer reaches the user.server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushApprovalTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Before
    public void startServer() throws Exception {
        // The app runs on Android's VM: Retrofit hands its answers to the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The server sends a sign-in request; Firebase delivers it to the app's messaging service. */
    public static PushVerifyActivity deliver(String push) {
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // What earlier screens started is not this push's screen.
        }
        Bundle data = new Bundle();
        data.putString("notification", push);
        Robolectric.buildService(GCMService.class).create().get().onMessageReceived(new RemoteMessage(data));
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PushVerifyActivity.class.getName(), started.getComponent().getClassName());
        PushVerifyActivity screen = Robolectric.buildActivity(PushVerifyActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void signInRequestIsAnsweredAndTheAnswerReachesTheServer() throws Exception {
        user.signIn();
        // Number matching: the screen offers three numbers; the one the sign-in page shows approves.
        String push = mfa.signInRequest("10001", "21,47,85", 47, System.currentTimeMillis());
        PushVerifyActivity screen = deliver(push);
        String shown = ComposeScreen.texts(screen);
        assertTrue(shown, shown.contains("21") && shown.contains("47") && shown.contains("85"));
        ComposeScreen.click(screen, "47");
        MfaPart.PushRequest request = mfa.push(tokenId(push));
        waitFor(() -> !request.status.equals("pending"));
        assertEquals("approved", request.status);

        // Deny.
        String second = mfa.signInRequest("10001", null, 0, System.currentTimeMillis());
        PushVerifyActivity denyScreen = deliver(second);
        ComposeScreen.click(denyScreen, denyScreen.getString(R.string.deny));
        MfaPart.PushRequest denied = mfa.push(tokenId(second));
        waitFor(() -> !denied.status.equals("pending"));
        assertEquals("denied", denied.status);

        // A request sent 16 minutes ago: the server no longer takes an answer, and the app says so.
        String old = mfa.signInRequest("10001", null, 0, System.currentTimeMillis() - 16 * 60_000L);
        PushVerifyActivity late = deliver(old);
        ComposeScreen.click(late, late.getString(R.string.ok));
        waitFor(late::isFinishing);
        assertEquals("This sign-in request has expired.", ShadowToast.getTextOfLatestToast());
        assertEquals("pending", mfa.push(tokenId(old)).status);
    }

    public static String tokenId(String push) throws Exception {
        return new org.json.JSONObject(push).getString("tokenid");
    }
}
