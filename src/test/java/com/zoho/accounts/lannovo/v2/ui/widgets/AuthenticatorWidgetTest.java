/*
 * Drives the home-screen authenticator widget end to end under Robolectric. A signed-in user with
 * two stored TOTP accounts in one folder and the app lock on places the widget, taps its setup,
 * passes the lock, turns the widget on in its settings, picks one account in the picker and then
 * reveals that account's code on the widget. Each screen is built by hand from the intent the
 * previous activity's shadow recorded, so the steps must run in this order, with the main looper
 * idled after taps so posted work runs. The helper totp computes the expected code apart from the
 * app's own generator.
 */
package com.zoho.accounts.lannovo.v2.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricManager;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.HomeScreen;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;

import org.apache.commons.codec.binary.Base32;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.prefs.PrefsHelper;
import standin.AccountsServer;

/** The authenticator widget on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorWidgetTest {

    /** RFC 6238 (HMAC-SHA1, 30 s, 6 digits) at this time step, as "123 456". */
    private static String totp(String base32, long step) throws Exception {
        // Keys HMAC-SHA1 with the Base32-decoded secret; the message is the time step as an 8-byte
        // counter, big-endian because that is ByteBuffer's default order.
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(new Base32().decode(base32), "HmacSHA1"));
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
        // Dynamic truncation: the low four bits of the last hash byte pick an offset from 0 to 15,
        // and the four bytes there, sign bit masked off, modulo 1,000,000 give the code; %06d
        // keeps leading zeros, so 81804 becomes "081804" and then "081 804".
        int offset = hash[hash.length - 1] & 0xf;
        int code = (ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff) % 1_000_000;
        String digits = String.format("%06d", code);
        return digits.substring(0, 3) + " " + digits.substring(3);
    }

    @Test
    public void theWidgetOpensTheAppThroughTheLockAndListsTheChosenAccountsWithTheirCodes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.signIn(new AccountsServer(), "10001", "ada@example.com", "ada");
        // Two accounts on the signed-in user's authenticator, in one folder.
        TPAGroup folder = new TPAGroup("901", "-1");
        folder.setGroupName("Work");
        LannoVoDbHelper.saveTpaGroup(folder);
        LannoVoDbHelper.saveTpaSecrets(List.of(
                new TPASecrets("501", "-1", folder.getGroupId(), "GitHub", 0, 30000, "ada@example.com",
                        "JBSWY3DPEHPK3PXP", 1, "10001", 1, "", 6, "HmacSHA1"),
                new TPASecrets("502", "501", folder.getGroupId(), "Slack", 0, 30000, "ada@work.example",
                        "MFRGGZDFMZTWQ2LK", 1, "10001", 2, "", 6, "HmacSHA1")));
        // The device has a screen lock and the app's lock is on (as AppStart's -Dapplock=on sets it).
        PrefsHelper.put(PrefsHelper.getDefaultSharedPreference(app), "isPassCodeLockNew", 1);
        // A secure keyguard and a device-credential authenticator type let the lock's prompt run,
        // which authenticateCurrentSessionSuccessfully completes further down.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.DEVICE_CREDENTIAL);
        HomeScreen.install();

        // Placed before it is set up, the widget offers its setup; a tap opens the app at its lock screen, and the
        // unlock passes on to the widget settings.
        int id = HomeScreen.place(AuthenticatorWidgetReceiver.class);
        // Passing null waits for the widget's first drawn view; later calls pass the previous view
        // to wait for a redraw.
        View setup = HomeScreen.waitFor(id, null);
        android.app.Activity opened = HomeScreen.tap(HomeScreen.tappable(setup, null));
        assertTrue(String.valueOf(opened), opened instanceof AppLockActivity);
        // Nothing is started while the lock is showing; the settings screen only follows once the
        // prompt succeeds.
        assertEquals(null, shadowOf(opened).peekNextStartedActivity());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(opened).getNextStartedActivity();
        assertEquals(WidgetSettingsActivity.class.getName(), next.getComponent().getClassName());

        // The widget is turned on (confirmed at the lock when asked), its account picker opens, GitHub is chosen.
        WidgetSettingsActivity settings = Robolectric.buildActivity(WidgetSettingsActivity.class, next).setup().get();
        settings.binding.secondarySwitch.performClick();
        ShadowLooper.idleMainLooper();
        // The switch may or may not ask at the lock; the prompt is completed only when no activity
        // was started yet, so the test holds either way.
        if (shadowOf(settings).peekNextStartedActivity() == null) {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            ShadowLooper.idleMainLooper();
        }
        WidgetActivity picker = Robolectric.buildActivity(WidgetActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView folders = (RecyclerView) picker.binding.listView;
        // The folder list is measured and laid out by hand at 1000x2000 so its rows are bound to
        // child views; without this getChildAt(0) would have no row to return.
        folders.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        folders.layout(0, 0, 1000, 2000);
        RecyclerView accounts = folders.getChildAt(0).findViewById(R.id.account_recycler);
        accounts.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // After one click only account 501 is stored as a widget secret.
        assertEquals(List.of("501"), List.of(LannoVoDbHelper.database.tpaSecretsDao().getWidgetSecrets().stream()
                .map(TPASecrets::getAppId).toArray()));

        // The widget now shows its header; its refresh icon redraws it with the chosen account, its code hidden; a tap
        // on the account shows its current code.
        View widget = HomeScreen.waitFor(id, null);
        HomeScreen.tap(HomeScreen.tappable(widget, "refresh"));
        widget = HomeScreen.waitFor(id, widget);
        // The header title comes from a raw resource id; with the masked code it is all the
        // widget's text, which shows one account with its code hidden.
        String title = app.getString(2131951678);
        assertEquals(List.of(title, "\u2022\u2022\u2022 \u2022\u2022\u2022"), HomeScreen.texts(widget));
        HomeScreen.tap(HomeScreen.tappable(widget, "\u2022\u2022\u2022 \u2022\u2022\u2022"));
        List<String> shown = HomeScreen.texts(HomeScreen.waitFor(id, widget));
        // The step is taken after the tap, so if a 30-second boundary passed in between, the shown
        // code belongs to the previous step; both are accepted. For example, 59,999 ms gives step
        // 1 and 60,000 ms gives step 2.
        long step = System.currentTimeMillis() / 30000;
        assertTrue(shown.toString(), shown.get(1).equals(totp("JBSWY3DPEHPK3PXP", step))
                || shown.get(1).equals(totp("JBSWY3DPEHPK3PXP", step - 1)));
    }
}
