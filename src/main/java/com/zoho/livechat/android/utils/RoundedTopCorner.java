/*
 * Shows a loaded bitmap through an image loader as a drawable whose top two corners are rounded
 * and whose bottom corners stay square. display wraps each bitmap in a TopRoundedDrawable with the
 * configured radius. That drawable paints the bitmap through a clamped shader and fills only the
 * area of a path, which it rebuilds whenever its bounds change.
 */
package com.zoho.livechat.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Image loader displayer that rounds only the top corners (a map above the location text).
 */
public class RoundedTopCorner implements BitmapDisplayer {

    private final int radius;

    public RoundedTopCorner(int radius) {
        this.radius = radius;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageDrawable(new TopRoundedDrawable(bitmap, radius));
    }

    /**
     * Fills the path with a bitmap-shader paint, so pixels outside the path are never painted and
     * the anti-alias flag smooths the curved edge.
     */
    private static class TopRoundedDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int radius;
        private final Path path = new Path();
        private final int width;
        private final int height;

        TopRoundedDrawable(Bitmap bitmap, int radius) {
            this.radius = radius;
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            // The shader has no local matrix, so the bitmap is painted at its pixel size from the
            // canvas origin, and where the bounds exceed the bitmap, CLAMP repeats its edge
            // pixels.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Without the reset, each bounds change would add another rectangle to the path.
            path.reset();
            float r = radius;
            // The radii are x,y pairs clockwise from top-left, so top-left and top-right get r and
            // bottom-right and bottom-left get 0; for example, radius 16 on 200x100 bounds rounds
            // only the two upper corners by 16.
            path.addRoundRect(new RectF(bounds), new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
        }

        @Override
        public void draw(Canvas canvas) {
            // The path is empty until the first bounds change, so nothing is drawn before bounds
            // are set.
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The rounded corners leave transparent pixels, so the drawable cannot report itself
            // as opaque.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
