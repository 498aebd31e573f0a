/*
 * Binds the views of the dialog_fragement_pls_push_verify layout, whose root must be a
 * ConstraintLayout, to final typed fields. inflate builds the tree and passes its root to bind.
 * bind resolves eleven child ids in order and throws on the first one missing, calling the private
 * constructor only when all are present. The root appears both as the private rootView returned by
 * getRoot and as the public rootLayout field, and both refer to the same object.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

public final class DialogFragementPlsPushVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commonPushLayout;

  @NonNull
  public final AppCompatButton deny;

  /**
   * The three pushNumber fields are separate MaterialButton views found under push_number1,
   * push_number2 and push_number3; bind requires all three.
   */
  @NonNull
  public final MaterialButton pushNumber1;

  @NonNull
  public final MaterialButton pushNumber2;

  @NonNull
  public final MaterialButton pushNumber3;

  @NonNull
  public final LinearLayout pushRootLayout;

  @NonNull
  public final AppCompatImageView pushVerifyImage;

  /**
   * Set from the root view by a cast in bind, not by an id lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout signInPushLayout;

  @NonNull
  public final AppCompatTextView signInRequestDesc;

  @NonNull
  public final AppCompatTextView signInRequestEmail;

  @NonNull
  public final AppCompatTextView signInRequestTitle;

  /**
   * Reachable only through bind; it only stores the references, with rootView and rootLayout given
   * the same view.
   */
  private DialogFragementPlsPushVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commonPushLayout, @NonNull AppCompatButton deny,
      @NonNull MaterialButton pushNumber1, @NonNull MaterialButton pushNumber2,
      @NonNull MaterialButton pushNumber3, @NonNull LinearLayout pushRootLayout,
      @NonNull AppCompatImageView pushVerifyImage, @NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout signInPushLayout, @NonNull AppCompatTextView signInRequestDesc,
      @NonNull AppCompatTextView signInRequestEmail, @NonNull AppCompatTextView signInRequestTitle) {
    this.rootView = rootView;
    this.commonPushLayout = commonPushLayout;
    this.deny = deny;
    this.pushNumber1 = pushNumber1;
    this.pushNumber2 = pushNumber2;
    this.pushNumber3 = pushNumber3;
    this.pushRootLayout = pushRootLayout;
    this.pushVerifyImage = pushVerifyImage;
    this.rootLayout = rootLayout;
    this.signInPushLayout = signInPushLayout;
    this.signInRequestDesc = signInRequestDesc;
    this.signInRequestEmail = signInRequestEmail;
    this.signInRequestTitle = signInRequestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragementPlsPushVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragementPlsPushVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree, so it returns the layout's own root for bind, and
    // parent only supplies layout parameters. Attachment happens below when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragement_pls_push_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root; fails with NullPointerException for a missing child or
   * ClassCastException for a root or child of an unexpected class.
   */
  @NonNull
  public static DialogFragementPlsPushVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_push_layout;
      LinearLayout commonPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonPushLayout == null) {
        break missingId;
      }

      id = R.id.deny;
      AppCompatButton deny = ViewBindings.findChildViewById(rootView, id);
      if (deny == null) {
        break missingId;
      }

      id = R.id.push_number1;
      MaterialButton pushNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (pushNumber1 == null) {
        break missingId;
      }

      id = R.id.push_number2;
      // Example: if push_number1 exists but push_number2 does not, this fourth lookup breaks out
      // with id set to R.id.push_number2. push_number3 and the later ids are never searched, and
      // the message names push_number2.
      MaterialButton pushNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (pushNumber2 == null) {
        break missingId;
      }

      id = R.id.push_number3;
      MaterialButton pushNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (pushNumber3 == null) {
        break missingId;
      }

      id = R.id.push_root_layout;
      LinearLayout pushRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushRootLayout == null) {
        break missingId;
      }

      id = R.id.push_verify_image;
      AppCompatImageView pushVerifyImage = ViewBindings.findChildViewById(rootView, id);
      if (pushVerifyImage == null) {
        break missingId;
      }

      // The cast comes after seven lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException only if those seven views were found; the cast in the return
      // statement then repeats on the same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sign_in_push_layout;
      RelativeLayout signInPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInPushLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_request_desc;
      AppCompatTextView signInRequestDesc = ViewBindings.findChildViewById(rootView, id);
      if (signInRequestDesc == null) {
        break missingId;
      }

      id = R.id.sign_in_request_email;
      AppCompatTextView signInRequestEmail = ViewBindings.findChildViewById(rootView, id);
      if (signInRequestEmail == null) {
        break missingId;
      }

      id = R.id.sign_in_request_title;
      AppCompatTextView signInRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInRequestTitle == null) {
        break missingId;
      }

      // (ConstraintLayout) rootView and rootLayout are the same reference, so getRoot and the
      // rootLayout field can be used interchangeably.
      return new DialogFragementPlsPushVerifyBinding((ConstraintLayout) rootView, commonPushLayout,
          deny, pushNumber1, pushNumber2, pushNumber3, pushRootLayout, pushVerifyImage, rootLayout,
          signInPushLayout, signInRequestDesc, signInRequestEmail, signInRequestTitle);
    }
    // The id reaching this line is always the one whose lookup returned null, because each break
    // leaves id as set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
