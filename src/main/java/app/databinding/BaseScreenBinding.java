/*
 * Abstract data binding that gives screen code direct references to its views: a list, an
 * animation, a frame, Compose header and footer hosts, a title bar with a close icon, a run of
 * numbered sections, a header with avatar and name, a footer, and a nested status page exposed as
 * its own binding. A concrete subclass resolves these views from an inflated layout and hands them
 * all to the constructor, which only stores them. No binding logic lives here.
 */
package app.databinding;


import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseScreenBinding extends ViewDataBinding {
    /**
     * This is set in the static block, so it is not a compile-time constant and callers read the
     * field at run time.
     */
    public static final int NONE;
    public final ConstraintLayout constraintContainer;
    public final AppCompatImageView closeIcon;
    public final ComposeView composeFooter;
    public final ComposeView composeHeader;
    public final ImageView iconView;
    /**
     * Sections one and three to seven each have a LinearLayout container and a title. Section two
     * has only a divider, a title and an icon. Section seven has no icon field, and section eight
     * is a single ComposeView.
     */
    public final LinearLayout sectionOne;
    public final LinearLayout sectionSix;
    /**
     * This is a binding of the included status layout rather than a View, so its views are reached
     * through its own fields.
     */
    public final PageStatusBinding includedPage;
    public final LinearLayoutCompat toolbarGroup;
    public final RecyclerView recyclerView;
    public final LottieAnimationView lottieView;
    public final FrameLayout frameContainer;
    public final RelativeLayout rootLayout;
    public final AppCompatTextView titleLabel;
    public final TextView subtitleLabel;
    public final View dividerView;
    public final TextView sectionOneTitle;
    public final ImageView sectionOneIcon;
    public final View sectionTwoDivider;
    public final TextView sectionTwoTitle;
    public final AppCompatImageView sectionTwoIcon;
    public final LinearLayout sectionThree;
    public final TextView sectionThreeTitle;
    public final ImageView sectionThreeIcon;
    public final LinearLayout sectionFour;
    public final TextView sectionFourTitle;
    public final ImageView sectionFourIcon;
    public final LinearLayout sectionFive;
    public final TextView sectionFiveTitle;
    public final ImageView sectionFiveIcon;
    public final TextView sectionSixTitle;
    public final ImageView sectionSixIcon;
    public final LinearLayout sectionSeven;
    public final TextView sectionSevenTitle;
    public final ComposeView sectionEightCompose;
    public final RelativeLayout headerContainer;
    public final ShapeableImageView avatarImage;
    public final TextView nameLabel;
    public final LinearLayout footerContainer;

    static {
        NONE = 0;
    }

    /**
     * Each argument is stored unchanged in the field of the same name, with no null checks, so any
     * view a subclass passes as null stays null. The parameter order differs from the field
     * declaration order, so subclasses must match this signature position by position.
     */
    public BaseScreenBinding(View view, RecyclerView recyclerView, LottieAnimationView lottieView, FrameLayout frameContainer, ImageView iconView, ComposeView composeHeader, ComposeView composeFooter, RelativeLayout rootLayout, AppCompatTextView titleLabel, TextView subtitleLabel, View dividerView, AppCompatImageView closeIcon, PageStatusBinding includedPage, LinearLayout sectionOne, TextView sectionOneTitle, ImageView sectionOneIcon, View sectionTwoDivider, TextView sectionTwoTitle, AppCompatImageView sectionTwoIcon, LinearLayout sectionThree, TextView sectionThreeTitle, ImageView sectionThreeIcon, LinearLayout sectionFour, TextView sectionFourTitle, ImageView sectionFourIcon, LinearLayout sectionFive, TextView sectionFiveTitle, ImageView sectionFiveIcon, LinearLayout sectionSix, TextView sectionSixTitle, ImageView sectionSixIcon, LinearLayout sectionSeven, TextView sectionSevenTitle, ComposeView sectionEightCompose, ConstraintLayout constraintContainer, RelativeLayout headerContainer, LinearLayoutCompat toolbarGroup, ShapeableImageView avatarImage, TextView nameLabel, LinearLayout footerContainer) {
        // This registers no binding component and zero observable local fields with the runtime.
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.lottieView = lottieView;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.composeHeader = composeHeader;
        this.composeFooter = composeFooter;
        this.rootLayout = rootLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.dividerView = dividerView;
        this.closeIcon = closeIcon;
        // The nested binding arrives already built as an argument; this class never binds it
        // itself.
        this.includedPage = includedPage;
        this.sectionOne = sectionOne;
        this.sectionOneTitle = sectionOneTitle;
        this.sectionOneIcon = sectionOneIcon;
        this.sectionTwoDivider = sectionTwoDivider;
        this.sectionTwoTitle = sectionTwoTitle;
        this.sectionTwoIcon = sectionTwoIcon;
        this.sectionThree = sectionThree;
        this.sectionThreeTitle = sectionThreeTitle;
        this.sectionThreeIcon = sectionThreeIcon;
        this.sectionFour = sectionFour;
        this.sectionFourTitle = sectionFourTitle;
        this.sectionFourIcon = sectionFourIcon;
        this.sectionFive = sectionFive;
        this.sectionFiveTitle = sectionFiveTitle;
        this.sectionFiveIcon = sectionFiveIcon;
        this.sectionSix = sectionSix;
        this.sectionSixTitle = sectionSixTitle;
        this.sectionSixIcon = sectionSixIcon;
        this.sectionSeven = sectionSeven;
        this.sectionSevenTitle = sectionSevenTitle;
        this.sectionEightCompose = sectionEightCompose;
        this.constraintContainer = constraintContainer;
        this.headerContainer = headerContainer;
        this.toolbarGroup = toolbarGroup;
        this.avatarImage = avatarImage;
        this.nameLabel = nameLabel;
        this.footerContainer = footerContainer;
    }
}
