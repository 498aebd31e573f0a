/*
 * Handles three profile-picture buttons by kind: 0 closes the activity, 1 captures a camera photo,
 * and any other value picks from the gallery. Both photo paths first store the current time under
 * "ext_trigger_time" in the activity's prefs. They then hand the activity's photo fetch callback
 * to the picker.
 */
package app.settings;

import androidx.core.content.ContextCompat;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.zoho.accounts.lannovo.v2.ui.settings.EditProfilePicActivity;

import app.wrapper2.MultiTypeHolder;
import app.prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ProfilePicClickListener implements View.OnClickListener {
  public final /* synthetic */ EditProfilePicActivity activity;
  public final /* synthetic */ int kind;

  public /* synthetic */ ProfilePicClickListener(EditProfilePicActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    EditProfilePicActivity editProfilePicActivity = this.activity;
    switch (this.kind) {
    case 0: {
      int initMarker = EditProfilePicActivity.initMarker;
      editProfilePicActivity.finish();
      return;
    }
    case 1: {
      int initMarker = EditProfilePicActivity.initMarker;
      // The timestamp is written before the permission check, so it is updated even when the
      // camera path ends in a permission request.
      PrefsHelper.putLong(PrefsHelper.getPrefs(editProfilePicActivity), "ext_trigger_time", System.currentTimeMillis());
      MultiTypeHolder profilePicPicker = editProfilePicActivity.getPhotoPicker();
      ProfilePicCallback profilePicCallback = editProfilePicActivity.getPhotoFetchCallback();
      // getClass() makes a null picker fail here with NullPointerException, and
      // checkNotNullParameter then throws for a null callback.
      profilePicPicker.getClass();
      Intrinsics.checkNotNullParameter(profilePicCallback, "photoFetchCallback");
      // 0 is the granted result. Without it, the permission is requested with code 8001 and no
      // photo is taken on this click.
      if (ContextCompat.checkSelfPermission(editProfilePicActivity, "android.permission.CAMERA") == 0) {
        profilePicPicker.captureCameraPhoto(editProfilePicActivity, profilePicCallback);
        return;
      } else {
        ActivityCompat.requestPermissions(editProfilePicActivity, new String[]{"android.permission.CAMERA"}, 8001);
        return;
      }
    }
    default: {
      int initMarker = EditProfilePicActivity.initMarker;
      PrefsHelper.putLong(PrefsHelper.getPrefs(editProfilePicActivity), "ext_trigger_time", System.currentTimeMillis());
      MultiTypeHolder profilePicPicker = editProfilePicActivity.getPhotoPicker();
      ProfilePicCallback profilePicCallback = editProfilePicActivity.getPhotoFetchCallback();
      profilePicPicker.getClass();
      Intrinsics.checkNotNullParameter(profilePicCallback, "photoFetchCallback");
      // The gallery path asks for no permission and calls the static picker method, so the picker
      // instance is only null-checked.
      MultiTypeHolder.pickPhotoFromGallery(editProfilePicActivity, profilePicCallback);
      return;
    }
    }
  }
}
