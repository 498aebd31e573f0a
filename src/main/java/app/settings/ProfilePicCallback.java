/*
 * Receives the outcome of picking a profile photo. On success it shows the picture at once, opens
 * the loading dialog, and turns the bitmap into Base64 JPEG bytes. It then asks the SDK for
 * tokens, passing an update-profile callback that carries the encoded bytes and a
 * ProfilePicUploadCallback. Any error other than an unselected photo is shown in a dialog.
 */
package app.settings;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.core.DialogController;
import app.dialogs.AutoDismissDialogFragment;
import app.photo.PhotoCallback;
import app.photo.PhotoError;
import com.zoho.accounts.lannovo.v2.ui.settings.EditProfilePicActivity;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.accounts.zohoaccounts.UpdateProfileCallback;

import java.io.ByteArrayOutputStream;

import app.version.VersionHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePicCallback implements PhotoCallback {
    public final EditProfilePicActivity activity;

    public ProfilePicCallback(EditProfilePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(PhotoError photoError) {
        Intrinsics.checkNotNullParameter(photoError, "error");
        // PHOTO_UNSELECTED produces no dialog; every other error shows its own description with
        // fixed title and button strings.
        if (PhotoError.PHOTO_UNSELECTED != photoError) {
            DialogController dialogController = new DialogController('\0', 26);
            EditProfilePicActivity editProfilePicActivity = this.activity;
            dialogController.showCustomDialog(editProfilePicActivity, editProfilePicActivity.getString(2131951717), false, photoError.getDescription(), this.activity.getString(2131951922), true, null, new VersionHolder(this.activity, 9), null);
        }
    }

    @Override
    public final void onPhotoReady(Bitmap bitmap, boolean z) {
        EditProfilePicActivity editProfilePicActivity = this.activity;
        ((ImageView) editProfilePicActivity.findViewById(com.zoho.accounts.lannovo.R.id.profileImageView)).setImageBitmap(bitmap);
        AutoDismissDialogFragment autoDismissDialogFragment = editProfilePicActivity.loadingDialog;
        if (autoDismissDialogFragment == null) {
            // loadingDialog is late-initialised; reaching here before it is set throws, and no
            // upload is attempted.
            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            throw null;
        }
        FragmentManager supportFragmentManager = editProfilePicActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        autoDismissDialogFragment.show(supportFragmentManager, "loader");
        editProfilePicActivity.imageUtil.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (bitmap != null) {
            // Compresses at quality 50 on the 0 to 100 scale; a null bitmap leaves the stream
            // empty, so an empty array is encoded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        }
        // The DEFAULT flag produces padded output with a line break after every 76 characters.
        byte[] encode = Base64.encode(byteArrayOutputStream.toByteArray(), 0);
        Intrinsics.checkNotNullExpressionValue(encode, "encode(byteArray, DEFAULT)");
        IAMOAuth2SDK sdk = IAMOAuth2SDK.Companion.getInstance(editProfilePicActivity);
        ProfilePicUploadCallback profilePicUploadCallback = new ProfilePicUploadCallback(editProfilePicActivity, bitmap);
        // The token request goes through the concrete implementation, which is also handed to
        // UpdateProfileCallback along with the encoded bytes.
        IAMOAuth2SDKImpl impl = (IAMOAuth2SDKImpl) sdk;
        impl.getTokens(new UpdateProfileCallback(profilePicUploadCallback, impl, editProfilePicActivity, encode));
    }
}
