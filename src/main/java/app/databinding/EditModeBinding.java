/*
 * Turns an inflated activity_edit_mode tree into typed view references. inflate() builds the tree
 * without a parent and hands it to bind(). bind() looks up each view by ID and constructs the
 * binding only when all eight required views exist. The six option and mode-layout views are
 * looked up after that and may come back null. If a required view is missing, binding stops with a
 * NullPointerException naming that view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * The edit-mode screen (activity_edit_mode): the mode row (icon and title), the passphrase lock
 * and biometric switches, the save button, the default title and the org policy note. The three
 * mode options and their layouts are only in the tablet layout, so they are null on phones.
 */
public final class EditModeBinding implements ViewBinding {
    /**
     * The top-level view as inflated, reachable only through getRoot() and typed as the layout's
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final SwitchCompat biometricSwitch;
    public final SwitchCompat lockSwitch;
    public final AppCompatImageView modeIcon;
    public final AppCompatTextView modeTitle;
    public final AppCompatButton saveButton;
    public final AppCompatTextView defaultTitle;
    public final LinearLayoutCompat orgPolicyContainer;
    public final AppCompatTextView orgPolicyDesc;
    /**
     * These six fields may hold null, so callers must check them before use. The eight fields
     * above are never null once an instance exists, because bind() checked each of them.
     */
    public final View optionZero;
    public final View optionOne;
    public final View optionTwo;
    public final View modeZeroLayout;
    public final View modeOneLayout;
    public final View modeTwoLayout;

    /**
     * The constructor is private, so instances come only from bind(), which has already rejected
     * any null required view.
     */
    private EditModeBinding(RelativeLayout rootView, SwitchCompat biometricSwitch, SwitchCompat lockSwitch,
            AppCompatImageView modeIcon, AppCompatTextView modeTitle, AppCompatButton saveButton,
            AppCompatTextView defaultTitle, LinearLayoutCompat orgPolicyContainer, AppCompatTextView orgPolicyDesc,
            View optionZero, View optionOne, View optionTwo, View modeZeroLayout, View modeOneLayout,
            View modeTwoLayout) {
        this.rootView = rootView;
        this.biometricSwitch = biometricSwitch;
        this.lockSwitch = lockSwitch;
        this.modeIcon = modeIcon;
        this.modeTitle = modeTitle;
        this.saveButton = saveButton;
        this.defaultTitle = defaultTitle;
        this.orgPolicyContainer = orgPolicyContainer;
        this.orgPolicyDesc = orgPolicyDesc;
        this.optionZero = optionZero;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.modeZeroLayout = modeZeroLayout;
        this.modeOneLayout = modeOneLayout;
        this.modeTwoLayout = modeTwoLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The tree is inflated with a null parent and attachToRoot false, so the root is not attached
     * anywhere. The caller must add getRoot() to a view tree itself.
     */
    public static EditModeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_edit_mode, null, false));
    }

    /**
     * Each check sets id before its lookup, so when a check fails the throw after the nest reports
     * exactly that ID. For example, if modeIcon is missing, the lookups stop there, id still holds
     * R.id.modeIcon, and later views are never looked up. The order of the checks decides only
     * which missing view is reported first.
     */
    public static EditModeBinding bind(View rootView) {
        int id = R.id.biometricSwitch;
        SwitchCompat biometricSwitch = ViewBindings.findChildViewById(rootView, id);
        if (biometricSwitch != null) {
            id = R.id.lockSwitch;
            SwitchCompat lockSwitch = ViewBindings.findChildViewById(rootView, id);
            if (lockSwitch != null) {
                id = R.id.modeIcon;
                AppCompatImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
                if (modeIcon != null) {
                    id = R.id.modeTitle;
                    AppCompatTextView modeTitle = ViewBindings.findChildViewById(rootView, id);
                    if (modeTitle != null) {
                        id = R.id.saveButton;
                        AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
                        if (saveButton != null) {
                            id = R.id.defaultTitle;
                            AppCompatTextView defaultTitle = ViewBindings.findChildViewById(rootView, id);
                            if (defaultTitle != null) {
                                id = R.id.orgPolicyContainer;
                                LinearLayoutCompat orgPolicyContainer = ViewBindings.findChildViewById(rootView, id);
                                if (orgPolicyContainer != null) {
                                    id = R.id.orgPolicyDesc;
                                    AppCompatTextView orgPolicyDesc = ViewBindings.findChildViewById(rootView, id);
                                    // Once this last check passes, the binding is built. The cast
                                    // of rootView still throws ClassCastException if the given
                                    // view is not a RelativeLayout.
                                    if (orgPolicyDesc != null) {
                                        // The tablet-only views: absent (null) in the phone layout.
                                        return new EditModeBinding((RelativeLayout) rootView, biometricSwitch, lockSwitch,
                                                modeIcon, modeTitle, saveButton, defaultTitle, orgPolicyContainer, orgPolicyDesc,
                                                ViewBindings.findChildViewById(rootView, R.id.optionZero),
                                                ViewBindings.findChildViewById(rootView, R.id.optionOne),
                                                ViewBindings.findChildViewById(rootView, R.id.optionTwo),
                                                ViewBindings.findChildViewById(rootView, R.id.modeZeroLayout),
                                                ViewBindings.findChildViewById(rootView, R.id.modeOneLayout),
                                                ViewBindings.findChildViewById(rootView, R.id.modeTwoLayout));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only by falling out of the nest after a failed check.
        // getResourceName gives the full package:type/entry name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
