package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.model2.NotificationData;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.host.ComposeScreen;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import standin.MfaPart;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A short screen, on which the hub's notifications tab shows the newest row only.
@Config(qualifiers = "h200dp")
public class NotificationsHistoryTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Before
    public void startServer() throws Exception {
        // The app runs on Android's VM: Retrofit hands its answers to the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void historyShowsTheServersSignInRequestsAndMarksThemRead() throws Exception {
        mfa.setUp("10001", "fcm.device-10001");
        // Two sign-ins from elsewhere, one approved and one not answered, wait in the server's history.
        mfa.signInRequest("10001", null, 0, System.currentTimeMillis() - 120_000L);
        mfa.push("4001").status = "approved";
        mfa.signInRequest("10001", null, 0, System.currentTimeMillis() - 60_000L);
        assertEquals(2, mfa.unread("10001"));
        Intent hub = Shadows.shadowOf(user.signIn()).getNextStartedActivity();
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class, hub.putExtra("set_Default", 2)).setup().get();
        ShadowLooper.idleMainLooper();
        landing.findViewById(R.id.navigation_notification_layout).performClick();
        // The newest first: the request not answered yet.
        waitFor(() -> ComposeScreen.texts(landing).contains("Sign-in request pending"));
        String shown = ComposeScreen.texts(landing);
        assertTrue(shown, shown.contains("Sign-in request pending"));
        // The row shown (the newest) is marked read on the server (PUT .../notification/{id}) and in the stored
        // history; the one below it, not yet scrolled to, stays unread.
        waitFor(() -> mfa.unread("10001") == 1);
        assertEquals(1, mfa.unread("10001"));
        waitFor(() -> LannoVoDbHelper.getAllDeviceSecrets().stream().anyMatch(NotificationData::getMarkRead));
        assertEquals(2, LannoVoDbHelper.getAllDeviceSecrets().size());
        for (NotificationData stored : LannoVoDbHelper.getAllDeviceSecrets()) {
            assertEquals(stored.getMessageId(), stored.getMessageId().equals("4002"), stored.getMarkRead());
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
