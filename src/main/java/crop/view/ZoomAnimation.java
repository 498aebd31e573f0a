/*
 * Self-reposting zoom step for CropImageView. Each run computes the elapsed milliseconds capped at
 * 300 and zooms around the fixed centre. It then posts itself to the view's handler again until
 * 300 ms have passed.
 */
package crop.view;

import com.soundcloud.android.crop.CropImageView;

public final class ZoomAnimation implements Runnable {

  public final float startScale;
  public final float targetScale;
  public final float centerX;
  public final float centerY;
  public final CropImageView view;
  public final long startTime;

  public ZoomAnimation(CropImageView view,
                       long startTime, float startScale, float targetScale, float centerX, float centerY) {
    super();
    this.view = view;
    this.startTime = startTime;
    this.startScale = startScale;
    this.targetScale = targetScale;
    this.centerX = centerX;
    this.centerY = centerY;
  }

  @Override
  public void run() {
    // Clamped, so the last step always uses exactly 300.
    final float t = Math.min(300f, System.currentTimeMillis() - this.startTime);
    // Example: start 1, target 0.002, 150 ms elapsed gives 1 + 0.002 * 150 = 1.3.
    final float newScale = this.startScale + (this.targetScale * t);
    this.view.zoomTo(newScale, this.centerX, this.centerY);
    if (t < 300f) {
      this.view.handler.post(this);
    }
  }
}
