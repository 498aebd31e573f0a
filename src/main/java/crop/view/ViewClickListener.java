/*
 * Click handler for CropImageActivity with two roles chosen by kind. Kind 0 sets result code 0 and
 * finishes. Any other kind runs a crop at most once: imageRect scaled by X gives the source
 * rectangle, and the output size is fitted within x and y. The result of b is shown in Z and saved
 * by a SaveCroppedImageTask on a new thread behind a progress dialog.
 */
package crop.view;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.soundcloud.android.crop.CropImageActivity;

import app.ui3.FrameThread;

public final class ViewClickListener implements View.OnClickListener {

  public final CropImageActivity activity;
  public final int kind;

  public ViewClickListener(CropImageActivity activity, int i) {
    this.kind = i;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch(this.kind) {
      case 0:
        this.activity.setResult(0);
        this.activity.finish();
        return;
      default:
    // Runs only when h0 is set and Q is false; Q is set at once, so later clicks skip this block.
    if (this.activity.h0 != null && !(this.activity.Q)) {
                this.activity.Q = true;
                float scale = this.activity.X;
                HighlightView highlightView = this.activity.h0;
                // (int) truncates each scaled edge toward zero; left 10.7 with scale 2 gives 21.
                Rect cropRect = new Rect((int) (highlightView.imageRect.left * scale), (int) (highlightView.imageRect.top * scale),
                        (int) (highlightView.imageRect.right * scale), (int) (highlightView.imageRect.bottom * scale));
                int targetWidth = cropRect.width();
                int targetHeight = cropRect.height();
                // Shrink the output to the maximum size while keeping the aspect ratio.
                if (this.activity.x > 0 && (this.activity.y > 0 && (targetWidth > this.activity.x || targetHeight > this.activity.y))) {
                    // Example: crop 2000x1000 (aspect 2) with limits 800x800: 1 is not greater
                    // than 2, so height = 800 / 2 + 0.5 truncated to 400 and width = 800.
                    float aspect = ((float) targetWidth) / ((float) targetHeight);
                    if (((float) this.activity.x) / ((float) this.activity.y) > aspect) {
                        targetWidth = (int) ((((float) this.activity.y) * aspect) + 0.5f);
                        targetHeight = this.activity.y;
                    } else {
                        targetHeight = (int) ((((float) this.activity.x) / aspect) + 0.5f);
                        targetWidth = this.activity.x;
                    }
                }
                Bitmap cropped;
                try {
                    cropped = this.activity.b(cropRect, targetWidth, targetHeight);
                } catch (IllegalArgumentException e) {
                    this.activity.e(e);
                    this.activity.finish();
                    return;
                }
                if (cropped != null) {
                    this.activity.Z.setBitmapHolder(new FrameThread(cropped, this.activity.H));
                    this.activity.Z.center();
                    this.activity.Z.i0.clear();
                }
                if (cropped != null) {
                    String string = this.activity.getResources().getString(2131953374);
                    SaveCroppedImageTask saveCroppedImageTask = new SaveCroppedImageTask(this.activity, cropped, 0);
                    Handler handler = this.activity.d;
                    CropImageActivity cropImageActivity = this.activity;
                    // Indeterminate, non-cancelable dialog; ThreadRunnable posts its completion to
                    // d once the save returns.
                    new Thread(new ThreadRunnable(cropImageActivity, saveCroppedImageTask, ProgressDialog.show(cropImageActivity, null, string, true, false), handler)).start();
                } else {
                    // No bitmap: finish without starting a save.
                    this.activity.finish();
                }
            }
        }
    }
}
