/*
 * Holds typed references to the views of the change-password dialog. The layout has a
 * RelativeLayout root containing current and new password fields, their titles and wrapping
 * layouts, a done button, a close icon, a divider and a title. An instance comes either from
 * inflate, which builds R.layout.dialog_fragment_change_password, or from bind, which takes a view
 * that is already inflated. Both paths end in bind, which looks up every child by id and stops at
 * the first one that is absent. After construction every reference is final, so the binding points
 * at the same views for its whole lifetime.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.accounts.lannovo.R;

public final class DialogFragmentChangePasswordBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, whose narrowed RelativeLayout return type lets
     * callers use the root without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView btnDone;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatEditText currentPassword;

    @NonNull
    public final LinearLayout currentPasswordLayout;

    @NonNull
    public final TextInputLayout currentPasswordTextInputLayout;

    @NonNull
    public final AppCompatTextView currentPasswordTitle;

    /**
     * Typed as plain View, so bind accepts whatever view class carries R.id.divider in the layout.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatEditText newPassword;

    @NonNull
    public final LinearLayout newPasswordLayout;

    @NonNull
    public final TextInputLayout newPasswordTextInputLayout;

    @NonNull
    public final AppCompatTextView newPasswordTitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Private, so instances come only from bind, which has already confirmed that none of these
     * arguments is null.
     */
    private DialogFragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView btnDone, @NonNull AppCompatImageView close,
            @NonNull AppCompatEditText currentPassword,
            @NonNull LinearLayout currentPasswordLayout,
            @NonNull TextInputLayout currentPasswordTextInputLayout,
            @NonNull AppCompatTextView currentPasswordTitle, @NonNull View divider,
            @NonNull AppCompatEditText newPassword, @NonNull LinearLayout newPasswordLayout,
            @NonNull TextInputLayout newPasswordTextInputLayout,
            @NonNull AppCompatTextView newPasswordTitle, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.close = close;
        this.currentPassword = currentPassword;
        this.currentPasswordLayout = currentPasswordLayout;
        this.currentPasswordTextInputLayout = currentPasswordTextInputLayout;
        this.currentPasswordTitle = currentPasswordTitle;
        this.divider = divider;
        this.newPassword = newPassword;
        this.newPasswordLayout = newPasswordLayout;
        this.newPasswordTextInputLayout = newPasswordTextInputLayout;
        this.newPasswordTitle = newPasswordTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentChangePasswordBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentChangePasswordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false. With true, LayoutInflater.inflate would return the parent instead
        // of the inflated root, and bind needs the root. Passing the parent still lets the root's
        // layout params be generated from it.
        View root = inflater.inflate(R.layout.dialog_fragment_change_password, parent, false);
        // A true attachToParent needs a non-null parent; with null, addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the RelativeLayout root of this layout, because the cast before
     * construction throws ClassCastException otherwise. The lookups run in the order below and
     * stop at the first one that fails.
     */
    @NonNull
    public static DialogFragmentChangePasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break out of this block leaves id naming
        // the view that was not found. For example, if btn_done and close are both absent, only
        // btn_done is reported, because it is checked first.
        missingId: {
            id = R.id.btn_done;
            // ViewBindings.findChildViewById searches the views under rootView for the id and
            // returns null when none matches. The null check then turns that into a break.
            AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.current_password;
            AppCompatEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
            if (currentPassword == null) {
                break missingId;
            }

            id = R.id.current_password_layout;
            LinearLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (currentPasswordLayout == null) {
                break missingId;
            }

            id = R.id.current_password_text_input_layout;
            TextInputLayout currentPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (currentPasswordTextInputLayout == null) {
                break missingId;
            }

            id = R.id.current_password_title;
            AppCompatTextView currentPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (currentPasswordTitle == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.new_password;
            AppCompatEditText newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }

            id = R.id.new_password_layout;
            LinearLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLayout == null) {
                break missingId;
            }

            id = R.id.new_password_text_input_layout;
            TextInputLayout newPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordTextInputLayout == null) {
                break missingId;
            }

            id = R.id.new_password_title;
            AppCompatTextView newPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordTitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found their view.
            return new DialogFragmentChangePasswordBinding((RelativeLayout) rootView, btnDone,
                    close, currentPassword, currentPasswordLayout, currentPasswordTextInputLayout,
                    currentPasswordTitle, divider, newPassword, newPasswordLayout,
                    newPasswordTextInputLayout, newPasswordTitle, title);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable id instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here makes a layout that lacks a required view break at bind time, not later at
        // the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
