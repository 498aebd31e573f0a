/*
 * Abstract matrix-driven ImageView for a crop screen. The shown transform is baseMatrix, the
 * fit-and-centre set by configureMatrix, followed by suppMatrix, the user zoom and pan that
 * subclasses change through panBy and zoomTo. getImageViewMatrix joins the two into the reused
 * drawMatrix. The bitmap and its rotation live in bitmapHolder. setBitmapHolder needs a laid-out
 * view, so before the first layout it stores a TaskRunnable that onLayout runs, and every layout
 * refits the base matrix to the new size.
 */
package crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

import app.secret.TpaSecretHelper;
import app.tasks.TaskRunnable;

import encoding.FrameThread;

public abstract class CropImageView2 extends ImageView {

  /**
   * Set by setBitmapHolder: 1 without a bitmap, else four times the larger of the image-to-view
   * width and height ratios.
   */
  public float maxScale;
  public final Handler handler;
  public final FrameThread bitmapHolder;
  public Recycler recycler;
  public final Matrix baseMatrix;
  public final Matrix suppMatrix;
  /**
   * Scratch array of nine values reused by getScale, so reading the scale allocates nothing.
   */
  public final float[] matrixValues;
  /**
   * Reused result of getImageViewMatrix; each call overwrites and returns this same object.
   */
  public final Matrix drawMatrix;
  public TaskRunnable pendingRunnable;
  /**
   * Size from the last onLayout; -1 until the first layout.
   */
  public int viewWidth;
  public int viewHeight;

  public CropImageView2(Context ctx, AttributeSet attrs) {
    super(ctx, attrs);
    this.baseMatrix = new Matrix();
    this.suppMatrix = new Matrix();
    this.drawMatrix = new Matrix();
    this.matrixValues = new float[9];
    // Starts with an empty holder, so center and onLayout do nothing until a bitmap is set.
    this.bitmapHolder = new FrameThread((Bitmap) null, 0);
    this.viewWidth = -1;
    this.viewHeight = -1;
    this.handler = new Handler();
    // MATRIX scale type makes the view draw with the matrix passed to setImageMatrix.
    this.setScaleType(ScaleType.MATRIX);
  }

  /**
   * On each axis, an image smaller than the view is centred, otherwise any gap at an edge is
   * closed. Example: view height 1000, mapped image height 600 with top 100 gives translateY =
   * (1000 - 600) / 2 - 100 = 100.
   */
  public final void center() {
    Bitmap bm = (Bitmap) this.bitmapHolder.bitmap;
    if (bm == null) {
      return;
    } else {
      final Matrix matrix = this.getImageViewMatrix();
      final RectF rect = new RectF(0.0f, 0.0f, bm.getWidth(), bm.getHeight());
      matrix.mapRect(rect);
      final float imageHeight = rect.height();
      final float imageWidth = rect.width();
      float translateX;
      float translateY;
      if (imageHeight < this.getHeight()) {
        translateY = (this.getHeight() - imageHeight)
            / 2.0f - rect.top;
      } else if (rect.top > 0.0f) {
        // Image at least as tall as the view but its top is below the view top: shift it up to 0.
        translateY = -rect.top;
      } else if (rect.bottom < this.getHeight()) {
        // Bottom edge sits above the view bottom: shift down to close the gap.
        translateY = this.getHeight() - rect.bottom;
      } else {
        translateY = 0.0f;
      }
      // The same three cases, applied horizontally.
      if (imageWidth < this.getWidth()) {
        translateX = (this.getWidth() - imageWidth)
            / 2.0f - rect.left;
      } else if (rect.left > 0.0f) {
        translateX = -rect.left;
      } else if (rect.right < this.getWidth()) {
        translateX = this.getWidth() - rect.right;
      } else {
        translateX = 0.0f;
      }

      // panBy is the subclass hook that applies the shift; the combined matrix is then pushed to
      // the view.
      this.panBy(translateX, translateY);
      this.setImageMatrix(this.getImageViewMatrix());
      return;
    }
  }

  public abstract void panBy(final float dx, final float dy);

  /**
   * Overwrites m with an optional rotation about the image centre, then a uniform scale, then a
   * centring translation. Example: view 1080x1920 and image 4000x3000 give scale min(0.27, 0.64) =
   * 0.27, so the image is 1080x810 and translateY = (1920 - 810) / 2 = 555.
   */
  public final void configureMatrix(FrameThread value, Matrix m, boolean trans) {
    float width = this.getWidth();
    float height = this.getHeight();

    float imageW = value.width();
    float imageH = value.height();

    m.reset();

    // Fit the image into the view, enlarging it at most three times.
    float scale = Math.min(
        Math.min(width / imageW, 3.0F),
        Math.min(height / imageH, 3.0F)
    );

    if (trans) {
      Matrix tmp = new Matrix();

      Bitmap source = (Bitmap) value.bitmap;

      if (source != null && value.rotation != 0) {
        // Rotates around the bitmap centre (integer halves), then moves that point to the middle
        // of the holder's reported size.
        tmp.preTranslate(-(source.getWidth() / 2), -(source.getHeight() / 2));
        tmp.postRotate(value.rotation);
        tmp.postTranslate(value.width() / 2, value.height() / 2);
      }
      // When trans is false or rotation is 0, tmp stays the identity and only scale and
      // translation take effect.
      m.postConcat(tmp);
    }

    m.postScale(scale, scale);
    m.postTranslate(
        (width - imageW * scale) / 2F,
        (height - imageH * scale) / 2F
    );
  }

