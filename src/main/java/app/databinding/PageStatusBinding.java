/*
 * View binding for a status page that comes in two layout shapes, recorded in layoutVariant.
 * Variant 0 comes from the first constructor with a ScrollView root, relative layouts, animations
 * and a button, and leaves every header field null. Variant 1 comes from bind or the second
 * constructor: image and text views fill the same View-typed fields, and the header views are
 * looked up by id under the root. Callers must check layoutVariant before casting a field, because
 * the same field holds different widget types in the two shapes.
 */
package app.databinding;


import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.accounts.lannovo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageStatusBinding implements ViewBinding {
    /**
     * The value is 0 for the ScrollView shape and 1 for the shape produced by bind; getRoot
     * switches on it.
     */
    public final int layoutVariant;
    public final View actionButton;
    public final View actionRow;
    public final AppCompatImageView animationIcon;
    public final View animationOne;
    public final View animationTwo;
    public final View contentLabel;
    public final AppCompatImageView counterIcon;
    public final View footerRow;
    public final AppCompatImageView helpIcon;
    public final View progressRow;
    public final View rootView;
    public final AppCompatImageView statusIcon;
    public final View subtitleLabel;
    public final View topDivider;
    /*
     * The landing hub's header views (title with its arrow, the menu, search, add, filter and
     * action icons, the page icon and the extra view), found by id under the root of variant 1;
     * null in variant 0 and where the layout has no such view.
     */
    public final TextView titleText;
    public final View titleArrow;
    public final View menuButton;
    public final View searchIcon;
    public final View addIcon;
    public final View extraView;
    public final ImageView iconImage;
    public final View filterIcon;
    public final View actionIcon;

    /**
     * This constructor takes every view ready-made and does no lookups, so it cannot fail on a
     * missing id.
     */
    public PageStatusBinding(ScrollView scrollView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, LottieAnimationView lottieAnimationView3, AppCompatButton appCompatButton, RelativeLayout relativeLayout4, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout5, AppCompatImageView appCompatImageView2, RelativeLayout relativeLayout6, AppCompatImageView appCompatImageView3) {
        this.layoutVariant = 0;
        // Each argument goes to its field unchanged; in this shape the animation fields hold
        // Lottie views and actionButton holds the AppCompatButton.
        this.rootView = scrollView;
        this.contentLabel = relativeLayout;
        this.subtitleLabel = relativeLayout2;
        this.topDivider = relativeLayout3;
        this.animationOne = lottieAnimationView;
        this.animationTwo = lottieAnimationView2;
        this.animationIcon = lottieAnimationView3;
        this.actionButton = appCompatButton;
        this.actionRow = relativeLayout4;
        this.statusIcon = appCompatImageView;
        this.progressRow = relativeLayout5;
        this.counterIcon = appCompatImageView2;
        this.footerRow = relativeLayout6;
        this.helpIcon = appCompatImageView3;
        this.titleText = null;
        this.titleArrow = null;
        this.menuButton = null;
        this.searchIcon = null;
        this.addIcon = null;
        this.extraView = null;
        this.iconImage = null;
        this.filterIcon = null;
        this.actionIcon = null;
    }

    public PageStatusBinding(View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatTextView appCompatTextView3, View view2, AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9) {
        this.layoutVariant = 1;
        this.rootView = view;
        this.statusIcon = appCompatImageView;
        this.contentLabel = appCompatTextView;
        this.counterIcon = appCompatImageView2;
        this.subtitleLabel = appCompatTextView2;
        this.helpIcon = appCompatImageView3;
        this.topDivider = appCompatImageView4;
        this.actionRow = appCompatImageView5;
        this.progressRow = appCompatImageView6;
        this.footerRow = appCompatImageView7;
        // In this shape animationOne holds a text view and actionButton holds an image view, so
        // code written for variant 0 must not cast them to Lottie or button types.
        this.animationOne = appCompatTextView3;
        this.animationTwo = view2;
        this.animationIcon = appCompatImageView8;
        this.actionButton = appCompatImageView9;
        // Header lookups here have no null check, so an absent header view never stops
        // construction. The TextView cast still throws ClassCastException if the view with this id
        // is another type.
        this.titleText = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
        this.titleArrow = ViewBindings.findChildViewById(view, R.id.titleArrow);
        this.menuButton = ViewBindings.findChildViewById(view, R.id.menuButton);
        this.searchIcon = ViewBindings.findChildViewById(view, R.id.searchIcon);
        this.addIcon = ViewBindings.findChildViewById(view, R.id.addIcon);
        this.extraView = ViewBindings.findChildViewById(view, R.id.extraView);
        this.iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iconImage);
        this.filterIcon = ViewBindings.findChildViewById(view, R.id.filterIcon);
        this.actionIcon = ViewBindings.findChildViewById(view, R.id.actionIcon);
    }

    @Override
    public View getRoot() {
        // Both branches return rootView; the case-0 cast always succeeds because variant 0 only
        // ever stores a ScrollView.
        switch (this.layoutVariant) {
            case 0:
                return (ScrollView) this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * Builds a variant-1 binding from an inflated root, checking the required views in a fixed
     * order and stopping at the first one that is absent.
     */
    public static PageStatusBinding bind(View view) {
        // missingId always holds the id currently being checked, so when a lookup fails the
        // exception below names that view. For example, if the status icon is found but the
        // content label is not, missingId is 2131362524 when control falls out of the nested ifs.
        int missingId = 2131361900;
        AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361900);
        if (statusIcon != null) {
            ViewBindings.findChildViewById(view, 2131362490);
            missingId = 2131362524;
            AppCompatTextView contentLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362524);
            if (contentLabel != null) {
                missingId = 2131362576;
                AppCompatImageView counterIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362576);
                if (counterIcon != null) {
                    // The subtitle, progress row and action button lookups have no null check and
                    // no missingId update, so those views are optional and may be null in the
                    // binding.
                    AppCompatTextView subtitleLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362792);
                    missingId = 2131362944;
                    AppCompatImageView helpIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362944);
                    if (helpIcon != null) {
                        missingId = 2131363214;
                        AppCompatImageView topDivider = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363214);
                        if (topDivider != null) {
                            missingId = 2131363215;
                            // Only this view's presence is checked; bind stops here if it is
                            // absent.
                            if (ViewBindings.findChildViewById(view, 2131363215) != null) {
                                missingId = 2131363358;
                                AppCompatImageView actionRow = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363358);
                                if (actionRow != null) {
                                    AppCompatImageView progressRow = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363581);
                                    missingId = 2131363643;
                                    AppCompatImageView footerRow = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363643);
                                    if (footerRow != null) {
                                        missingId = 2131363727;
                                        AppCompatTextView animationOne = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363727);
                                        if (animationOne != null) {
                                            missingId = 2131363842;
                                            AppCompatImageView animationIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363842);
                                            if (animationIcon != null) {
                                                AppCompatImageView actionButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363955);
                                                // The root itself is also passed as the animationTwo
                                                // argument.
                                                return new PageStatusBinding(view, statusIcon, contentLabel, counterIcon, subtitleLabel, helpIcon, topDivider, actionRow, progressRow, footerRow, animationOne, view, animationIcon, actionButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a required lookup returned null; getResourceName turns that id
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // bind throws rather than returning null, so callers get either a non-null binding or an
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
