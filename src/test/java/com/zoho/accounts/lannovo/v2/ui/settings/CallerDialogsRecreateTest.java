/*
 * Checks dialogs and bottom sheets that get their user and listener from the caller. Each is shown
 * on a bare AppCompatActivity, the activity is recreated, and no fragment may remain under the
 * tag. The ZohoUser and the success-counting CommonListener are fields, so JUnit's new instance
 * per test gives each test a fresh pair. Two more tests drive outcomes: a close-account
 * confirmation must end in a failure reported to its IAMTokenCallback when nothing serves the
 * accounts URL, and a sync switch-off without network must not reach onSuccess.
 */
package com.zoho.accounts.lannovo.v2.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.listener.ClearedAccountListener;
import com.zoho.accounts.lannovo.v2.listener.CommonListener;
import com.zoho.accounts.lannovo.v2.listener.DialogListClickListener;
import com.zoho.accounts.lannovo.v2.model.Device;
import com.zoho.accounts.lannovo.v2.model.Language;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.ui.device.ChooseAndDeleteDeviceBottomSheetFragment;
import com.zoho.accounts.lannovo.v2.ui.login.ClearedAccountsFromAccountManagerDialogFragment;
import com.zoho.accounts.lannovo.v2.ui.zohoauth.ChooseModePrefBottomSheetFragment;
import com.zoho.accounts.zohoaccounts.CloseAccountDialogFragment;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;
import com.zoho.accounts.zohoaccounts.UserData;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Dialogs whose caller hands them their user and listener: shown on a screen that the system then recreates
 * (the device turns, or the process is restored), and the sync switch-off's and the account closing's outcome as
 * their callers hear it.
 */
@RunWith(RobolectricTestRunner.class)
public class CallerDialogsRecreateTest {
    private final ZohoUser user = new ZohoUser();
    /**
     * Counts onSuccess calls; starts at zero per test and is read only by the no-network test.
     */
    private int successes;

    /**
     * Only success matters to these tests, so failure and dismissal are ignored.
     */
    private final CommonListener listener = new CommonListener() {
        @Override
        public void onSuccess() {
            successes++;
        }

        @Override
        public void onFailure(String message) {
        }

        @Override
        public void onDismissed() {
        }
    };

    {
        // The instance initializer runs after the field initializers above, so user already exists
        // when its fields are set.
        user.zuid = "10001";
        user.emailId = "ada@example.com";
        user.displayName = "Ada";
    }

