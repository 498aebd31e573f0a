/*
 * Animates a CircleView's sweep angle linearly between two values, setting the angle and asking
 * for layout on each frame.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircleAnimation extends Animation {

    private CircleView circle;
    private float newAngle;
    private float oldAngle;

    /**
     * Starts from the circle's current angle; despite its name, fromDegrees is the target angle.
     */
    public CircleAnimation(CircleView circle, int fromDegrees) {
        this.oldAngle = circle.getAngle();
        this.newAngle = (float) fromDegrees;
        this.circle = circle;
    }

    @Override
    public void setAnimationListener(AnimationListener listener) {
        super.setAnimationListener(listener);
    }

    /**
     * Both ends of the sweep are given here, so the circle's current angle is ignored.
     */
    public CircleAnimation(CircleView circle, int oldAngle, float newAngle) {
        this.oldAngle = (float) oldAngle;
        this.newAngle = newAngle;
        this.circle = circle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Example: from 0 to 360, an interpolatedTime of 0.25 gives 90.
        float angle = this.oldAngle + ((this.newAngle - this.oldAngle) * interpolatedTime);
        this.circle.setAngle(angle);
        this.circle.requestLayout();
    }
}
