package com.zoho.accounts.lannovo.v2.ui.setupmode;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import app.settings.SecuritySettingsFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MfaPart;

/** The organisation's policies for the user, from the settings tab's MFA hint (OrgPolicyListingActivity). */
@RunWith(RobolectricTestRunner.class)
public class OrgPolicyListingActivityTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Test
    public void policiesOfAnMfaUserWithRestrictedSignIn() throws Exception {
        mfa.setUp("10001", "fcm.device-10001");
        mfa.user("10001").restrictSignIn = true;
        user.signIn();
        SecuritySettingsFragment tab = SettingsScreens.settingsTab();
        // The hint's link ("MFA is enabled by your organisation ... policy").
        Spanned hint = (Spanned) tab.binding.hintText.getText();
        hint.getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(tab.binding.hintText);
        OrgPolicyListingActivity policies = (OrgPolicyListingActivity) SettingsScreens.next(tab.requireActivity());

        // MFA is on: its recovery policy applies; sign-in is restricted: no passwordless option, and no app lock.
        assertEquals(View.VISIBLE, policies.findViewById(R.id.recovery_linear_layout).getVisibility());
        assertEquals(View.GONE, policies.findViewById(R.id.passwordless_linear_layout).getVisibility());
        assertEquals(View.GONE, policies.findViewById(R.id.app_lock_linear_layout).getVisibility());
    }
}
