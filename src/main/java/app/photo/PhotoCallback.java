/*
 * Receives either a bitmap with a flag saying whether an image was obtained, or a PhotoError.
 */
package app.photo;

import android.graphics.Bitmap;

public interface PhotoCallback {
    void onPhotoReady(Bitmap bitmap, boolean gotImage);
    void onError(PhotoError error);
}
