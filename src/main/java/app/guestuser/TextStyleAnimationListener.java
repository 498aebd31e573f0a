/*
 * Animation listener that restyles a tab TextView when its animation ends. It sets a top compound
 * drawable and a text colour from resource ids passed to the constructor. It then starts the given
 * fade-out animation on the same view. The fade-out first gets a NoOpAnimationListener, so its end
 * causes no further work; start and repeat here only null-check the animation.
 */
package app.guestuser;


import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class TextStyleAnimationListener implements Animation.AnimationListener {

    public final Animation fadeOut;
    public final Context context;
    public final TextView textView;
    public final int selectedIconDrawable;

    public final GuestUserFlowActivity activity;
    public final int colorResRes;

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // The icon is loaded through the stored context, while the colour below uses the
        // activity's application context.
        Drawable selectedIcon = ContextCompat.getDrawable(this.context, selectedIconDrawable);
        // Puts the icon in the top slot, clears the other three, and sizes it by the drawable's
        // intrinsic bounds.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, selectedIcon, null, null);
        textView.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), colorResRes));
        Animation fadeOut = this.fadeOut;
        // setAnimationListener replaces any listener previously set on fadeOut before it starts.
        fadeOut.setAnimationListener(new NoOpAnimationListener(0));
        textView.startAnimation(fadeOut);
    }

    public TextStyleAnimationListener(TextView textView, Context context, int selectedIconDrawable, GuestUserFlowActivity activity, int colorResRes, Animation fadeOut) {

        this.textView = textView;
        this.context = context;
        this.selectedIconDrawable = selectedIconDrawable;
        this.activity = activity;
        this.colorResRes = colorResRes;
        this.fadeOut = fadeOut;

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
