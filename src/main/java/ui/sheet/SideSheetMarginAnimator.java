/*
 * Animates the side sheet's edge margin: on each frame it passes the start margin, the animated
 * fraction and 0 to a_2.c and writes the result, through the sheet's current SideSheetEdge, into
 * the left or right margin of the stored params. It then requests layout of the content view so
 * the new margin takes effect; the params object is changed in place, so each frame overwrites the
 * previous value.
 */
package ui.sheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import c7.a_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheet;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View contentView;

    public SideSheetMarginAnimator(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int startMargin, View view) {
        this.sheet = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.startMargin = startMargin;
        this.contentView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SideSheetEdge edge = this.sheet.a;
        float f = valueAnimator.getAnimatedFraction();
        int lerp = a_2.c(this.startMargin, f, 0);
        edge.setEdgeMargin(this.params, lerp);
        this.contentView.requestLayout();
    }
}
