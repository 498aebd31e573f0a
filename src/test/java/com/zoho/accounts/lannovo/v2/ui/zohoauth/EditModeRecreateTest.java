package com.zoho.accounts.lannovo.v2.ui.zohoauth;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.MfaPart;

/**
 * The mode editor's mode sheet (as EditModeTest opens it) when the screen is recreated with the sheet open. A
 * user signs in once a process, so this runs apart from EditModeTest.
 */
@RunWith(RobolectricTestRunner.class)
public class EditModeRecreateTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Before
    public void startServer() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void theModeSheetKeepsItsPickWhenTheScreenIsRecreated() throws Exception {
        mfa.setUp("10001", "fcm.device-10001");
        Intent hub = Shadows.shadowOf(user.signIn()).getNextStartedActivity();
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class, hub.putExtra("set_Default", 2)).setup().get();
        ShadowLooper.idleMainLooper();
        landing.findViewById(R.id.viewFindViewById9).performClick();
        ActivityController<EditModeActivity> screen = Robolectric.buildActivity(EditModeActivity.class, EditModeTest.next(landing)).setup();
        screen.get().binding.modeTitle.performClick();
        ShadowLooper.idleMainLooper();
        screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.auth2.PasswordlessDialogFragment).findFirst().get().requireView()
                .findViewById(R.id.id_2131363765).performClick();
        // The screen turns with the sheet open: the system recreates both; the sheet's confirm sets the mode picked.
        EditModeActivity edit = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        edit.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.auth2.PasswordlessDialogFragment).findFirst().get().requireView()
                .findViewById(R.id.id_2131362930).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, edit.mode);
    }
}
