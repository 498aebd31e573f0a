/*
 * Binds the phone_verify layout to typed fields and also hands four of those views to the
 * superclass constructor. inflate() always inflates without attaching, adds the root to the parent
 * itself when asked, and then passes the root to bind(). bind() looks up all eleven views in a
 * fixed order and builds the binding only if every one is found. Otherwise it throws, naming the
 * first missing ID. The root must be a FrameLayout, or the final cast fails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.views.OTPTextView;

/**
 * Binds the views of phone_verify (PhoneVerifyDialog): the phone step and the code step; all
 * fields are non-null once an instance exists, since bind() rejects any missing view.
 */
public final class PhoneVerifyBinding extends databinding.PhoneVerifyDialogBinding implements ViewBinding {
  /**
   * The inflated top-level FrameLayout, returned as is by getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatImageView countryButton;

  @NonNull
  public final AppCompatTextView countryCodeView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final OTPTextView otpView;

  @NonNull
  public final MaterialButton verifyButton;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView closeButton;

  private PhoneVerifyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText phoneInput,
      @NonNull AppCompatImageView countryButton,
      @NonNull AppCompatTextView countryCodeView,
      @NonNull MaterialButton nextButton,
      @NonNull LinearLayout phoneLayout,
      @NonNull AppCompatTextView infoText,
      @NonNull OTPTextView otpView,
      @NonNull MaterialButton verifyButton,
      @NonNull LinearLayout otpLayout,
      @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView closeButton) {
    // The code step's views under the names the code-sent reply uses: the code input, the info
    // line, the phone step (with its send button) and the code step.
    super(otpView, infoText, phoneLayout, otpLayout);
    // The phoneLayout, infoText, otpView and otpLayout objects handed to the superclass are also
    // kept here, so both levels refer to one set of views.
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.countryButton = countryButton;
    this.countryCodeView = countryCodeView;
    this.nextButton = nextButton;
    this.phoneLayout = phoneLayout;
    this.infoText = infoText;
    this.otpView = otpView;
    this.verifyButton = verifyButton;
    this.otpLayout = otpLayout;
    this.backButton = backButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false and then calling addView lets bind() receive the layout's
   * own root; inflating attached would return the parent instead. When attachToParent is true,
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static PhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so after a break it holds the ID that failed. For example,
   * if next_button is missing, the lookups stop there, phone_layout and the later views are never
   * searched, and the message names next_button's resource.
   */
  @NonNull
  public static PhoneVerifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.phone_input;
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.country_button;
      AppCompatImageView countryButton = ViewBindings.findChildViewById(rootView, id);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.country_code_view;
      AppCompatTextView countryCodeView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeView == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OTPTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.verify_button;
      MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.otp_layout;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The views are passed in the constructor's declared order. The two MaterialButtons and the
      // three AppCompatImageViews share types, so swapping two of them would compile but bind the
      // wrong views.
      return new PhoneVerifyBinding((FrameLayout) rootView, phoneInput, countryButton, countryCodeView, nextButton, phoneLayout, infoText, otpView, verifyButton, otpLayout, backButton, closeButton);
    }
    // This line is reached only through a break. The String and the block label share the name
    // missingId without clashing, because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
