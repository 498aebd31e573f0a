package com.zoho.apptics.feedback.ui;

import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;
import android.widget.Spinner;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens;
import com.zoho.apptics.common.AppticsSettings;
import com.zoho.zennonix.AnalyticsDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.settings.SecuritySettingsFragment;
import tracking.TrackingState;
import zennonix.feedback.AppShareHelper;

/**
 * A signed-in user who shares crash reports only, without personal data, opens the feedback screen (the
 * settings' Feedback, AppShareHelper.openFeedback): the anonymous sender is preselected, not the user's account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsDevice.class)
public class NoPiiFeedbackTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    @Test
    public void crashOnlyWithoutPersonalDataPreselectsAnonymous() throws Exception {
        SecuritySettingsFragment tab = SettingsScreens.settingsTab();
        // The sign-in registered the user with the analytics SDK (as SignedInEventsTest waits for it).
        SettingsScreens.waitFor(() -> !AnalyticsDevice.server.users.isEmpty());
        AppticsSettings.setTrackingStatus(TrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII);

        AppShareHelper.instance.openFeedback(tab.requireActivity());
        ZennonixFeedbackActivity feedback = (ZennonixFeedbackActivity) SettingsScreens.next(tab.requireActivity());
        SettingsScreens.waitFor(() ->
                feedback.getViewModel().getCurrentSelectedAccountPosition() != AdapterView.INVALID_POSITION);

        List<String> accounts = feedback.getViewModel().getAccountsList();
        // Anonymous, the signed-in user, "choose an account".
        assertEquals("the signed-in user is offered: " + accounts, 3, accounts.size());
        Spinner sender = feedback.findViewById(R.id.mail_layout);
        assertEquals(0, sender.getSelectedItemPosition());
        assertEquals(feedback.getString(R.string.zennonix_feedback_label_title_anonymous),
                accounts.get(sender.getSelectedItemPosition()));
    }
}
