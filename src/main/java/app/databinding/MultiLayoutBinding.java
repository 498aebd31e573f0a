/*
 * One ViewBinding class serves several layouts. Each layout is built by its own factory and tagged
 * with a variant number that getRoot uses to cast the root back. The two untyped slots hold a
 * different pair per variant: 0 a nested header binding and the sync switch; 2 a label and a
 * RecyclerView; 3 the header title and button; 4 a label and an ItemBaseBinding; 5 a label and a
 * ContentBinding; 7 a Button and the FrameLayout root itself. Each factory checks its required
 * children in order and throws NullPointerException naming the first one missing.
 */
package app.databinding;

import app.R;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class MultiLayoutBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup root;
    /**
     * Typed Object because the slot's type depends on variant, so readers must check variant
     * before casting.
     */
    public final Object firstView;
    public final Object secondView;

    public MultiLayoutBinding(ViewGroup root2, Object firstView2, Object secondView2, int variant2) {
        this.variant = variant2;
        this.root = root2;
        this.firstView = firstView2;
        this.secondView = secondView2;
    }

    public static MultiLayoutBinding bindHeader(View rootView) {
        // id tracks the child being looked up so the exception names the missing one. headerTitle
        // becomes firstView and titleButton secondView, over a LinearLayout root.
        int id = R.id.headerTitle;
        AppCompatTextView titleButtonText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.headerTitle);
        if (titleButtonText != null) {
            id = R.id.titleButton;
            AppCompatImageView titleButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.titleButton);
            if (titleButton != null) {
                return new MultiLayoutBinding((LinearLayout) rootView, titleButtonText, titleButton, 3);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /** The settings screens' included header (headerTitle, titleButton), bound as bindHeader does. */
    public static MultiLayoutBinding bind(View rootView) {
        // Delegates, so bind and bindHeader give the same variant 3 result and fail in the same
        // way.
        return bindHeader(rootView);
    }

    public static MultiLayoutBinding bindButton(View rootView) {
        int id = R.id.buttonText;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonText);
        if (button != null) {
            // The root is cast before winIcon is checked, so a root that is not a FrameLayout
            // fails with ClassCastException instead of the missing-view message.
            FrameLayout root = (FrameLayout) rootView;
            if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.winIcon)) != null) {
                // winIcon is checked for presence only; the root itself fills the second slot.
                return new MultiLayoutBinding(root, button, root, 7);
            }
            // Set after the failed check so the message names winIcon; if buttonText is the
            // missing view, id still names buttonText.
            id = R.id.winIcon;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The TPA settings screen (activity_tpa_settings, variant 0): the header (bindHeader on
     * title_layout) first, the sync switch second.
     */
    public static MultiLayoutBinding inflateTpaSettings(LayoutInflater inflater) {
        View settingsRoot = inflater.inflate(R.layout.activity_tpa_settings, null, false);
        int id = R.id.title_layout;
        View titleLayout = ViewBindings.findChildViewById(settingsRoot, R.id.title_layout);
        if (titleLayout != null) {
            id = R.id.tpa_sync_enable_toggle;
            SwitchCompat syncToggle = (SwitchCompat) ViewBindings.findChildViewById(settingsRoot, R.id.tpa_sync_enable_toggle);
            if (syncToggle != null) {
                // The header is bound through bindHeader first, so a title_layout lacking
                // headerTitle or titleButton throws from there with that child's name.
                return new MultiLayoutBinding((RelativeLayout) settingsRoot, bindHeader(titleLayout), syncToggle, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(settingsRoot.getResources().getResourceName(id)));
    }

    public static MultiLayoutBinding inflateFooter(LayoutInflater inflater) {
        // Inflated with no parent, so the root has no parent layout params until it is added
        // somewhere.
        View footerRoot = inflater.inflate(R.layout.multi_footer, null, false);
        int id = R.id.multiLabel1;
        TextView multiLabel1 = (TextView) ViewBindings.findChildViewById(footerRoot, R.id.multiLabel1);
        if (multiLabel1 != null) {
            id = R.id.multiBackground;
            View multiBackground = ViewBindings.findChildViewById(footerRoot, R.id.multiBackground);
            if (multiBackground != null) {
                PageStatusBinding.bind(multiBackground);
                id = R.id.multiIcon;
                // multiIcon is checked for presence only; the footer keeps just the label and the
                // panel binding.
                if (((ImageView) ViewBindings.findChildViewById(footerRoot, R.id.multiIcon)) != null) {
                    id = R.id.multiPanel2;
                    View multiPanel2 = ViewBindings.findChildViewById(footerRoot, R.id.multiPanel2);
                    if (multiPanel2 != null) {
                        // The included panel is bound through the mapper (item_base by its tag), not by
                        // direct lookup.
                        ItemBaseBinding itemBaseBinding = (ItemBaseBinding) DataBindingUtil.bind(multiPanel2);
                        return new MultiLayoutBinding((LinearLayout) footerRoot, multiLabel1, itemBaseBinding, 4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(footerRoot.getResources().getResourceName(id)));
    }

    public static MultiLayoutBinding inflateCard(LayoutInflater inflater) {
        View cardRoot = inflater.inflate(R.layout.multi_item, null, false);
        int id = R.id.multiLabel1;
        TextView multiLabel1 = (TextView) ViewBindings.findChildViewById(cardRoot, R.id.multiLabel1);
        if (multiLabel1 != null) {
            id = R.id.multiPanel1;
            LinearLayout multiPanel1 = (LinearLayout) ViewBindings.findChildViewById(cardRoot, R.id.multiPanel1);
            if (multiPanel1 != null) {
                id = R.id.multiContent;
                View multiContent = ViewBindings.findChildViewById(cardRoot, R.id.multiContent);
                if (multiContent != null) {
                    // The content include is bound before the background and icon are checked, so
                    // if either check fails this ContentBinding is discarded with the exception.
                    ContentBinding contentBinding = ContentBinding.bind(multiContent);
                    id = R.id.multiBackground;
                    View multiBackground = ViewBindings.findChildViewById(cardRoot, R.id.multiBackground);
                    if (multiBackground != null) {
                        PageStatusBinding.bind(multiBackground);
                        id = R.id.multiIcon;
                        if (((ImageView) ViewBindings.findChildViewById(cardRoot, R.id.multiIcon)) != null) {
                            return new MultiLayoutBinding((LinearLayout) cardRoot, multiLabel1, contentBinding, 5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(cardRoot.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Variants 0 to 2 need a RelativeLayout root, 3 to 5 a LinearLayout, and 6 a
        // ConstraintLayout. Any other value, including 7 from bindButton, needs a FrameLayout.
        switch (this.variant) {
            case 0:
                return (RelativeLayout) this.root;
            case 1:
                return (RelativeLayout) this.root;
            case 2:
                return (RelativeLayout) this.root;
            case 3:
                return (LinearLayout) this.root;
            case 4:
                return (LinearLayout) this.root;
            case 5:
                return (LinearLayout) this.root;
            case 6:
                return (ConstraintLayout) this.root;
            default:
                return (FrameLayout) this.root;
        }
    }

    /**
     * Variant 2 stores its arguments crosswise: the text view goes to firstView and the
     * RecyclerView to secondView, against the parameter order.
     */
    public MultiLayoutBinding(RelativeLayout rootView, RecyclerView imageIcon, AppCompatTextView codeLabelText) {
        this.variant = 2;
        this.root = rootView;
        this.secondView = imageIcon;
        this.firstView = codeLabelText;
    }
}