    /** Shows the dialog on a screen, as its callers do, recreates the screen and returns the dialog found there. */
    private static Object recreatedWith(DialogFragment dialog) {
        // setup drives the activity to resumed, so the fragment manager can commit the show.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        dialog.show(screen.get().getSupportFragmentManager().beginTransaction(), "dialog");
        // The show is committed through a transaction; idling the main looper runs it.
        ShadowLooper.idleMainLooper();
        // Without this check a dialog that never appeared would also give null after recreation
        // and pass.
        assertNotNull(dialog.getDialog());
        // recreate destroys the activity and builds a new instance from its saved state, so the
        // lookup must use the new instance's fragment manager.
        AppCompatActivity again = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        // Returns Object because the tests only check it for null.
        return again.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void theSignOutDialogClosesWhenTheScreenIsRecreated() {
        DisableMFAAndSignOutDialogFragment dialog = DisableMFAAndSignOutDialogFragment.Companion.newInstance(listener, user, true);
        // Before it is shown, the dialog gets an arguments bundle that carries only the
        // disable-and-sign-out flag.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_disable_mfa_and_sign_out", true);
        dialog.setArguments(bundle);
        assertNull(recreatedWith(dialog));
    }

    @Test
    public void theSyncSwitchOffDialogClosesWhenTheScreenIsRecreated() {
        assertNull(recreatedWith(DisableSyncAndDeleteDialogFragment.Companion.newInstance(listener, user)));
    }

    @Test
    public void theClearedAccountDialogClosesWhenTheScreenIsRecreated() {
        assertNull(recreatedWith(ClearedAccountsFromAccountManagerDialogFragment.Companion.newInstance(user, new ClearedAccountListener() {
            @Override
            public void onContinueClicked(ZohoUser zohoUser) {
            }

            @Override
            public void onCancelClicked() {
            }

            @Override
            public void onRemoveClicked(ZohoUser zohoUser) {
            }
        })));
    }

    @Test
    public void theModePreferenceSheetClosesWhenTheScreenIsRecreated() {
        // The sheet is created with mode 1 and a listener that does nothing.
        assertNull(recreatedWith(new ChooseModePrefBottomSheetFragment(1, item -> { })));
    }

    @Test
    public void thePrimaryDeviceDeleteSheetClosesWhenTheScreenIsRecreated() {
        // Two devices are stored first, so the sheet opens over a non-empty device table.
        LannoVoDBHandler.INSTANCE.insertDevice(Arrays.asList(
                new Device("fcm.device-10001", 1.0, "This phone", "", "", "", "", true, "", true, 1, 0, true, true, 0L),
                new Device("dt.pixel-10001", 1.0, "Pixel", "", "", "", "", true, "", false, 1, 0, false, true, 0L)));
        assertNull(recreatedWith(new ChooseAndDeleteDeviceBottomSheetFragment((primary, secondary) -> { })));
    }

    @Test
    public void theLanguagePickerClosesWhenTheScreenIsRecreated() {
        // The single offered language is also the current selection.
        Language english = new Language("English", "en");
        assertNull(recreatedWith(LanguageDropdownDialogFragment.Companion.newInstance(Collections.singletonList(english), english,
                new DialogListClickListener() {
                    @Override
                    public void itemSelected(String selectedItem, int type) {
                    }

                    @Override
                    public void itemDismissed() {
                    }
                })));
    }

    @Test
    public void confirmingTheCloseAccountDialogStartsTheClosingAndItsOutcomeReachesTheCallback() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CloseAccountDialogFragment dialog = new CloseAccountDialogFragment();
        IAMErrorCodes[] outcome = new IAMErrorCodes[1];
        // The accounts URL is a loopback port with nothing listening, so the temp-token request
        // fails.
        dialog.userData = new UserData("10001", "ada@example.com", "Ada", true, "", "", "http://127.0.0.1:9", true, "", false, true);
        // A one-element array lets the anonymous callback hand its result back, since captured
        // locals must be effectively final.
        dialog.callback = new IAMTokenCallback() {
            @Override
            public void onTokenFetchFailed(IAMErrorCodes errorCodes) {
                outcome[0] = errorCodes;
            }
        };
        dialog.show(screen.getSupportFragmentManager(), "dialog");
        ShadowLooper.idleMainLooper();
        // Pressing the positive button starts the closing.
        dialog.requireView().findViewById(R.id.btn_tfa_positive).performClick();
        // The closing first asks the accounts server (none here) for a temp token, off the main thread.
        for (int i = 0; i < 100 && outcome[0] == null; i++) {
            // The sleep lets the background request progress; idling then runs any callback it
            // posted to the main thread. The loop gives up after 100 rounds, about ten seconds.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // A failed closing must not open another screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNotNull(outcome[0]);
    }

    @Test
    public void aSyncSwitchOffThatFailsForNoNetworkIsNotReportedAsDone() {
        // The device has no network (Robolectric's default connectivity has no transport): the cloud delete fails.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DisableSyncAndDeleteDialogFragment dialog = DisableSyncAndDeleteDialogFragment.Companion.newInstance(listener, user);
        dialog.show(screen.getSupportFragmentManager().beginTransaction(), "dialog");
        ShadowLooper.idleMainLooper();
        ((SwitchCompat) dialog.rootView.findViewById(R.id.disable_sync_toggle)).setChecked(true);
        // With the toggle on, disable asks for the cloud delete, which fails with no network.
        dialog.rootView.findViewById(R.id.disable).performClick();
        ShadowLooper.idleMainLooper();
        // No success reached the caller, and the dialog is still showing rather than dismissed as
        // done.
        assertEquals(0, successes);
        assertNotNull(dialog.getDialog());
    }
}
