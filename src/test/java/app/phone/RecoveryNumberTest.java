package app.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryFromHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.login.ApiClientFactory;
import app.model2.Country;
import standin.AccountsServer;
import standin.RecoveryPart;

/** A recovery mobile number from the recovery screen: added, verified with the code sent, sent again, deleted. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryNumberTest {
    private AccountsServer server;
    private final RecoveryPart recovery = new RecoveryPart();

    @Before
    public void signIn() throws Exception {
        server = new AccountsServer().add(recovery);
        SignedIn.signIn(server, "10001", "ada@example.com", "Ada");
        // The countries the app's geo fetch stored earlier, and the network's country.
        LannoVoDBHandler.INSTANCE.insertCountries(Arrays.asList(new Country("India", "in", 91, "IND"),
                new Country("United States", "us", 1, "USA")));
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        Shadows.shadowOf(telephony).setNetworkCountryIso("us");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY);
        server.stop();
    }

    private static void enterCode(PhoneVerifyDialog dialog, String code) {
        ViewGroup digits = (ViewGroup) ((ViewGroup) dialog.binding.otpView).getChildAt(0);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) digits.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        dialog.binding.verifyButton.performClick();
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

        enterCode(dialog, resent);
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
