/*
 * Gives typed access to the views of the activity_tpa_settings layout: two switches, the text that
 * labels and describes each one, and the layouts that hold them. inflate inflates the layout and
 * hands the root to bind. bind checks each required id in turn and either returns a populated
 * binding or throws on the first view it cannot find. The root must be a RelativeLayout, which
 * also serves as rootLayout. The header comes back as a nested CommonHeaderBinding rather than a
 * plain view.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ActivityTpaSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout enableTpaLayout;

  @NonNull
  public final LinearLayout enableTpaSubLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Built by passing the title_layout view to CommonHeaderBinding.bind, so callers reach the
   * header's own views through this object.
   */
  @NonNull
  public final CommonHeaderBinding titleLayout;

  @NonNull
  public final AppCompatTextView tpaEnable;

  @NonNull
  public final AppCompatTextView tpaEnableDesc;

  /**
   * Held as SwitchCompat, the exact type bind looked up. A view with this id but a different class
   * would make the assignment in bind fail with a ClassCastException rather than return null.
   */
  @NonNull
  public final SwitchCompat tpaEnableToggle;

  @NonNull
  public final AppCompatTextView tpaSyncEnable;

  @NonNull
  public final AppCompatTextView tpaSyncEnableDesc;

  @NonNull
  public final LinearLayout tpaSyncEnableLayout;

  @NonNull
  public final SwitchCompat tpaSyncEnableToggle;

  private ActivityTpaSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout enableTpaLayout, @NonNull LinearLayout enableTpaSubLayout,
      @NonNull RelativeLayout rootLayout, @NonNull CommonHeaderBinding titleLayout,
      @NonNull AppCompatTextView tpaEnable, @NonNull AppCompatTextView tpaEnableDesc,
      @NonNull SwitchCompat tpaEnableToggle, @NonNull AppCompatTextView tpaSyncEnable,
      @NonNull AppCompatTextView tpaSyncEnableDesc, @NonNull LinearLayout tpaSyncEnableLayout,
      @NonNull SwitchCompat tpaSyncEnableToggle) {
    this.rootView = rootView;
    this.enableTpaLayout = enableTpaLayout;
    this.enableTpaSubLayout = enableTpaSubLayout;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.tpaEnable = tpaEnable;
    this.tpaEnableDesc = tpaEnableDesc;
    this.tpaEnableToggle = tpaEnableToggle;
    this.tpaSyncEnable = tpaSyncEnable;
    this.tpaSyncEnableDesc = tpaSyncEnableDesc;
    this.tpaSyncEnableLayout = tpaSyncEnableLayout;
    this.tpaSyncEnableToggle = tpaSyncEnableToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent layout params and is left unattached for
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root, which bind
    // requires. When attaching is requested it is done by addView, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_tpa_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpaSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from any check skips the return and jumps to the throw, with id set to the view that
    // failed. The order of checks decides which id is named when several are absent. For example,
    // with both tpa_enable and tpa_sync_enable_toggle missing, tpa_enable is reported.
    missingId: {
      id = R.id.enable_tpa_layout;
      LinearLayout enableTpaLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableTpaLayout == null) {
        break missingId;
      }

      id = R.id.enable_tpa_sub_layout;
      LinearLayout enableTpaSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableTpaSubLayout == null) {
        break missingId;
      }

      // This comes from the root view itself, not from a search among its children, so no id check
      // applies to it.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs only once the header view is known to be non-null, and anything it
      // throws passes straight through.
      CommonHeaderBinding binding_titleLayout = CommonHeaderBinding.bind(titleLayout);

      id = R.id.tpa_enable;
      AppCompatTextView tpaEnable = ViewBindings.findChildViewById(rootView, id);
      if (tpaEnable == null) {
        break missingId;
      }

      id = R.id.tpa_enable_desc;
      AppCompatTextView tpaEnableDesc = ViewBindings.findChildViewById(rootView, id);
      if (tpaEnableDesc == null) {
        break missingId;
      }

      id = R.id.tpa_enable_toggle;
      SwitchCompat tpaEnableToggle = ViewBindings.findChildViewById(rootView, id);
      if (tpaEnableToggle == null) {
        break missingId;
      }

      id = R.id.tpa_sync_enable;
      AppCompatTextView tpaSyncEnable = ViewBindings.findChildViewById(rootView, id);
      if (tpaSyncEnable == null) {
        break missingId;
      }

      id = R.id.tpa_sync_enable_desc;
      AppCompatTextView tpaSyncEnableDesc = ViewBindings.findChildViewById(rootView, id);
      if (tpaSyncEnableDesc == null) {
        break missingId;
      }

      id = R.id.tpa_sync_enable_layout;
      LinearLayout tpaSyncEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpaSyncEnableLayout == null) {
        break missingId;
      }

      id = R.id.tpa_sync_enable_toggle;
      SwitchCompat tpaSyncEnableToggle = ViewBindings.findChildViewById(rootView, id);
      if (tpaSyncEnableToggle == null) {
        break missingId;
      }

      // Passes the same root object both as the private root and as rootLayout.
      return new ActivityTpaSettingsBinding((RelativeLayout) rootView, enableTpaLayout,
          enableTpaSubLayout, rootLayout, binding_titleLayout, tpaEnable, tpaEnableDesc,
          tpaEnableToggle, tpaSyncEnable, tpaSyncEnableDesc, tpaSyncEnableLayout,
          tpaSyncEnableToggle);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
