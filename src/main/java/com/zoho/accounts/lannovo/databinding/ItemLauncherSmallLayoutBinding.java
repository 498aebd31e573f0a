/*
 * Holds typed references to two text views, two image views, a LinearLayout and a nested
 * RelativeLayout inside one inflated layout whose root is also a RelativeLayout. Both inflate
 * overloads pass the new tree to bind, which can also wrap a tree built elsewhere. bind looks up
 * six ids in a fixed order and throws with the resource name of the first one missing; otherwise
 * it stores all references once through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ItemLauncherSmallLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appDescription;

  @NonNull
  public final LinearLayout appInfo;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final RelativeLayout bigLayout;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final AppCompatImageView smallAppImage;

  private ItemLauncherSmallLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView appDescription, @NonNull LinearLayout appInfo,
      @NonNull AppCompatTextView appName, @NonNull RelativeLayout bigLayout,
      @NonNull AppCompatImageView illustration, @NonNull AppCompatImageView smallAppImage) {
    this.rootView = rootView;
    this.appDescription = appDescription;
    this.appInfo = appInfo;
    this.appName = appName;
    this.bigLayout = bigLayout;
    this.illustration = illustration;
    this.smallAppImage = smallAppImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLauncherSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for the root, so its layout_
    // attributes are not applied and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLauncherSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params. The explicit addView
    // below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_launcher_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLauncherSmallLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order of these checks fixes which id is reported: with both app_info and illustration
      // absent, the block breaks at app_info and illustration is never looked up.
      id = R.id.app_description;
      AppCompatTextView appDescription = ViewBindings.findChildViewById(rootView, id);
      if (appDescription == null) {
        break missingId;
      }

      id = R.id.app_info;
      LinearLayout appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.app_name;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.big_layout;
      RelativeLayout bigLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigLayout == null) {
        break missingId;
      }

      id = R.id.illustration;
      AppCompatImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.small_app_image;
      AppCompatImageView smallAppImage = ViewBindings.findChildViewById(rootView, id);
      if (smallAppImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type passes all six lookups and then fails
      // here with ClassCastException rather than the missing-view message.
      return new ItemLauncherSmallLayoutBinding((RelativeLayout) rootView, appDescription, appInfo,
          appName, bigLayout, illustration, smallAppImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
