/*
 * Signs in a user whose device is set up in MfaPart, opens the landing hub, taps the account card
 * and finds the TotpDialogFragment it shows. The test then reads the device secret back from
 * MfaPart and recomputes the expected codes with totp. It passes if the displayed code matches the
 * code for any 30-second step between the tap and the read.
 */
package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import standin.MfaPart;

/** The offline code on the hub ("trouble signing in") is the RFC 6238 code of the device's secret. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTotpTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Test
    public void offlineCodeIsTheTotpOfTheDeviceSecret() throws Exception {
        mfa.setUp("10001", "fcm.device-10001");
        Intent hub = Shadows.shadowOf(user.signIn()).getNextStartedActivity();
        // Sign-in must start the landing activity; its intent is reused below with the
        // "set_Default" extra added.
        assertEquals(LandingPageActivity.class.getName(), hub.getComponent().getClassName());
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class, hub.putExtra("set_Default", 2)).setup().get();
        ShadowLooper.idleMainLooper();
        // The account card's "trouble signing in?" (FragmentClickListener 2).
        long firstStep = System.currentTimeMillis() / 30_000L;
        landing.findViewById(R.id.viewFindViewById6).performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is a child of a top-level fragment, so both levels are searched; if none
        // matches, sheet stays null and assertNotNull fails.
        TotpDialogFragment sheet = null;
        for (Fragment fragment : landing.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof TotpDialogFragment) {
                    sheet = (TotpDialogFragment) child;
                }
            }
        }
        assertNotNull(sheet);
        String shown = ((TextView) sheet.requireView().findViewById(R.id.code_view)).getText().toString();
        String secret = mfa.devices("10001").get("fcm.device-10001").secret;
        // The code of the 30-second step the sheet opened in (a step may end while it opens).
        java.util.List<String> codes = new java.util.ArrayList<>();
        // The window includes the step current after the read, so a code from opening at 59.9 s
        // and reading at 60.1 s passes as either step 1 or step 2.
        for (long step = firstStep; step <= System.currentTimeMillis() / 30_000L; step++) {
            codes.add(totp(secret, step * 30_000L));
        }
        // Spaces the sheet puts between digit groups are removed before comparing.
        assertTrue(codes + " " + shown, codes.contains(shown.replace(" ", "")));
    }

    /** RFC 6238: HMAC-SHA1 over the 30-second step, dynamic truncation, 6 digits. */
    static String totp(String base32, long millis) throws Exception {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        java.io.ByteArrayOutputStream key = new java.io.ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        // Each character adds 5 bits and a byte is emitted whenever 8 are buffered, so 8
        // characters give 5 bytes. Only the low bits are read, so high bits lost from the int do
        // no harm.
        for (char c : base32.toCharArray()) {
            buffer = (buffer << 5) | alphabet.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                key.write((buffer >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.toByteArray(), "HmacSHA1"));
        // ByteBuffer writes big-endian, giving the 8-byte step counter HMAC-SHA1 is applied to.
        byte[] hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(millis / 30_000L).array());
        // The offset is 0 to 15, so offset + 3 stays within the 20-byte SHA-1 hash.
        int offset = hash[hash.length - 1] & 0xf;
        int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        // Zero-padding keeps six digits, for example 42 becomes "000042".
        return String.format("%06d", binary % 1_000_000);
    }
}
