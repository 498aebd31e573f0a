package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.settingsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import app.photo.PhotoError;
import app.settings.SecuritySettingsFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.SettingsPart;

/** Settings tab → the profile photo → camera: the user cancels the camera permission request. */
@RunWith(RobolectricTestRunner.class)
public class EditProfilePicPermissionTest {
    private final SettingsPart settings = new SettingsPart();
    @Rule
    public final SignedInUser user = new SignedInUser(settings);

    @Test
    public void aCancelledCameraPermissionRequestIsTakenAsRefused() throws Exception {
        SecuritySettingsFragment tab = settingsTab();
        tab.binding.thumbnailImage.performClick();
        EditProfilePicActivity screen = (EditProfilePicActivity) next(tab.requireActivity());

        // The camera needs its permission, which the app asks for.
        screen.findViewById(R.id.cameraView).performClick();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(screen).getLastRequestedPermission();
        assertEquals(8001, request.requestCode);
        // The user leaves the system's prompt without answering: the system hands back no results.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
        ShadowLooper.idleMainLooper();

        // The screen stays and says the camera needs the permission.
        assertFalse(screen.isFinishing());
        android.app.Dialog said = ShadowDialog.getLatestDialog();
        assertNotNull(said);
        assertEquals(PhotoError.PERMISSION_FAILED_FOR_CAMERA.getDescription(),
                ((TextView) said.findViewById(2131362403)).getText().toString());
    }
}
