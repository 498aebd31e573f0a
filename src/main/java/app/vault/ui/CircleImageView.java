/*
 * Draws its image as a circle: the current drawable becomes a bitmap, painted through a clamped
 * BitmapShader scaled to cover the inner disc. The image sits over a filled backing disc and under
 * an optional stroked border ring. Every image setter converts the new image and calls setup,
 * which rebuilds shader, paints and geometry from the current size, border width and colors.
 * onSizeChanged reruns setup with the laid-out size. Setup requested before the constructor
 * finishes is deferred and replayed there, and only the CENTER_INSIDE scale type is accepted.
 */
package app.vault.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.lock.AttrIds;
import app.notification.ViewUtilsKt;


import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public abstract class CircleImageView extends AppCompatImageView {
    public static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_INSIDE;
    public static final int DEFAULT_BORDER_COLOR = 2131101252;
    public Bitmap bitmap;
    public BitmapShader shader;
    public int bitmapWidth;
    public int bitmapHeight;
    public float imageRadius;
    public float borderRadius;
    public int fillColor;
    /**
     * Set when setup is asked for before ready; the constructor then runs setup once and clears
     * it.
     */
    public boolean setupPending;
    /**
     * Stays false until the end of this class's constructor, including while the superclass
     * constructor runs, which may already call the image setters before the paints and rects here
     * exist.
     */
    public final boolean ready;
    public final RectF imageRect = new RectF();
    public final RectF borderRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint bitmapPaint = new Paint();
    public final Paint imagePaint = new Paint();
    public final Paint borderPaint = new Paint();
    /**
     * Initialized after the superclass constructor, then replaced by the styled attribute in this
     * constructor.
     */
    public int borderColor = getResources().getColor(DEFAULT_BORDER_COLOR, null);
    /**
     * Border width in pixels; 0 hides the ring in onDraw.
     */
    public int borderWidth = 2;
    /**
     * Applied to the image paint only at draw time, so changing it needs just an invalidate.
     */
    public PorterDuffColorFilter colorFilter;

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        Bitmap bitmap;
        if (drawable != null) {
            try {
                bitmap = ViewUtilsKt.getBitmap(drawable);
            } catch (OutOfMemoryError e) {
                // A bitmap that cannot be allocated leaves bitmap null, and setup then returns
                // without rebuilding the shader.
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        this.bitmap = bitmap;
        setup();
    }

    @Override
    public void setImageResource(int resId) {
        // Reads back the drawable the superclass resolved from the resource id, then converts it
        // as setImageDrawable does.
        super.setImageResource(resId);
        Drawable drawable = getDrawable();
        Bitmap bitmap;
        if (drawable != null) {
            try {
                bitmap = ViewUtilsKt.getBitmap(drawable);
            } catch (OutOfMemoryError e) {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        this.bitmap = bitmap;
        setup();
    }

    public final void setImageColor(int color) {
        colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        invalidate();
    }

    @Override
    public void setImageURI(Uri uri) {
        Bitmap b;
        super.setImageURI(uri);
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            try {
                b = ViewUtilsKt.getBitmap(drawable);
            } catch (OutOfMemoryError e) {
                b = null;
            }
        } else {
            b = null;
        }
        this.bitmap = b;
        this.setup();
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Indices as read: 0 border color, 1 border width in pixels (default 2), 2 fill color
        // (default -1, opaque white), 3 tint (default fully transparent, which leaves the image
        // unchanged under SRC_ATOP).
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrIds.attrIdsSecondary, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        this.borderWidth = obtainStyledAttributes.getDimensionPixelSize(1, 2);
        this.borderColor = obtainStyledAttributes.getColor(0, getResources().getColor(DEFAULT_BORDER_COLOR, null));
        this.fillColor = obtainStyledAttributes.getColor(2, -1);
        int color = obtainStyledAttributes.getColor(3, Color.argb(0, 0, 0, 0));
        colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        obtainStyledAttributes.recycle();
        // The superclass setter is used because this class's setScaleType does not forward to it.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        this.ready = true;
        // Replays any setup requested during the superclass constructor, now that paints and rects
        // exist.
        if (this.setupPending) {
            this.setup();
            this.setupPending = false;
        }
    }

    public final void setup() {
        if (!this.ready) {
            this.setupPending = true;
            return;
        }

        Bitmap bitmap = this.bitmap;
        // Without a bitmap the previous shader, paints and geometry stay as they were.
        if (bitmap == null) {
            return;
        }

        Intrinsics.checkNotNull(bitmap);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.shader = bitmapShader;
        this.bitmapPaint.setAntiAlias(true);
        Paint.Style style = Paint.Style.FILL;
        this.bitmapPaint.setStyle(style);
        this.bitmapPaint.setColor(this.fillColor);
        this.imagePaint.setAntiAlias(true);
        this.imagePaint.setShader(this.shader);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(this.borderColor);
        this.borderPaint.setStrokeWidth(this.borderWidth);
        Bitmap bitmap3 = this.bitmap;
        Intrinsics.checkNotNull(bitmap3);
        this.bitmapHeight = bitmap3.getHeight();
        Bitmap bitmap4 = this.bitmap;
        Intrinsics.checkNotNull(bitmap4);
        this.bitmapWidth = bitmap4.getWidth();
        // Before layout, width and height are 0 and the rects are empty; onSizeChanged runs setup
        // again with the real size.
        float f = getWidth();
        float f2 = getHeight();
        this.borderRect.set(0.0f, 0.0f, f, f2);
        // The stroke is centered on its radius, so subtracting the width keeps the ring's outer
        // half inside the view: a 100 px view with a 4 px border gives radius 48.
        this.borderRadius = Math.min((this.borderRect.height() - this.borderWidth) / 2.0f, (this.borderRect.width() - this.borderWidth) / 2.0f);
        RectF rectF = this.imageRect;
        float bw = this.borderWidth;
        // Inset by the border width on every side; a 100 px view with a 4 px border gives a 92 px
        // square and imageRadius 46.
        rectF.set(bw, bw, this.borderRect.width() - this.borderWidth, this.borderRect.height() - this.borderWidth);
        this.imageRadius = Math.min(this.imageRect.height() / 2.0f, this.imageRect.width() / 2.0f);
        this.shaderMatrix.set(null);
        // Scale the bitmap to fill the inner rect and center it.
        float scale;
        float dx = 0.0f;
        float dy = 0.0f;
        // Cross-multiplied aspect test: a bitmap relatively wider than the rect is scaled to the
        // rect's height and overflows sideways, otherwise it is scaled to the width. Either way
        // the rect is fully covered and the overflow is split evenly. Example: a 200x100 bitmap in
        // a 100x100 rect gives scale 1 and dx = -50.
        if (this.bitmapWidth * this.imageRect.height() > this.imageRect.width() * this.bitmapHeight) {
            scale = this.imageRect.height() / this.bitmapHeight;
            dx = (this.imageRect.width() - (this.bitmapWidth * scale)) * 0.5f;
        } else {
            scale = this.imageRect.width() / this.bitmapWidth;
            dy = (this.imageRect.height() - (this.bitmapHeight * scale)) * 0.5f;
        }
        this.shaderMatrix.setScale(scale, scale);
        // The offset is rounded to whole pixels and shifted by the border width so the scaled
        // image lines up with imageRect rather than the view's corner.
        this.shaderMatrix.postTranslate(((int) (dx + 0.5f)) + this.borderWidth, ((int) (dy + 0.5f)) + this.borderWidth);
        Shader localShader = shader;
        Intrinsics.checkNotNull(localShader);
        localShader.setLocalMatrix(this.shaderMatrix);
        invalidate();
    }

    public final int getBorderColor() {
        return this.borderColor;
    }

    public final void setBorderColor(int color) {
        // Only the paint color changes, so no geometry rebuild is needed.
        if (color == this.borderColor) {
            return;
        }
        this.borderColor = color;
        this.borderPaint.setColor(color);
        invalidate();
    }

    public final int getBorderWidth() {
        return this.borderWidth;
    }

    public final void setBorderWidth(int width) {
        if (width == this.borderWidth) {
            return;
        }
        // Width affects both radii and the shader offset, hence a full setup.
        this.borderWidth = width;
        setup();
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (getDrawable() == null) {
            return;
        }
        // Layer order: the fillColor disc, then the shaded image disc of the same radius with the
        // tint applied, then the ring; an opaque image hides the fill.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, this.imageRadius, this.bitmapPaint);
        this.imagePaint.setColorFilter(this.colorFilter);
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, this.imageRadius, this.imagePaint);
        if (this.borderWidth == 0) {
            return;
        }
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, this.borderRadius, this.borderPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setup();
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only false is accepted, and even that is not forwarded to ImageView.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Instead of a view background this becomes the fill of the disc behind the image, so
        // setup runs to update bitmapPaint.
        if (color == this.fillColor) {
            return;
        }
        this.fillColor = color;
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The bitmap is used as given, without the drawable conversion the other setters do; null
        // fails the Kotlin parameter check.
        Intrinsics.checkNotNullParameter(bitmap, "bm");
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        setup();
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        Intrinsics.checkNotNullParameter(scaleType, "scaleType");
        // Every other type throws; the accepted one is not forwarded either, since the constructor
        // already set it on ImageView.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", Arrays.copyOf(new Object[]{scaleType}, 1)));
        }
    }
}
