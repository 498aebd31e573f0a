/*
 * Binds the views of the activity_setup_secondary layout, whose root is a RelativeLayout, to typed
 * final fields. inflate creates the layout and hands the root to bind. bind looks up fourteen
 * descendants by id in a fixed order and constructs the object only if none is missing. If one is
 * missing, it throws with that id's resource name. Unlike the settings binding, no field here
 * points back to the root itself.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

/**
 * Every instance is built by bind, so all fourteen view fields are non-null once an instance
 * exists.
 */
public final class ActivitySetupSecondaryBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant of the root with the matching id, found in bind. The
   * field type must match the class the layout gives that view, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final MaterialButton makeAsPrimary;

  @NonNull
  public final MaterialButton makeAsSecondary;

  @NonNull
  public final AppCompatTextView makePrimaryInfo;

  @NonNull
  public final AppCompatTextView makeSecInfo;

  @NonNull
  public final CardView mfaLannovoRecoveryLayout;

  @NonNull
  public final CardView lannovoRecoveryLayout;

  @NonNull
  public final LinearLayout primaryDeviceInfoLayout;

  @NonNull
  public final AppCompatTextView primaryDeviceMode;

  @NonNull
  public final AppCompatTextView primaryDeviceName;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView title3;

  /**
   * Private; bind is the only caller and has already checked every argument.
   */
  private ActivitySetupSecondaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView infoIcon,
      @NonNull MaterialButton makeAsPrimary, @NonNull MaterialButton makeAsSecondary,
      @NonNull AppCompatTextView makePrimaryInfo, @NonNull AppCompatTextView makeSecInfo,
      @NonNull CardView mfaLannovoRecoveryLayout, @NonNull CardView lannovoRecoveryLayout,
      @NonNull LinearLayout primaryDeviceInfoLayout, @NonNull AppCompatTextView primaryDeviceMode,
      @NonNull AppCompatTextView primaryDeviceName, @NonNull AppCompatTextView title1,
      @NonNull AppCompatTextView title2, @NonNull AppCompatTextView title3) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.infoIcon = infoIcon;
    this.makeAsPrimary = makeAsPrimary;
    this.makeAsSecondary = makeAsSecondary;
    this.makePrimaryInfo = makePrimaryInfo;
    this.makeSecInfo = makeSecInfo;
    this.mfaLannovoRecoveryLayout = mfaLannovoRecoveryLayout;
    this.lannovoRecoveryLayout = lannovoRecoveryLayout;
    this.primaryDeviceInfoLayout = primaryDeviceInfoLayout;
    this.primaryDeviceMode = primaryDeviceMode;
    this.primaryDeviceName = primaryDeviceName;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false, leaving the root
   * detached.
   */
  @NonNull
  public static ActivitySetupSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivitySetupSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attaching under this method's flag, while parent, when given,
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_setup_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated root; the final cast to RelativeLayout throws ClassCastException
   * for any other root type.
   */
  @NonNull
  public static ActivitySetupSecondaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first sets id and then breaks out when the view is absent. The code after this
    // block therefore always reports the id that failed.
    missingId: {
      id = R.id.close_icon;
      // Searches only the descendants of rootView; the root's own id would not be matched.
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.make_as_primary;
      MaterialButton makeAsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (makeAsPrimary == null) {
        break missingId;
      }

      id = R.id.make_as_secondary;
      MaterialButton makeAsSecondary = ViewBindings.findChildViewById(rootView, id);
      if (makeAsSecondary == null) {
        break missingId;
      }

      id = R.id.make_primary_info;
      AppCompatTextView makePrimaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (makePrimaryInfo == null) {
        break missingId;
      }

      id = R.id.make_sec_info;
      AppCompatTextView makeSecInfo = ViewBindings.findChildViewById(rootView, id);
      if (makeSecInfo == null) {
        break missingId;
      }

      // Both CardView lookups below are required; if either is absent, bind throws rather than
      // returning a partial binding.
      id = R.id.mfa_lannovo_recovery_layout;
      CardView mfaLannovoRecoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (mfaLannovoRecoveryLayout == null) {
        break missingId;
      }

      id = R.id.lannovo_recovery_layout;
      CardView lannovoRecoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (lannovoRecoveryLayout == null) {
        break missingId;
      }

      id = R.id.primary_device_info_layout;
      LinearLayout primaryDeviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryDeviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.primary_device_mode;
      AppCompatTextView primaryDeviceMode = ViewBindings.findChildViewById(rootView, id);
      if (primaryDeviceMode == null) {
        break missingId;
      }

      id = R.id.primary_device_name;
      AppCompatTextView primaryDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (primaryDeviceName == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The root is cast here, not earlier, so a
      // root-type mismatch is only seen once every child was found.
      return new ActivitySetupSecondaryBinding((RelativeLayout) rootView, closeIcon, infoIcon,
          makeAsPrimary, makeAsSecondary, makePrimaryInfo, makeSecInfo, mfaLannovoRecoveryLayout,
          lannovoRecoveryLayout, primaryDeviceInfoLayout, primaryDeviceMode, primaryDeviceName,
          title1, title2, title3);
    }
    // If title2 were the first missing view, title1 and all earlier lookups would have passed, and
    // the message would end with the name of the title2 id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
