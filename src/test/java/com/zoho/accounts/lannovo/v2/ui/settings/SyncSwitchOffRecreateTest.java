package com.zoho.accounts.lannovo.v2.ui.settings;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.listener.CommonListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.TpaSyncPart;

/**
 * The authenticator sync switched off from its dialog, and the screen recreated (the device turns) while the
 * server's answer is on its way. A user signs in once a process, so this runs apart from CallerDialogsRecreateTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncSwitchOffRecreateTest {
    private final TpaSyncPart sync = new TpaSyncPart();
    @Rule
    public final SignedInUser user = new SignedInUser(sync).later();

    @Before
    public void startServer() throws Exception {
        // The app runs on Android's VM: Retrofit hands its answers to the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void theAnswerThatComesAfterTheScreenTurnedDoesNotCrashTheApp() throws Exception {
        user.signIn();
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        DisableSyncAndDeleteDialogFragment dialog = DisableSyncAndDeleteDialogFragment.Companion.newInstance(new CommonListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onDismissed() {
            }
        }, LannoVoDBHandler.INSTANCE.getUser(SignedInUser.ZUID));
        dialog.show(screen.get().getSupportFragmentManager().beginTransaction(), "dialog");
        ShadowLooper.idleMainLooper();
        // Without deleting the cloud copies: sync is turned off at once.
        dialog.rootView.findViewById(R.id.disable).performClick();
        screen.recreate();
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
