package app.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.host.Sms;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryFromHub;
import com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import app.settings.SecuritySettingsFragment;
import standin.RecoveryPart;
import standin.SettingsPart;

/**
 * A recovery mobile number from the recovery screen (its countries from the profile screen opened earlier): added,
 * verified with the code sent, sent again, deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryNumberTest {
    private final RecoveryPart recovery = new RecoveryPart();
    @Rule
    public final SignedInUser user = new SignedInUser(recovery, new SettingsPart());

    /**
     * The hub, after the user opened their profile once (the settings tab's profile icon): the profile screen's
     * geo fetch (GeoAPICallService) stored the server's countries, the only place the app fetches them.
     */
    private static LandingPageActivity hubAfterTheProfile() throws Exception {
        SecuritySettingsFragment tab = SettingsScreens.settingsTab();
        tab.binding.iconImage.performClick();
        android.app.Activity profile = SettingsScreens.next(tab.requireActivity());
        SettingsScreens.waitFor(() -> !LannoVoDBHandler.INSTANCE.getCountries().isEmpty());
        profile.finish();
        return (LandingPageActivity) tab.requireActivity();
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
        RecoveryActivity recoveryScreen = RecoveryFromHub.open(hubAfterTheProfile());
        recoveryScreen.binding.primaryButton.performClick();
        ShadowLooper.idleMainLooper();
        PhoneVerifyDialog dialog = (PhoneVerifyDialog) recoveryScreen.getSupportFragmentManager().findFragmentByTag("");
        // The network names no country: the first of the server's countries.
        assertEquals("(IN) +91", dialog.binding.countryCodeView.getText().toString());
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
        Sms.deliver("5550199", resent + " is your Zoho Verification Code.");
        assertEquals("", dialog.binding.otpView.getText());
        Sms.allow();
        Sms.deliver("5550199", resent + " is your Zoho Verification Code.");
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
