/*
 * Hides the given layout while the soft keyboard is shown. A global layout listener on the
 * activity's content view compares the root view's height with the content height. On a large
 * difference it fades the layout out with a zero-duration animation; otherwise it fades it back
 * in. After that, the layout is set to GONE whenever DeskUtil.showPoweredBy() returns false. Each
 * setListenerToRootView call adds another listener and none is removed.
 */
package com.zoho.deskportalsdk.android.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.zoho.deskportalsdk.R;

public class PoweredbyHide {

    /**
     * Shared by the listener across layout passes; true while the last pass judged the keyboard to
     * be open.
     */
    boolean isOpened = false;

    public void setListenerToRootView(final Activity activity, final LinearLayout layout) {

        final View activityRootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if(layout == null){
                    return;
                }

                // a large height difference means the soft keyboard is shown
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                // Heights are in pixels. For example, a root of 1920 and content of 1100 gives a
                // difference of 820, which counts as keyboard open.
                if (heightDiff > 300) {

                    // The fade-out runs only on the first pass after the keyboard opens, not on
                    // every layout pass while it stays open.
                    if (!isOpened) {
                    Animation slideDown = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.desk_fade_out);
                    slideDown.setDuration(0);
                    layout.startAnimation(slideDown);
                }
                isOpened = true;
            } else {
                // Unlike the fade-out, the fade-in runs on every layout pass with a difference of
                // 300 or less.
                Animation slideUp = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.desk_fade_in);
                layout.startAnimation(slideUp);
                slideUp.setDuration(0);
                isOpened = false;
            }

                // hide powered by when it is disabled
                boolean canShow = DeskUtil.showPoweredBy();
                // Checked after the animations on every pass, so GONE wins over a fade-in. Nothing
                // in this listener makes the layout visible again.
                if(!canShow) {
                    layout.setVisibility(View.GONE);
                }
            }
        });
    }
}
