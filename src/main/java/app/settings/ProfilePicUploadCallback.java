/*
 * Finishes a profile picture upload on an EditProfilePicActivity. It dismisses the activity's
 * loading dialog, then empties the memory and disk caches of that activity's Coil image loader, so
 * later loads cannot return bitmaps cached before the upload.
 */
package app.settings;

import android.graphics.Bitmap;

import app.dialogs.AutoDismissDialogFragment;

import coil.memory.MemoryCache;

import coil.disk.DiskCache;

import com.zoho.accounts.lannovo.v2.ui.settings.EditProfilePicActivity;

import coil.Coil;
import coil.ImageLoader;
import kotlin.jvm.internal.Intrinsics;


public final class ProfilePicUploadCallback {
    public final EditProfilePicActivity activity;
    public final Bitmap bitmap;

    public ProfilePicUploadCallback(EditProfilePicActivity editProfilePicActivity, Bitmap bitmap) {
        this.activity = editProfilePicActivity;
        this.bitmap = bitmap;
    }

    /**
     * loadingDialog must already be set. If it is null, the method throws an
     * uninitialized-property exception and clears no cache. Memory is cleared before disk, in
     * separate try blocks, so a failing memory clear still lets the disk clear run.
     */
    public final void onUploadFinished() {
        AutoDismissDialogFragment autoDismissDialogFragment = this.activity.loadingDialog;
        if (autoDismissDialogFragment != null) {
            autoDismissDialogFragment.dismiss();
            ImageLoader imageLoader = Coil.imageLoader(this.activity);
            // Cache clearing is best effort: a failing clear is ignored.
            try {
                MemoryCache memoryCache = imageLoader.getMemoryCache();
                if (memoryCache != null) {
                    memoryCache.clear();
                }
            } catch (Exception unused) {
            }
            try {
                DiskCache diskCache = imageLoader.getDiskCache();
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