  @Override
  public abstract void setImageBitmap(Bitmap bitmap);

  public final void setBitmap(Bitmap bitmap, int rotation) {
    super.setImageBitmap(bitmap);
    Drawable d = this.getDrawable();
    if (d != null) {
      d.setDither(true);
    }

    // Captured before the holder is overwritten so the replaced bitmap can be released below;
    // passing the same bitmap again skips the release.
    Bitmap old = (Bitmap) this.bitmapHolder.bitmap;
    bitmapHolder.bitmap = bitmap;
    bitmapHolder.rotation = rotation;

    // Release the replaced bitmap when a recycler is set.
    if (old != null && old != bitmap && this.recycler != null) {
      TpaSecretHelper recyclerImpl = (TpaSecretHelper) recycler;
      old.recycle();
      System.gc();
    }
  }

  public final void setBitmapHolder(FrameThread value) {
    if (this.getWidth() <= 0) {
      // Not laid out yet; apply once onLayout runs.
      TaskRunnable pending = new TaskRunnable(5, this, value, false);
      this.pendingRunnable = pending;
    } else {
      Bitmap bm = (Bitmap) value.bitmap;
      if (bm != null) {
        // Fit matrix is computed with rotation before the bitmap is installed.
        this.configureMatrix(value, this.baseMatrix, true);
        this.setBitmap((Bitmap) value.bitmap, value.rotation);
      } else {
        // No bitmap: clear the base transform and the drawable.
        this.baseMatrix.reset();
        this.setImageBitmap(null);
      }

      // User zoom and pan are dropped for every new holder.
      this.suppMatrix.reset();
      this.setImageMatrix(this.getImageViewMatrix());
      final FrameThread bh = this.bitmapHolder;
      float newMax;
      Bitmap bitmap2 = (Bitmap) bh.bitmap;
      if (bitmap2 == null) {
        newMax = 1.0F;
      } else {
        // Reads the holder as updated above. Example: a 4000x3000 holder in a 1000x1000 view gives
        // max(4, 3) * 4 = 16.
        float widthRatio = (float) bh.width() / viewWidth;
        float heightRatio = (float) bh.height() / viewHeight;
        float ratio = Math.max(widthRatio, heightRatio) * 4.0F;
        newMax = ratio;
      }

      maxScale = newMax;
    }
  }

  /**
   * Base first, then the user transform; callers must not keep the result across calls.
   */
  public Matrix getImageViewMatrix() {
    Matrix base = this.baseMatrix;

    final Matrix drawMatrix = this.drawMatrix;
    drawMatrix.set(base);
    drawMatrix.postConcat(this.suppMatrix);
    return drawMatrix;
  }

  public abstract void zoomTo(float szoom, float x, float y);

  /**
   * Only the x-scale entry of suppMatrix is read, so 1 means no user zoom whatever the fit scale.
   */
  public float getScale() {
    Matrix matrix = this.suppMatrix;
    float[] matrixValues = this.matrixValues;
    matrix.getValues(matrixValues);
    return matrixValues[0];
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Tracking the first press of key code 4 lets onKeyUp see a tracked event.
    if (keyCode == 4 && event.getRepeatCount() == 0) {
      event.startTracking();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final boolean onKeyUp(int keyCode, KeyEvent event) {
    // On a tracked, uncancelled release while zoomed past 1, zoom back to 1 around the view centre
    // and consume the key.
    if (keyCode == 4 && event.isTracking() && !event.isCanceled() && this.getScale() > 1) {
      this.zoomTo(1, this.getWidth() / 2.0f, this.getHeight() / 2.0f);
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Size is stored before the pending work runs, because setBitmapHolder divides by viewWidth
    // and viewHeight.
    this.viewWidth = r - l;
    this.viewHeight = b - t;
    TaskRunnable r1 = this.pendingRunnable;

    if (r1 != null) {
      // Cleared before running so the stored work runs at most once.
      this.pendingRunnable = null;
      r1.run();
    }

    final FrameThread bh = this.bitmapHolder;
    final Bitmap b1 = (Bitmap) bh.bitmap;
    if (b1 != null) {
      // Refit on every layout so a size change re-centres the image; suppMatrix is kept.
      this.configureMatrix(bh, this.baseMatrix, true);
      this.setImageMatrix(this.getImageViewMatrix());
    }
  }
}
