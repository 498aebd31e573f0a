/*
 * Declares the view fields of the layout that inflate loads, plus a view-model field, and leaves
 * setViewModel to a subclass. The constructor only copies each argument into the final field of
 * the same name and passes the root to the K2.i constructor with 1 as its third argument, where
 * the other bindings here pass 0. inflate goes through DataBindingUtil, so the runtime supplies
 * the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.auth2.BindingViewModel;

public abstract class ScreenBindingBase extends K2.i {
    public static final int defaultIndex = 0;

    /**
     * The fields follow the constructor's parameter order. Each is assigned once there and is null
     * only if the subclass passes null.
     */
    public final LinearLayout leftPanel;
    public final AppCompatImageView leftIcon;
    public final LinearLayout topPanel;
    public final RelativeLayout rowContainer;
    public final AppCompatTextView rowTitle;
    public final AppCompatImageView rowIcon;
    public final AppCompatTextView rowSubtitle;
    public final LinearLayout bottomPanel;
    public final LinearLayout middlePanel;
    public final AppCompatTextView middleTitle;
    public final AppCompatImageView middleIcon;
    /**
     * composeHost is the only ComposeView field, and Compose content can be attached to this
     * layout through its setContent.
     */
    public final ComposeView composeHost;
    public final LinearLayout composePanel;
    public final View divider1;
    public final View divider2;
    public final AppCompatTextView dividerLabel;
    public final View divider3;
    public final LinearLayout section1;
    public final AppCompatTextView section1Title;
    public final LinearLayout section2;
    public final ShapeableImageView avatar;
    public final ShapeableImageView badge;
    public final LinearLayout section3;
    public final AppCompatTextView nameText;
    public final AppCompatTextView emailText;
    public final AppCompatTextView phoneText;
    public final ShapeableImageView photo;
    public final AppCompatTextView photoText;
    public final LinearLayout section4;
    public final LinearLayout section5;
    public final ShapeableImageView thumbnail;
    public final AppCompatTextView thumbnailTitle;
    public final AppCompatTextView thumbnailSubtitle;
    public final AppCompatTextView thumbnailCaption;
    public final LinearLayout section6;
    public final LinearLayout section7;
    public final AppCompatTextView footerTitle;
    public final AppCompatImageView footerIcon;
    public final AppCompatTextView footerText;
    public final View footerDivider;
    public final LinearLayout footerPanel;
    /**
     * fab is the only ExtendedFloatingActionButton field.
     */
    public final ExtendedFloatingActionButton fab;
    /**
     * scrollView is the only NestedScrollView field.
     */
    public final NestedScrollView scrollView;
    public final AppCompatTextView scrollTitle;
    public final AppCompatImageView scrollIcon;
    public final View scrollDivider;
    public final AppCompatTextView scrollLabel;
    public final AppCompatImageView scrollBadge;
    public final AppCompatTextView scrollValue;
    public final AppCompatImageView scrollArrow;
    public final AppCompatTextView option1Text;
    public final AppCompatTextView option2Text;
    public final AppCompatImageView option2Icon;
    public final AppCompatTextView option3Text;
    public final AppCompatTextView option4Text;
    public final AppCompatTextView option5Text;
    public final AppCompatTextView option6Text;
    public final ShapeableImageView option6Image;
    public final AppCompatTextView option7Text;
    public final AppCompatImageView option7Icon;
    public final AppCompatTextView option8Text;
    public final AppCompatTextView option9Text;
    public final LinearLayout option10Panel;
    public final AppCompatTextView option10Text;
    public final AppCompatImageView option10Icon;
    public final AppCompatTextView option11Text;
    public final AppCompatTextView option12Text;
    public final AppCompatTextView option13Text;
    public final ShapeableImageView option13Image;
    public final AppCompatTextView option14Text;
    public final LinearLayout option15Panel;
    public final AppCompatTextView option16Text;
    public final AppCompatTextView option17Text;
    public final AppCompatTextView option18Text;
    public final ShapeableImageView option18Image;
    /**
     * overlayFrame is the last parameter and the only FrameLayout field.
     */
    public final FrameLayout overlayFrame;

    /**
     * Mutable and never assigned in this class, so it stays null until something sets it.
     * setViewModel is the declared entry point for that, and a subclass implements it.
     */
    public BindingViewModel viewModel;

    /**
     * The root is followed by 76 view parameters, and a subclass's super call must list them in
     * exactly this order. Neighbouring parameters often share a type, so a swapped pair still
     * compiles and puts a view into the wrong field.
     */
    public ScreenBindingBase(View root,
            LinearLayout leftPanel, AppCompatImageView leftIcon, LinearLayout topPanel,
            RelativeLayout rowContainer, AppCompatTextView rowTitle, AppCompatImageView rowIcon,
            AppCompatTextView rowSubtitle, LinearLayout bottomPanel, LinearLayout middlePanel,
            AppCompatTextView middleTitle, AppCompatImageView middleIcon, ComposeView composeHost,
            LinearLayout composePanel, View divider1, View divider2, AppCompatTextView dividerLabel,
            View divider3, LinearLayout section1, AppCompatTextView section1Title, LinearLayout section2,
            ShapeableImageView avatar, ShapeableImageView badge, LinearLayout section3,
            AppCompatTextView nameText, AppCompatTextView emailText, AppCompatTextView phoneText,
            ShapeableImageView photo, AppCompatTextView photoText, LinearLayout section4,
            LinearLayout section5, ShapeableImageView thumbnail, AppCompatTextView thumbnailTitle,
            AppCompatTextView thumbnailSubtitle, AppCompatTextView thumbnailCaption,
            LinearLayout section6, LinearLayout section7, AppCompatTextView footerTitle,
            AppCompatImageView footerIcon, AppCompatTextView footerText, View footerDivider,
            LinearLayout footerPanel, ExtendedFloatingActionButton fab, NestedScrollView scrollView,
            AppCompatTextView scrollTitle, AppCompatImageView scrollIcon, View scrollDivider,
            AppCompatTextView scrollLabel, AppCompatImageView scrollBadge, AppCompatTextView scrollValue,
            AppCompatImageView scrollArrow, AppCompatTextView option1Text, AppCompatTextView option2Text,
            AppCompatImageView option2Icon, AppCompatTextView option3Text, AppCompatTextView option4Text,
            AppCompatTextView option5Text, AppCompatTextView option6Text,
            ShapeableImageView option6Image, AppCompatTextView option7Text,
            AppCompatImageView option7Icon, AppCompatTextView option8Text, AppCompatTextView option9Text,
            LinearLayout option10Panel, AppCompatTextView option10Text, AppCompatImageView option10Icon,
            AppCompatTextView option11Text, AppCompatTextView option12Text, AppCompatTextView option13Text,
            ShapeableImageView option13Image, AppCompatTextView option14Text, LinearLayout option15Panel,
            AppCompatTextView option16Text, AppCompatTextView option17Text, AppCompatTextView option18Text,
            ShapeableImageView option18Image, FrameLayout overlayFrame) {
        // Passes 1 as the third argument to K2.i, while CardBindingBase and PreferencesBinding
        // pass 0.
        super(null, root, 1);
        this.leftPanel      = leftPanel;
        this.leftIcon       = leftIcon;
        this.topPanel       = topPanel;
        this.rowContainer   = rowContainer;
        this.rowTitle       = rowTitle;
        this.rowIcon        = rowIcon;
        this.rowSubtitle    = rowSubtitle;
        this.bottomPanel    = bottomPanel;
        this.middlePanel    = middlePanel;
        this.middleTitle    = middleTitle;
        this.middleIcon     = middleIcon;
        this.composeHost    = composeHost;
        this.composePanel   = composePanel;
        this.divider1       = divider1;
        this.divider2       = divider2;
        this.dividerLabel   = dividerLabel;
        this.divider3       = divider3;
        this.section1       = section1;
        this.section1Title  = section1Title;
        this.section2       = section2;
        this.avatar         = avatar;
        this.badge          = badge;
        this.section3       = section3;
        this.nameText       = nameText;
        this.emailText      = emailText;
        this.phoneText      = phoneText;
        this.photo          = photo;
        this.photoText      = photoText;
        this.section4       = section4;
        this.section5       = section5;
        this.thumbnail      = thumbnail;
        this.thumbnailTitle     = thumbnailTitle;
        this.thumbnailSubtitle  = thumbnailSubtitle;
        this.thumbnailCaption   = thumbnailCaption;
        this.section6       = section6;
        this.section7       = section7;
        this.footerTitle    = footerTitle;
        this.footerIcon     = footerIcon;
        this.footerText     = footerText;
        this.footerDivider  = footerDivider;
        this.footerPanel    = footerPanel;
        this.fab            = fab;
        this.scrollView     = scrollView;
        this.scrollTitle    = scrollTitle;
        this.scrollIcon     = scrollIcon;
        this.scrollDivider  = scrollDivider;
        this.scrollLabel    = scrollLabel;
        this.scrollBadge    = scrollBadge;
        this.scrollValue    = scrollValue;
        this.scrollArrow    = scrollArrow;
        this.option1Text    = option1Text;
        this.option2Text    = option2Text;
        this.option2Icon    = option2Icon;
        this.option3Text    = option3Text;
        this.option4Text    = option4Text;
        this.option5Text    = option5Text;
        this.option6Text    = option6Text;
        this.option6Image   = option6Image;
        this.option7Text    = option7Text;
        this.option7Icon    = option7Icon;
        this.option8Text    = option8Text;
        this.option9Text    = option9Text;
        this.option10Panel  = option10Panel;
        this.option10Text   = option10Text;
        this.option10Icon   = option10Icon;
        this.option11Text   = option11Text;
        this.option12Text   = option12Text;
        this.option13Text   = option13Text;
        this.option13Image  = option13Image;
        this.option14Text   = option14Text;
        this.option15Panel  = option15Panel;
        this.option16Text   = option16Text;
        this.option17Text   = option17Text;
        this.option18Text   = option18Text;
        this.option18Image  = option18Image;
        this.overlayFrame   = overlayFrame;
    }

    /**
     * Every concrete subclass must implement this. Nothing in this class stores the argument in
     * viewModel or triggers a rebind.
     */
    public abstract void setViewModel(BindingViewModel viewModel);

    /**
     * Inflates fragment_zoho_auth through the data-binding runtime, which picks the subclass for the
     * layout variant in use.
     */
    public static ScreenBindingBase inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns a binding whose root is detached, and
        // the caller is responsible for placing it in a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_zoho_auth, null, false);
    }
}
