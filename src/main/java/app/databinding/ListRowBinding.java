/*
 * Gives one binding type to several layouts, each filling the same five view fields. The variant
 * number set by the constructor tells getRoot which stored view to cast and return. bind reads a
 * dialog layout through four required ids into variant 5 with a FrameLayout root. The typed
 * constructors make variants 0, 2 and 4, and the general constructor accepts any variant the
 * caller names.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ListRowBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The shown code produces 0, 2, 4 and 5. getRoot casts according to this value, and every
     * value above 3 takes the FrameLayout case.
     */
    public final int variant;

    public final ViewGroup root;
    public final View headerView;
    public final View actionButton;
    public final View valueText;
    public final View footerView;

    /**
     * General constructor. The variant the caller passes must match the class that getRoot will
     * cast: the class of root, or of headerView for variant 2. Otherwise getRoot throws
     * ClassCastException.
     */
    public ListRowBinding(
            ViewGroup root,
            View headerView,
            View actionButton,
            TextView valueText,
            TextView footerView,
            int variant
    ) {
        this.variant = variant;
        this.root = root;
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.valueText = valueText;
        this.footerView = footerView;
    }

    /**
     * Binds two_fa_dialog: the cancel button is headerView, the confirm button actionButton, the
     * user's email valueText and the delete-all switch footerView.
     */
    public static ListRowBinding bind(View root) {
        // id is updated before each lookup so the throw below can name whichever view was missing.
        int id = R.id.two_fa_cancel;
        View cancel = ViewBindings.findChildViewById(root, id);
        if (cancel != null) {
            id = R.id.two_fa_confirm;
            View confirm = ViewBindings.findChildViewById(root, id);
            if (confirm != null) {
                id = R.id.two_fa_email;
                TextView email = ViewBindings.findChildViewById(root, id);
                if (email != null) {
                    id = R.id.two_fa_delete_all;
                    TextView deleteAll = ViewBindings.findChildViewById(root, id);
                    if (deleteAll != null) {
                        // The root must be a FrameLayout. Variant 5 falls to getRoot's default
                        // case, which casts root to FrameLayout again.
                        return new ListRowBinding((FrameLayout) root, cancel, confirm, email, deleteAll, 5);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:  return (RelativeLayout) root;
            case 1:  return (RelativeLayout) root;
            // Variant 2 returns headerView rather than root, because its constructor stores a
            // LinearLayout there and a RelativeLayout in root.
            case 2:  return (LinearLayout) headerView;
            case 3:  return (LinearLayout) root;
            default: return (FrameLayout) root;
        }
    }

    /**
     * Variant 0. The CardView goes to footerView and the second MaterialButton goes to valueText,
     * and the RelativeLayout root matches getRoot's case 0 cast.
     */
    public ListRowBinding(
            RelativeLayout root,
            AppCompatImageView headerView,
            MaterialButton actionButton,
            CardView footerView,
            MaterialButton valueText
    ) {
        this.variant = 0;
        this.root = root;
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.footerView = footerView;
        this.valueText = valueText;
    }

    /**
     * Variant 4. The FrameLayout root matches getRoot's default case.
     */
    public ListRowBinding(
            FrameLayout root,
            AppCompatTextView titleText,
            CheckBox checkBox,
            TextInputEditText headerView,
            AppCompatButton actionButton,
            TextInputEditText valueText,
            TextInputLayout footerView
    ) {
        this.variant = 4;
        this.root = root;
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.valueText = valueText;
        this.footerView = footerView;
    }

    /**
     * Variant 2. The first LinearLayout becomes headerView, and that is the view getRoot returns.
     */
    public ListRowBinding(
            LinearLayout headerView,
            AppCompatTextView actionButton,
            LinearLayout valueText,
            RelativeLayout root,
            RecyclerView footerView
    ) {
        this.variant = 2;
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.valueText = valueText;
        this.root = root;
        this.footerView = footerView;
    }
}
