/*
 * Binds the views of the policy-enforced dialog. The layout has a RelativeLayout root holding two
 * nested RelativeLayouts, a title, a details text and an okay button. inflate builds
 * R.layout.dialog_fragment_policy_enabled and passes the result to bind, which resolves each child
 * by id and throws a NullPointerException that names the first id it cannot find. rootLayout is
 * taken from the root itself, so rootLayout and getRoot return the same object.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class DialogFragmentPolicyEnabledBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout dialogLayout;

    @NonNull
    public final RelativeLayout dialogRootLayout;

    @NonNull
    public final AppCompatTextView enforcedDetails;

    @NonNull
    public final AppCompatButton enforcedOkay;

    @NonNull
    public final AppCompatTextView enforcedTitle;

    /**
     * Same object as rootView; it has no id lookup of its own because it is the root.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    private DialogFragmentPolicyEnabledBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout dialogLayout, @NonNull RelativeLayout dialogRootLayout,
            @NonNull AppCompatTextView enforcedDetails, @NonNull AppCompatButton enforcedOkay,
            @NonNull AppCompatTextView enforcedTitle, @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.dialogLayout = dialogLayout;
        this.dialogRootLayout = dialogRootLayout;
        this.enforcedDetails = enforcedDetails;
        this.enforcedOkay = enforcedOkay;
        this.enforcedTitle = enforcedTitle;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentPolicyEnabledBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent, so the root's layout params stay unset until the caller attaches it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentPolicyEnabledBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the inflated root, not the parent. Attaching is
        // then done by hand below.
        View root = inflater.inflate(R.layout.dialog_fragment_policy_enabled, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentPolicyEnabledBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each search, so a break leaves the missing view's id in place for
        // the message after the block.
        missingId: {
            id = R.id.dialog_layout;
            RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogLayout == null) {
                break missingId;
            }

            id = R.id.dialog_root_layout;
            RelativeLayout dialogRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogRootLayout == null) {
                break missingId;
            }

            id = R.id.enforced_details;
            AppCompatTextView enforcedDetails = ViewBindings.findChildViewById(rootView, id);
            if (enforcedDetails == null) {
                break missingId;
            }

            id = R.id.enforced_okay;
            AppCompatButton enforcedOkay = ViewBindings.findChildViewById(rootView, id);
            if (enforcedOkay == null) {
                break missingId;
            }

            id = R.id.enforced_title;
            AppCompatTextView enforcedTitle = ViewBindings.findChildViewById(rootView, id);
            if (enforcedTitle == null) {
                break missingId;
            }

            // The root is obtained by a cast, not a lookup. A root that is not a RelativeLayout
            // throws ClassCastException here, even after all five child lookups have succeeded.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new DialogFragmentPolicyEnabledBinding((RelativeLayout) rootView, dialogLayout,
                    dialogRootLayout, enforcedDetails, enforcedOkay, enforcedTitle, rootLayout);
        }
        // Converts the numeric id of the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
