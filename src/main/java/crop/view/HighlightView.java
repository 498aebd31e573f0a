/*
 * State for the crop highlight overlay: crop rectangle, image-space rectangle with the matrix that
 * maps it to the screen, paints, and drag state. The constructor reads its style options from the
 * theme, and getDisplayRect turns imageRect into rounded view pixels.
 */
package crop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

public final class HighlightView {

  public float scale;
  public RectF cropRect;
  public Matrix matrix;
  public final View view;
  public final Paint bgPaint;
  public final Paint gridPaint;
  public final Paint framePaint;
  public RectF imageRect;
  public final boolean circle;
  public boolean dragging;
  public boolean moving;
  public DragMode dragMode;
  public Rect rect;
  public float touchX;
  public float touchY;
  public final int overlayColor;
  public final boolean showThirds;
  public ShowGuidesMode showGuidesMode;

  public HighlightView(View view) {
    this.bgPaint = new Paint();
    this.gridPaint = new Paint();
    this.framePaint = new Paint();
    this.dragMode = DragMode.None;
    this.showGuidesMode = ShowGuidesMode.Changing;
    this.view = view;
    Context context = view.getContext();
    TypedValue value = new TypedValue();
    // Theme attribute that points to the crop view style.
    context.getTheme().resolveAttribute(2130968972, value, true);
    // Indices read below follow the order of CropAttributes.cropViewAttrs.
    TypedArray attributes = context.obtainStyledAttributes(value.resourceId, CropAttributes.cropViewAttrs);
    try {
      this.showThirds = attributes.getBoolean(3, false);
      this.circle = attributes.getBoolean(1, false);
      this.overlayColor = attributes.getColor(0, -13388315);
      int modeOrd = attributes.getInt(2, 0);
      // The stored int is used as a ShowGuidesMode ordinal; a value outside 0 to 2 throws
      // ArrayIndexOutOfBoundsException.
      this.showGuidesMode = ShowGuidesMode.values()[modeOrd];
    } finally {
      // The TypedArray is recycled even when a read fails.
      attributes.recycle();
    }
  }

  /**
   * imageRect and matrix must both be set, or this throws NullPointerException. Example: left 10.4
   * scaled by 2 maps to 20.8 and rounds to 21.
   */
  public final Rect getDisplayRect() {
    // Copied so mapRect leaves imageRect unchanged.
    RectF r = new RectF(imageRect.left, imageRect.top,
            imageRect.right, imageRect.bottom);
    matrix.mapRect(r);
    return new Rect(Math.round(r.left), Math.round(r.top),
            Math.round(r.right), Math.round(r.bottom));
  }
}
