package app.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryFromHub;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.model2.Country;
import standin.RecoveryPart;

/** A recovery mobile number from the recovery screen: added, verified with the code sent, sent again, deleted. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryNumberTest {
    private final RecoveryPart recovery = new RecoveryPart();
    @Rule
    public final SignedInUser user = new SignedInUser(recovery);

    @Before
    public void signIn() throws Exception {
        // The countries the app's geo fetch stored earlier, and the network's country.
        LannoVoDBHandler.INSTANCE.insertCountries(Arrays.asList(new Country("India", "in", 91, "IND"),
                new Country("United States", "us", 1, "USA")));
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        Shadows.shadowOf(telephony).setNetworkCountryIso("us");
    }

    private static void enterCode(PhoneVerifyDialog dialog, String code) {
        ViewGroup digits = (ViewGroup) ((ViewGroup) dialog.binding.otpView).getChildAt(0);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) digits.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        dialog.binding.verifyButton.performClick();
    }

    /** An SMS as the network delivers it (SMS-DELIVER, GSM 7-bit text) from a national number. */
    private static byte[] smsPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x81);
        for (int i = 0; i < from.length(); i += 2) {
            int next = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
            pdu.write(next << 4 | (from.charAt(i) - '0'));
        }
        pdu.write(0x00); // protocol
        pdu.write(0x00); // GSM 7-bit alphabet
        pdu.write(new byte[] {0x62, 0x21, 0x51, 0x00, 0x00, 0x00, 0x00}, 0, 7); // 26-12-15 00:00:00
        pdu.write(text.length());
        int bits = 0;
        int septets = 0;
        for (char c : text.toCharArray()) {
            septets |= (c & 0x7F) << bits;
            for (bits += 7; bits >= 8; bits -= 8, septets >>>= 8) {
                pdu.write(septets & 0xFF);
            }
        }
        if (bits > 0) {
            pdu.write(septets);
        }
        return pdu.toByteArray();
    }

    @Test
    public void addVerifyResendAndDeleteANumber() throws Exception {
        RecoveryActivity recoveryScreen = RecoveryFromHub.open();
        recoveryScreen.binding.primaryButton.performClick();
        ShadowLooper.idleMainLooper();
        PhoneVerifyDialog dialog = (PhoneVerifyDialog) recoveryScreen.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("(US) +1", dialog.binding.countryCodeView.getText().toString());
        dialog.binding.phoneInput.setText("5550100");
        dialog.binding.nextButton.performClick();
        RecoveryFromHub.waitFor(() -> dialog.verificationId != null);
        String sent = recovery.sentCode("10001", "5550100");

        // A wrong code is refused: the number stays unverified and the dialog open.
        String wrong = (sent.charAt(0) == '9' ? "0" : "9") + sent.substring(1);
        enterCode(dialog, wrong);
        RecoveryFromHub.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid verification code", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), recovery.verifiedNumbers("10001"));
        assertTrue(dialog.isAdded());

        // The code sent again: back to the number, Next once the wait is over; the first code no longer counts.
        dialog.binding.backButton.performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(dialog.binding.nextButton.isEnabled());
        dialog.lastResendTime -= 30_000;
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(dialog.binding.nextButton.isEnabled());
        dialog.binding.nextButton.performClick();
        RecoveryFromHub.waitFor(() -> !sent.equals(recovery.sentCode("10001", "5550100")));
        String resent = recovery.sentCode("10001", "5550100");
        assertNotEquals(sent, resent);

        // The new code comes by SMS: read only once the SMS permissions are granted, then filled in, not typed.
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BROADCAST_SMS); // the sender's
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus",
                new Object[] {smsPdu("5550199", resent + " is your Zoho Verification Code.")});
        app.sendBroadcast(sms);
        ShadowLooper.idleMainLooper();
        assertEquals("", dialog.binding.otpView.getText());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS);
        app.sendBroadcast(sms);
        ShadowLooper.idleMainLooper();
        assertEquals(resent, dialog.binding.otpView.getText());
        dialog.binding.verifyButton.performClick();
        RecoveryFromHub.waitFor(() -> !dialog.isAdded() && !recoveryScreen.loadingDialog.isAdded());
        assertEquals(Collections.singletonList("5550100"), recovery.verifiedNumbers("10001"));
        RecyclerView list = recoveryScreen.binding.itemList;
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("+5550100", ((TextView) row.findViewById(R.id.mobileText)).getText().toString());

        // Delete: the row's icon, the confirm dialog's positive button.
        row.findViewById(R.id.actionIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131362408).performClick();
        RecoveryFromHub.waitFor(() -> recovery.verifiedNumbers("10001").isEmpty() && list.getVisibility() == View.GONE);
        assertEquals(Collections.emptyList(), recovery.verifiedNumbers("10001"));
        assertEquals(View.GONE, list.getVisibility());
    }
}
