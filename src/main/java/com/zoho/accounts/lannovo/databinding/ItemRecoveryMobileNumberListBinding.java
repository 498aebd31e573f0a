/*
 * Holds typed references to an image view and two text views inside one inflated layout whose root
 * is a LinearLayout, plus a field that is the root itself. Both inflate overloads pass the new
 * tree to bind, which checks three child ids in order and throws with the resource name of the
 * first one missing. getRoot and recoveryMobileLayout return the same view.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ItemRecoveryMobileNumberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView deleteRecoveryMobile;

  @NonNull
  public final AppCompatTextView primaryNumberIndicator;

  @NonNull
  public final AppCompatTextView recoveryMobile;

  /**
   * Set to the root passed to bind, not to a child, so it shares every property change with the
   * view getRoot returns.
   */
  @NonNull
  public final LinearLayout recoveryMobileLayout;

  private ItemRecoveryMobileNumberListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView deleteRecoveryMobile,
      @NonNull AppCompatTextView primaryNumberIndicator, @NonNull AppCompatTextView recoveryMobile,
      @NonNull LinearLayout recoveryMobileLayout) {
    this.rootView = rootView;
    this.deleteRecoveryMobile = deleteRecoveryMobile;
    this.primaryNumberIndicator = primaryNumberIndicator;
    this.recoveryMobile = recoveryMobile;
    this.recoveryMobileLayout = recoveryMobileLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoveryMobileNumberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoveryMobileNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params; the separate addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recovery_mobile_number_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoveryMobileNumberListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.delete_recovery_mobile;
      // The scan stops at the first miss. With delete_recovery_mobile present and both text views
      // absent, primary_number_indicator is checked before recovery_mobile, so the message names
      // primary_number_indicator.
      AppCompatImageView deleteRecoveryMobile = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecoveryMobile == null) {
        break missingId;
      }

      id = R.id.primary_number_indicator;
      AppCompatTextView primaryNumberIndicator = ViewBindings.findChildViewById(rootView, id);
      if (primaryNumberIndicator == null) {
        break missingId;
      }

      id = R.id.recovery_mobile;
      AppCompatTextView recoveryMobile = ViewBindings.findChildViewById(rootView, id);
      if (recoveryMobile == null) {
        break missingId;
      }

      // Cast rather than searched because it is the root; a root of another type fails here with
      // ClassCastException after all three lookups succeed.
      LinearLayout recoveryMobileLayout = (LinearLayout) rootView;

      return new ItemRecoveryMobileNumberListBinding((LinearLayout) rootView, deleteRecoveryMobile,
          primaryNumberIndicator, recoveryMobile, recoveryMobileLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
