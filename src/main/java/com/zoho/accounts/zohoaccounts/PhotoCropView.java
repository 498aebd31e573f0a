/*
 * Shows a bitmap fitted inside the view with a 14dp inset and lets the user drag a square crop box
 * over it, then cuts that box out of the full-resolution bitmap. setBitmap stores the bitmap and
 * requests layout. onLayout then sizes the on-screen image rectangle and either places the first
 * crop box or rescales the existing one. The touch listener moves or resizes the box within the
 * image rectangle, and onDraw paints the image, shading, border, corner handles and a thirds grid.
 * getBitmap maps the box to bitmap pixels and records them for getImageCoordinates; cropImage
 * hands both results to ImageUtilConfig and closes the Activity.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;

import com.zoho.accounts.zohoutil.ImageUtilConfig;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class PhotoCropView extends FrameLayout {

    
    /**
     * Only paints and the touch listener are set up here; the crop geometry stays at its field
     * defaults until onLayout runs with a bitmap.
     */
    public PhotoCropView(Context context, AttributeSet attrs) {
        super(context, attrs);

        borderPaint = new Paint();
        borderPaint.setColor(0x3FFAFAFA);
        borderPaint.setStrokeWidth(dpToPx(2));
        borderPaint.setStyle(Paint.Style.STROKE);

        handlePaint = new Paint();
        handlePaint.setColor(0xffffffff);

        shadePaint = new Paint();
        shadePaint.setColor(0xc8000000 & 0xFFC8C8C8);

        // A ViewGroup skips onDraw while it has no background, so setting one, even a transparent
        // one, is what lets onDraw paint the crop overlay.
        setBackgroundColor(Color.TRANSPARENT);

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                float x = event.getX();
                float y = event.getY();

                // This hit radius is the same 14dp that onLayout leaves around the image on every
                // side, so a corner lying on the image edge still has its full hit zone inside the
                // view.
                int margin = dpToPx(14);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Corners are tested before the interior, so a press inside the box but within
                    // the margin of a corner resizes the box instead of moving it; the mode
                    // numbers follow the touchMode field comment.
                    if ((x > (cropLeft - margin)) && (x < (cropLeft + margin)) && (y > (cropTop - margin)) && (y < (cropTop + margin))) {
                        touchMode = 1;
                    } else if ((x > (cropLeft - margin) + cropWidth) && (x < (cropLeft + margin) + cropWidth) && (y > (cropTop - margin)) && (y < (cropTop + margin))) {
                        touchMode = 2;
                    } else if ((x > (cropLeft - margin)) && (x < (cropLeft + margin)) && (y > (cropTop - margin) + cropHeight) && (y < (cropTop + margin) + cropHeight)) {
                        touchMode = 3;
                    } else if ((x > (cropLeft - margin) + cropWidth) && (x < (cropLeft + margin) + cropWidth) && (y > (cropTop - margin) + cropHeight) && (y < (cropTop + margin) + cropHeight)) {
                        touchMode = 4;
                    } else if ((x > cropLeft) && (x < (cropLeft + cropWidth)) && (y > cropTop) && (y < cropTop + cropHeight)) {

                        touchMode = 5;
                    } else {
                        touchMode = 0;
                    }


                    // Keeps parent views from taking over the rest of the gesture once a handle or
                    // the box has been grabbed.
                    if (touchMode != 0) {
                        requestDisallowInterceptTouchEvent(true);
                    }

                    // Saved so that each MOVE applies only the distance travelled since the
                    // previous event.
                    lastTouchX = x;
                    lastTouchY = y;

                    // DOWN is consumed even when touchMode is 0, so the later events of the
                    // gesture still reach this listener.
                    return true;

                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                    touchMode = 0;

                    return true;

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    if (touchMode != 0 ) {

                        float deltaX = x - lastTouchX;
                        float deltaY = y - lastTouchY;

                        if (touchMode == 5) {

                            // Moving keeps the size and clamps each axis so the box stays inside
                            // the image rectangle.
                            cropLeft += deltaX;
                            cropTop += deltaY;

                            if (cropLeft < imageLeft) {
                                cropLeft = imageLeft;
                            } else if ((cropLeft + cropWidth) > (imageLeft + imageWidth)) {
                                cropLeft = (imageLeft + imageWidth) - cropWidth;
                            }

                            if (cropTop < imageTop) {
                                cropTop = imageTop;
                            } else if ((cropTop + cropHeight) > (imageTop + imageHeight)) {
                                cropTop = (imageTop + imageHeight) - cropHeight;
                            }

                        } else if (touchMode == 1) {

                            // The top-left corner follows only the horizontal drag: one deltaX
                            // moves left and top together and shrinks both sides, so the box stays
                            // square. The clamps keep the side at least 160 pixels and keep the
                            // left and top edges inside the image. For example, with left 100, top
                            // 100, side 200, imageLeft 50, imageTop 80 and deltaX -40, the first
                            // two checks pass and the third sets deltaX to -20, giving left 80,
                            // top 80 and side 220.
                            if ((cropWidth - deltaX) < 160) {
                                deltaX = cropWidth - 160;
                            }

                            if ((cropLeft + deltaX) < imageLeft) {
                                deltaX = imageLeft - cropLeft;
                            }

                            if ((cropTop + deltaX) < imageTop) {
                                deltaX = imageTop - cropTop;
                            }

                            cropLeft += deltaX;
                            cropTop += deltaX;
                            cropWidth -= deltaX;
                            cropHeight -= deltaX;

                        } else if (touchMode == 2) {

                            // For the top-right corner, dragging right by deltaX widens the box
                            // and raises its top by the same amount while left and bottom stay
                            // fixed; the clamps enforce side ≥ 160, the right edge within the
                            // image and the top not above imageTop.
                            if ((cropWidth + deltaX) < 160) {
                                deltaX = -(cropWidth - 160);
                            }

                            if ((cropLeft + cropWidth + deltaX) > (imageLeft + imageWidth)) {
                                deltaX = imageLeft + imageWidth - cropLeft - cropWidth;
                            }

                            if ((cropTop - deltaX) < imageTop) {
                                deltaX = cropTop - imageTop;
                            }

                            cropTop -= deltaX;
                            cropWidth += deltaX;
                            cropHeight += deltaX;

                        } else if (touchMode == 3) {

                            // For the bottom-left corner, the left edge moves by deltaX and the
                            // side shrinks by it, so top and right stay fixed; the bottom edge is
                            // computed as cropTop + cropWidth, which relies on the box being
                            // square.
                            if ((cropWidth - deltaX) < 160) {
                                deltaX = cropWidth - 160;
                            }

                            if ((cropLeft + deltaX) < imageLeft) {
                                deltaX = imageLeft - cropLeft;
                            }

                            if ((cropTop + cropWidth - deltaX) > (imageTop + imageHeight)) {
                                deltaX = (cropTop + cropWidth) - imageTop - imageHeight;
                            }

                            cropLeft += deltaX;
                            cropWidth -= deltaX;
                            cropHeight -= deltaX;

                        }  else if (touchMode == 4) {

                            // For the bottom-right corner, only the size changes and the top-left
                            // stays fixed; the image bounds are clamped on deltaX first, and the
                            // 160 minimum is applied to the resulting size afterwards.
                            if ((cropLeft + cropWidth + deltaX) > (imageLeft + imageWidth)) {
                                deltaX = imageLeft + imageWidth - cropLeft - cropWidth;
                            }

                            if ((cropTop + cropWidth + deltaX) > (imageTop + imageHeight)) {
                                deltaX = imageTop + imageHeight - cropTop - cropWidth;
                            }

                            cropWidth += deltaX;
                            cropHeight += deltaX;

                            if (cropWidth < 160) {
                                cropWidth = 160;
                            }

                            if (cropHeight < 160) {
                                cropHeight = 160;
                            }

                        }

                        // Updated only while a mode is active, since idle moves are ignored.
                        lastTouchX = x;
                        lastTouchY = y;

                        invalidate();
                    }

                }

                // Every other action is consumed without effect.
                return true;
            }

        });
    }

    /**
     * This is the full-resolution source that getBitmap cuts from; it stays null until setBitmap
     * is called, and onLayout does nothing while it is null.
     */
    public Bitmap bitmap = null;
    public BitmapDrawable bitmapDrawable = null;

    public Paint borderPaint = null;
    public Paint handlePaint = null;
    public Paint shadePaint = null;

    /**
     * The crop box is kept in view pixels. A value of -1 in both cropLeft and cropTop marks a box
     * not yet placed, which onLayout replaces with the largest centred square.
     */
    public float cropWidth = 600f;
    public float cropHeight = 600f;
    public float cropLeft = -1f;
    public float cropTop = -1f;

    /**
     * These hold the crop box in bitmap pixels, written by getBitmap and read by
     * getImageCoordinates.
     */
    public int cropImageLeft = 0;
    public int cropImageTop = 0;
    public int cropImageWidth = 0;
    public int cropImageHeight = 0;

    /**
     * This is the rectangle in view pixels where the bitmap is drawn, fitted by onLayout.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;
    public int imageLeft = 0;
    public int imageTop = 0;

    /**
     * This is the layout size less the 14dp inset on each side.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;

    // 0: none, 1-4: top-left, top-right, bottom-left, bottom-right corner, 5: moving the whole area
    public int touchMode = 0;

    public float lastTouchX = 0;
    public float lastTouchY = 0;

    
    public static int dpToPx(int dp) {

        // Uses the system display metrics rather than the view's, and the cast truncates; at
        // density 2.75, 14dp gives 38.5 and returns 38.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        int pixel = (int) (dp * displayMetrics.density);
        return pixel;
    }

    public static Bitmap scaleBitmapToLimit(Bitmap source) {

        // The output width is fixed at 1000 and the height follows the aspect ratio, so 400x200
        // becomes 1000x500 and smaller sources are enlarged.
        float aspectRatio = (float)source.getWidth() / (float)source.getHeight();

        int width = 1000;
        int height = 1000;

        if (aspectRatio > 0) {
            height = (int) (width / aspectRatio);
        } else {
            width = (int) (height * aspectRatio);
        }

        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    
    public Bitmap getBitmap() {

        // The box is turned into fractions of the on-screen image and then scaled to bitmap
        // pixels. For example, imageLeft 14, imageWidth 500 and cropLeft 114 give 0.2, which on a
        // 2000-pixel-wide bitmap gives x = 400.
        float left = (cropLeft - imageLeft) / imageWidth;
        float top = (cropTop - imageTop) / imageHeight;
        float width = cropWidth / imageWidth;
        // The height is scaled by imageWidth and the bitmap width, like the width is, so with
        // equal cropWidth and cropHeight h equals w and the cut stays square.
        float height = (cropHeight) / imageWidth;

        int x = (int)(left * bitmap.getWidth());
        int y = (int)(top * bitmap.getHeight());
        int w = (int)(width * bitmap.getWidth());
        int h = (int)(height * bitmap.getWidth());

        // The clamps keep the cut inside the bitmap despite float rounding in the view
        // coordinates.
        if (x < 0) {
            x = 0;
        }

        if (y < 0) {
            y = 0;
        }

        if ((x + w) > bitmap.getWidth()) {
            w = bitmap.getWidth() - x;
        }

        if ((y + h) > bitmap.getHeight()) {
            h = bitmap.getHeight() - y;
        }

        // Recorded before cutting, so getImageCoordinates reports the region even if the cut below
        // fails.
        cropImageLeft = x;
        cropImageTop = y;
        cropImageWidth = w;
        cropImageHeight = h;

        try {

            return scaleBitmapToLimit(Bitmap.createBitmap(bitmap, x, y, w, h));

        } catch (Throwable th) {

            // Catching Throwable also covers OutOfMemoryError; the single retry after a requested
            // collection may succeed once memory is freed.
            LogUtil.logThrowable(th);
            System.gc();

            try {

                return scaleBitmapToLimit(Bitmap.createBitmap(bitmap, x, y, w, h));

            } catch (Throwable th2) {
                LogUtil.logThrowable(th2);
            }
            // A null result is what cropImage treats as a cancelled crop.
            return null;
        }

    }

    /**
     * Crops the image and hands it, with its coordinates, to ImageUtilConfig, where the photo flow
     * reads it; the crop screen then closes with RESULT_OK and its intent, or with RESULT_CANCELED
     * when no cropped image could be produced.
     */
    public void cropImage() {
        Bitmap cropped = getBitmap();
        ImageUtilConfig config = ImageUtilConfig.Companion.getInstance();
        if (cropped == null) {
            // Both result paths cast the context, so this view must live directly in an Activity.
            Activity failedActivity = (Activity) getContext();
            failedActivity.setResult(Activity.RESULT_CANCELED);
            failedActivity.finish();
            return;
        }
        config.setImage(cropped);
        // getBitmap at the top of this method has already filled the cropImage fields these
        // coordinates are read from.
        config.setImageCoordinates(getImageCoordinates());
        Activity activity = (Activity) getContext();
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }

    public HashMap<String,Integer> getImageCoordinates() {

        // x2 and y2 are the exclusive right and bottom edges; x 400 with w 600 gives x2 1000.
        HashMap<String, Integer> map = new HashMap<String,Integer>();
        map.put("x", cropImageLeft);
        map.put("y", cropImageTop);
        map.put("x2", cropImageLeft + cropImageWidth);
        map.put("y2", cropImageTop + cropImageHeight);
        map.put("w", cropImageWidth);
        map.put("h", cropImageHeight);

        return map;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // Bounds are reset on each draw so the drawable follows the rectangle that onLayout last
        // computed.
        if (bitmapDrawable != null) {

            try {

                bitmapDrawable.setBounds( imageLeft, imageTop, imageLeft + imageWidth, imageTop + imageHeight);
                bitmapDrawable.draw(canvas);


            } catch (Throwable th) {

                LogUtil.logThrowable(th);
            }
        }

        // Four shade bands cover the image outside the box: a full-width band above, strips to the
        // left and right, and a full-width band below.
        canvas.drawRect(imageLeft, imageTop, imageLeft + imageWidth, cropTop, shadePaint);
        canvas.drawRect(imageLeft, cropTop, cropLeft, cropTop + cropHeight, shadePaint);
        canvas.drawRect(cropLeft + cropWidth, cropTop, imageLeft + imageWidth, cropTop + cropHeight, shadePaint);
        canvas.drawRect(imageLeft, cropTop + cropHeight, imageLeft + imageWidth, imageTop + imageHeight, shadePaint);

        canvas.drawRect(cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight, borderPaint);

        // Each corner gets a horizontal and a vertical bar, 20dp long and two cornerBorder units
        // thick, inset by one cornerBorder from the box edge.
        int cornerBorder = dpToPx(1);
        int cornerWidth = dpToPx(20);
        int cornerHeight = dpToPx(20);

        canvas.drawRect(cropLeft + cornerBorder, cropTop + cornerBorder, cropLeft + cornerBorder + cornerHeight, cropTop + (cornerBorder * 3), handlePaint);
        canvas.drawRect(cropLeft + cornerBorder, cropTop + cornerBorder, cropLeft + (cornerBorder * 3), cropTop + cornerBorder + cornerWidth, handlePaint);
        canvas.drawRect((cropLeft + cropWidth) - cornerBorder - cornerHeight, cropTop + cornerBorder, cropLeft + cropWidth - cornerBorder, cropTop + (cornerBorder * 3), handlePaint);
        canvas.drawRect(cropLeft + cropWidth - (cornerBorder * 3), cropTop + cornerBorder, cropLeft + cropWidth - cornerBorder, cropTop + cornerBorder + cornerWidth, handlePaint);
        canvas.drawRect(cropLeft + cornerBorder, (cropTop + cropHeight) - cornerBorder - cornerHeight, cropLeft + (cornerBorder * 3), cropTop + cropHeight - cornerBorder, handlePaint);
        canvas.drawRect(cropLeft + cornerBorder, (cropTop + cropHeight) - (cornerBorder * 3), cropLeft + cornerBorder + cornerWidth, cropTop + cropHeight - cornerBorder, handlePaint);
        canvas.drawRect(cropLeft + cropWidth - cornerBorder - cornerHeight, (cropTop + cropHeight) - (cornerBorder * 3), cropLeft + cropWidth - cornerBorder, cropTop + cropHeight - cornerBorder, handlePaint);
        canvas.drawRect((cropLeft + cropWidth) - (cornerBorder * 3), (cropTop + cropHeight) - cornerBorder - cornerHeight, cropLeft + cropWidth - cornerBorder, (cropTop + cropHeight - cornerBorder), handlePaint);

        // With i = 1 and 2, this draws two 1dp vertical and two horizontal lines that split the
        // box into thirds.
        for (int i = 1; i < 3; i++) {

            canvas.drawRect(cropLeft + ((cropWidth / 3) * i), cropTop + cornerBorder, cropLeft + cornerBorder + ((cropWidth / 3) * i), cropTop + cropHeight - cornerBorder, handlePaint);
            canvas.drawRect(cropLeft + cornerBorder, cropTop + ((cropHeight / 3) * i), cropLeft - cornerBorder + cropWidth, cropTop + ((cropHeight / 3) * i) + cornerBorder, handlePaint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);

        // Leaves 14dp on each side so the corner handles and their touch margins fit around the
        // image.
        viewWidth = (right - left) - dpToPx(14 * 2);
        viewHeight = (bottom - top) - dpToPx(14 * 2);

        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        if (bitmap == null) {
            return;
        }

        // The current box is saved as fractions of the old image rectangle so it keeps its
        // relative place after a resize. On the first layout imageWidth is still 0, but these
        // values are then discarded because the sentinel branch runs instead.
        float cropRatioLeft = (cropLeft - imageLeft) / imageWidth;
        float cropRatioTop = (cropTop - imageTop) / imageHeight;
        float cropRatioWidth = cropWidth / imageWidth;
        float cropRatioHeight = cropHeight / imageHeight;

        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();

        float widthRatio = (float)viewWidth / (float)bitmapWidth;
        float heightRatio = (float)viewHeight / (float)bitmapHeight;

        // The smaller scale factor is used so the whole bitmap fits. For a 1000x800 area and a
        // 2000x1000 bitmap, the ratios are 0.5 and 0.8, so the image becomes 1000x500.
        if (widthRatio > heightRatio) {
            imageHeight = viewHeight;
            imageWidth = (int)Math.ceil((float)bitmapWidth * (float)heightRatio);
        } else {
            imageWidth = viewWidth;
            imageHeight = (int)Math.ceil((float)bitmapHeight * (float)widthRatio);
        }

        // Centres the image within the inset area, which in that example puts imageTop at 150 plus
        // 14dp.
        imageLeft = ((viewWidth - imageWidth) / 2) + dpToPx(14);
        imageTop = ((viewHeight - imageHeight) / 2) + dpToPx(14);

        if (cropLeft == -1 && cropTop == -1) {

            // The first box is the largest square centred on the image: in the 1000x500 example it
            // is 500 wide, at imageTop, with left 250 plus 14dp.
            if (imageWidth > imageHeight) {
                cropTop = imageTop;
                cropLeft = ((viewWidth - imageHeight) / 2) + dpToPx(14);
                cropWidth = imageHeight;
                cropHeight = imageHeight;
            } else {
                cropLeft = imageLeft;
                cropTop = ((viewHeight - imageWidth) / 2) + dpToPx(14);
                cropWidth = imageWidth;
                cropHeight = imageWidth;
            }

        } else {

            // Restores the saved fractions against the new image rectangle.
            cropLeft = imageLeft + (cropRatioLeft * imageWidth);
            cropTop = imageTop + (cropRatioTop * imageHeight);
            cropWidth = cropRatioWidth * imageWidth;
            cropHeight = cropRatioHeight * imageHeight;

        }

        invalidate();

    }

    public void setBitmap(Bitmap newBitmap) {

        bitmap = newBitmap;
        // requestLayout leads to onLayout, which fits the new bitmap; the crop box is not reset,
        // so it keeps its saved fractions.
        bitmapDrawable = new BitmapDrawable(getResources(), bitmap);

        requestLayout();
    }


}
