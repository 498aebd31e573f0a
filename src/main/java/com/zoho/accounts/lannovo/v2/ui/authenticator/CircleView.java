/*
 * Draws a stroked arc whose sweep is the stored angle, beginning at 270 degrees, which is the top
 * on Android's clockwise-from-east scale.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zoho.accounts.lannovo.R;

public class CircleView extends View {

    private static final int START_ANGLE_POINT = 270;

    private final Paint paint;

    private final RectF rect;

    private float angle;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The 30 px stroke equals the width of the 30 to 60 rect below.
        paint.setStrokeWidth(30);
        int selectedColor = ContextCompat.getColor(context,R.color.circle_animation_icon_color);
        paint.setColor(selectedColor);

        this.rect = new RectF(30, 30, 60, 60);

        this.angle = 0;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawArc(this.rect, START_ANGLE_POINT, this.angle, false, this.paint);

    }

    public float getAngle() {
        return this.angle;
    }

    /**
     * Only stores the value; the next onDraw uses it, e.g. 180 draws a half circle from the top.
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }
}
