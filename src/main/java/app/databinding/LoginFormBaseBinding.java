/*
 * Declares the sign-up form's views and its SecretEditorViewModel variable; LoginFormBinding fills
 * the fields and implements setViewModel. The constructor passes 3 as the observable slot count,
 * matching the three LiveData values LoginFormBinding registers in slots 0 to 2. inflate builds
 * the layout with no parent, so no container layout params reach the root.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.vault2.SecretEditorViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_BIND_FLAGS = 0;
    public final AppCompatImageView clearIcon;
    public final LinearLayout inputRow;
    /**
     * The captcha input row as the sign-up screen and its observer name it; the same view as
     * inputRow.
     */
    public final LinearLayout captchaInputDisplayLayout;
    public final TextInputEditText passwordInput;
    public final ImageButton menuButton;
    public final AppCompatImageView avatarIcon;
    public final AppCompatButton submitButton;
    /**
     * The submit button as the sign-up screen names it when enabling it; the same view as
     * submitButton.
     */
    public final AppCompatButton nextButton;
    public final TextInputLayout emailLayout;
    public final TextInputEditText confirmInput;
    public final TextInputLayout passwordLayout;
    public final CheckBox rememberCheckBox;
    public final TextInputEditText emailInput;
    /**
     * Read by executeBindings. Assign it through setViewModel so a rebind is scheduled.
     */
    public SecretEditorViewModel viewModel;

    /**
     * editText becomes emailInput and input becomes passwordInput; the parameter names differ from
     * the fields they set.
     */
    public LoginFormBaseBinding(View rootView, AppCompatImageView clearBtn, LinearLayout row,
            ImageButton menuBtn, AppCompatImageView avatar, TextInputEditText editText,
            TextInputLayout layout, AppCompatButton button, TextInputEditText input,
            TextInputLayout inputLayout, CheckBox checkBox, TextInputEditText confirmInput) {
        // 3 is the number of observable slots, so every updateRegistration id must be 0, 1 or 2.
        super(null, rootView, 3);
        this.clearIcon = clearBtn;
        this.inputRow = row;
        this.captchaInputDisplayLayout = row;
        this.menuButton = menuBtn;
        this.avatarIcon = avatar;
        this.emailInput = editText;
        this.emailLayout = layout;
        this.submitButton = button;
        this.nextButton = button;
        this.passwordInput = input;
        this.passwordLayout = inputLayout;
        this.rememberCheckBox = checkBox;
        this.confirmInput = confirmInput;
    }

    public abstract void setViewModel(SecretEditorViewModel model);

    /**
     * Inflates activity_vault_sign_up (the sign-up screen's layout) without a parent.
     */
    public static LoginFormBaseBinding inflate(android.view.LayoutInflater inflater) {
        // The cast depends on the runtime building a subclass of this type for the sign-up layout.
        return (LoginFormBaseBinding) inflateInternal(inflater, com.zoho.accounts.lannovo.R.layout.activity_vault_sign_up, null, false, null);
    }
}
