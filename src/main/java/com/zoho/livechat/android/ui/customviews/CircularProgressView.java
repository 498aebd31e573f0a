/*
 * Draws one arc inside the view's padding. In determinate mode it sweeps clockwise from the top in
 * proportion to progress over maxProgress. In indeterminate mode it draws a quarter arc whose
 * start a ValueAnimator turns once a second. The animator exists only while the view is
 * indeterminate and attached: setIndeterminate starts or stops it, and attach and detach restart
 * or cancel it. Every setter triggers a redraw.
 */
package com.zoho.livechat.android.ui.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring showing a file's download or upload progress; while the size is unknown it spins
 * (indeterminate).
 */
public class CircularProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF bounds = new RectF();

    private float maxProgress = 100f;

    /**
     * Not clamped here. onDraw caps it at maxProgress when drawing.
     */
    private float progress = 0f;

    private boolean indeterminate = false;

    /**
     * Current rotation in degrees, from 0 to 360, written by the animator and read by onDraw.
     */
    private float startAngle = 0f;

    private ValueAnimator animator;

    public CircularProgressView(Context context) {
        super(context);
        init();
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke is 3 dp, turned into pixels through the screen density.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
        paint.setColor(Color.parseColor("#252b2e"));
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (indeterminate) {
            startAnimation();
        } else {
            stopAnimation();
        }
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startAnimation() {
        // Cancels any running animator first, so repeated calls never leave two animators driving
        // startAngle.
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        // Repeats without end, so only stopAnimation or detaching ends the spin.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the spin on reattach, since detaching cancels the animator.
        if (indeterminate && animator == null) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless animator so it stops redrawing a view that is off screen.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets by half the stroke so the stroked ring stays inside the view's bounds.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset, getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (indeterminate) {
            // Subtracting 90 puts angle 0 at the top, since Canvas angles start at three o'clock.
            canvas.drawArc(bounds, startAngle - 90, 90, false, paint);
        } else {
            // For example, progress 25 of 100 gives a 90 degree sweep. Progress past the max fills
            // the ring, and a max of zero or less draws nothing.
            float sweep = maxProgress > 0 ? 360f * Math.min(progress, maxProgress) / maxProgress : 0;
            canvas.drawArc(bounds, -90, sweep, false, paint);
        }
    }
}
