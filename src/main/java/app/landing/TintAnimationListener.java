/*
 * Runs the second half of a two-step icon animation. When the first animation ends, it swaps the
 * icon's drawable and, on phones, tints the icon and the label. It then plays a stored animation
 * on both views. The listener on that stored animation is replaced first, so this class runs only
 * once per first animation.
 */
package app.landing;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.guestuser.NoOpAnimationListener;
import auth.signin.DeviceUtils;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TintAnimationListener implements Animation.AnimationListener {
    public final ImageView icon;
    public final Context context;
    /**
     * Drawable resource shown once the first animation has ended.
     */
    public final int iconRes;
    /**
     * Colour resource applied to both the icon and the label text, skipped on tablets.
     */
    public final int tintRes;
    public final TextView label;
    public final LandingPageActivity activity;
    public final Animation animation;

    public TintAnimationListener(ImageView imageView, Context context, int i, int i2, TextView textView, LandingPageActivity landingPageActivity, Animation animation) {
        this.icon = imageView;
        this.context = context;
        this.iconRes = i;
        this.tintRes = i2;
        this.label = textView;
        this.activity = landingPageActivity;
        this.animation = animation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        Context context = this.context;
        this.icon.setImageDrawable(ContextCompat.getDrawable(context, this.iconRes));
        // On tablets the drawable still changes, but the icon and label keep their current
        // colours.
        if (!DeviceUtils.isTablet(context)) {
            int i = this.tintRes;
            // SRC_IN recolours only the icon's opaque pixels, keeping its shape.
            this.icon.setColorFilter(ContextCompat.getColor(context, i), PorterDuff.Mode.SRC_IN);
            this.label.setTextColor(ContextCompat.getColor(this.activity.getApplicationContext(), i));
        }
        // If this.animation is the one this listener is attached to, replacing the listener first
        // stops its end from re-entering this method and looping.
        this.animation.setAnimationListener(new NoOpAnimationListener(1));
        this.icon.startAnimation(this.animation);
        this.label.startAnimation(this.animation);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
