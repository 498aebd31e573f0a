/*
 * Follows a profile photo change from the settings tab. The gallery pick is answered with a file,
 * the crop activity is built from the intent the screen started, and its result is fed back to the
 * screen. The test then checks the shown image and the bytes the server received. GraphicsMode
 * NATIVE makes Robolectric decode and draw real bitmaps, which the size and pixel checks need.
 */
package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.settingsTab;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.settings.SecuritySettingsFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.FilePicker;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.zohoaccounts.PhotoCropView;
import com.zoho.accounts.zohoaccounts.ProfileCropActivity;
import com.zoho.accounts.zohoaccounts.ProfileCropHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;


import java.io.File;

import standin.SettingsPart;

/** Settings tab → the profile photo: a picture from the gallery, cropped, shown and uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfilePicActivityTest {
    /**
     * Must stay above user, whose initializer reads it.
     */
    private final SettingsPart settings = new SettingsPart();
    @Rule
    public final SignedInUser user = new SignedInUser(settings);

    @Test
    public void changesTheProfilePhoto() throws Exception {
        SecuritySettingsFragment tab = settingsTab();
        tab.binding.thumbnailImage.performClick();
        EditProfilePicActivity screen = (EditProfilePicActivity) next(tab.requireActivity());

        // The gallery (the system's, host.FilePicker): the user picks a 400 x 300 picture, a dark disc on red.
        screen.findViewById(R.id.galleryView).performClick();
        // peek leaves the started request queued; only its action is checked here.
        assertEquals(Intent.ACTION_PICK, Shadows.shadowOf(screen).peekNextStartedActivityForResult().intent.getAction());
        // The helper must report that it delivered the picture.
        assertTrue(FilePicker.answer(screen, new File("src/test/resources/photo/portrait.png")));

        // The crop screen shows the picture; Save crops it and hands it back.
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        // The crop screen is started with the exact intent the edit screen sent, as the system
        // would start it.
        ProfileCropActivity cropper = Robolectric
                .buildActivity(ProfileCropActivity.class, crop.intent).setup().get();
        PhotoCropView cropView = cropper.findViewById(R.id.photoCrop);
        // Save is pressed only once the crop view holds the bitmap and has a measured width.
        waitFor(() -> cropView.bitmap != null && cropView.imageWidth > 0);
        cropper.findViewById(R.id.iv_save).performClick();
        ShadowActivity cropped = Shadows.shadowOf(cropper);
        assertEquals(Activity.RESULT_OK, cropped.getResultCode());
        // The crop result goes back to the edit screen against the original request intent.
        Shadows.shadowOf(screen).receiveResult(crop.intent, cropped.getResultCode(), cropped.getResultIntent());

        // The new photo shows and is uploaded; the server keeps it.
        Bitmap square = ProfileCropHolder.getCroppedBitmap();
        // The crop is square.
        assertEquals(square.getWidth(), square.getHeight());
        ImageView shown = screen.findViewById(R.id.profileImageView);
        // The image view shows the very bitmap the crop produced.
        assertEquals(square, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        // The upload runs in the background; the wait ends when the server holds a photo and the
        // loading dialog is gone.
        waitFor(() -> settings.photoOf("10001") != null && !screen.loadingDialog.isAdded());
        byte[] jpeg = settings.photoOf("10001");
        Bitmap uploaded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The upload keeps the cropped size.
        assertEquals(square.getWidth(), uploaded.getWidth());
        assertEquals(square.getHeight(), uploaded.getHeight());
        // The centre falls on the dark disc; its red channel must be 60 within 8, allowing for
        // JPEG's lossy encoding.
        assertEquals(60, Color.red(uploaded.getPixel(uploaded.getWidth() / 2, uploaded.getHeight() / 2)), 8);
    }
}
