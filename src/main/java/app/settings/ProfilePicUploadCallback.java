package app.settings;

import android.graphics.Bitmap;

import app.dialogs.AutoDismissDialogFragment;

import app.parcel.MemoryCache;

import app.ui.DiskCache;

import com.zoho.accounts.lannovo.v2.ui.settings.EditProfilePicActivity;
import com.zoho.accounts.zohoaccounts.constants.PhotoUploadCallback;

import imaging.DefaultImageLoader;
import imaging.ImageLoader;
import imaging.ImageLoaders;

import runtime.Intrinsics;

/**
 * Runs after a profile picture upload, dismissing the progress dialog and dropping cached images
 * so the new picture is fetched again.
 */
public final class ProfilePicUploadCallback extends PhotoUploadCallback {
    public final EditProfilePicActivity activity;
    public final Bitmap bitmap;

    public ProfilePicUploadCallback(EditProfilePicActivity editProfilePicActivity, Bitmap bitmap) {
        this.activity = editProfilePicActivity;
        this.bitmap = bitmap;
    }

    public final void onUploadFinished() {
        // loadingDialog must be set before an upload finishes; when it is null this throws instead
        // of clearing the caches.
        AutoDismissDialogFragment autoDismissDialogFragment = this.activity.loadingDialog;
        if (autoDismissDialogFragment != null) {
            autoDismissDialogFragment.dismiss();
            ImageLoader imageLoader = ImageLoaders.get(this.activity);
            // Cache clearing is best effort: a loader that is not a DefaultImageLoader, or a
            // failing clear, is ignored.
            try {
                MemoryCache memoryCache = ((DefaultImageLoader) imageLoader).memoryCache();
                if (memoryCache != null) {
                    // Both the strong and weak tiers are cleared, otherwise a weakly held old
                    // bitmap could still be served.
                    memoryCache.strongCache.clear();
                    memoryCache.weakCache.clear();
                }
            } catch (Exception unused) {
            }
            // Runs in its own try so a memory cache failure does not stop the disk cache from
            // being cleared.
            try {
                DiskCache diskCache = ((DefaultImageLoader) imageLoader).diskCache();
                if (diskCache != null) {
                    diskCache.clear();
                    return;
                }
                return;
            } catch (Exception unused2) {
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
        throw null;
    }
}
