/*
 * Runnable with two roles chosen by kind. Kind 0 runs on a worker thread inside ThreadRunnable. It
 * writes the cropped bitmap as JPEG at quality 90 to the Uri M and copies the Orientation EXIF tag
 * from L. It sets the result on success, posts a kind-1 task to the handler d and finishes the
 * activity. Any other kind gives the crop view an empty holder and recycles the bitmap.
 */
package crop.view;

import app.paywall.FileUtils;

import encoding.FrameThread;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class SaveCroppedImageTask implements Runnable {

  public final CropImageActivity activity;
  public final Bitmap bitmap;
  /**
   * 0 selects the save path; any other value selects cleanup.
   */
  public final int kind;

  public SaveCroppedImageTask(CropImageActivity activity, Bitmap bitmap, int i) {
    this.kind = i;
    this.activity = activity;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    switch(this.kind) {
      case 0:
    // With M null nothing is written, but the cleanup post and finish still happen.
    if (this.activity.M != null) {
                OutputStream outputStream = null;
                boolean saved = true;
                try {
                    outputStream = this.activity.getContentResolver().openOutputStream(this.activity.M);
                    if (outputStream != null) {
                        this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    }
                } catch (IOException e) {
                    // A failed write leaves the result unset.
                    saved = false;
                    this.activity.e(e);
                    Objects.toString(this.activity.M);
                } finally {
                    FileUtils.closeQuietly(outputStream);
                }

                // Carry the orientation of the source image over to the saved image.
                File inputFile = FileUtils.getFileFromUri(this.activity,
                        this.activity.getContentResolver(),
                        this.activity.L);
                File outputFile = FileUtils.getFileFromUri(this.activity,
                        this.activity.getContentResolver(),
                        this.activity.M);
                // EXIF is copied only when both Uris resolve to files; EXIF I/O errors are ignored
                // so the crop still completes.
                if (inputFile != null && outputFile != null) {
                    try {
                        ExifInterface exifInterface = new ExifInterface(inputFile.getAbsolutePath());
                        ExifInterface exifInterface2 = new ExifInterface(outputFile.getAbsolutePath());
                        exifInterface2.setAttribute("Orientation", exifInterface.getAttribute("Orientation"));
                        exifInterface2.saveAttributes();
                    } catch (IOException exifError) {}
                }

                // Result code -1, with M under the extra "output".
                if (saved) this.activity.setResult(-1,
                        new Intent()
                                .putExtra("output", this.activity.M));
            }

            // Cleanup is posted to the handler, so the view update and recycle run there, not on
            // this thread.
            this.activity.d.post(new SaveCroppedImageTask(this.activity, this.bitmap, 1));

            this.activity.finish();
            return;
      default:
        // The view drops the bitmap before it is recycled.
        this.activity.Z.setBitmapHolder(new FrameThread((Bitmap) null, 0));
        this.bitmap.recycle();
        return;
    }
  }
}
