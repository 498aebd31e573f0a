/*
 * Binds the large launcher item layout to typed fields for an app name, a long description, an app
 * image, an illustration, and an inner layout. The inflate overloads build the RelativeLayout row
 * and pass it to bind. bind finds all five children in a fixed order and throws with the first
 * missing ID. The binding then holds those views for the caller.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ItemLauncherBigLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appDescriptionBig;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatImageView bigAppImage;

  @NonNull
  public final RelativeLayout bigLayout;

  @NonNull
  public final AppCompatImageView illustration;

  private ItemLauncherBigLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView appDescriptionBig, @NonNull AppCompatTextView appName,
      @NonNull AppCompatImageView bigAppImage, @NonNull RelativeLayout bigLayout,
      @NonNull AppCompatImageView illustration) {
    this.rootView = rootView;
    this.appDescriptionBig = appDescriptionBig;
    this.appName = appName;
    this.bigAppImage = bigAppImage;
    this.bigLayout = bigLayout;
    this.illustration = illustration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLauncherBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLauncherBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the row root. addView attaches it only
    // if asked.
    View root = inflater.inflate(R.layout.item_launcher_big_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLauncherBigLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.app_description_big;
      // The result is cast to AppCompatTextView on assignment, so a view of another class with
      // this ID throws ClassCastException rather than being reported as missing.
      AppCompatTextView appDescriptionBig = ViewBindings.findChildViewById(rootView, id);
      if (appDescriptionBig == null) {
        break missingId;
      }

      id = R.id.app_name;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.big_app_image;
      AppCompatImageView bigAppImage = ViewBindings.findChildViewById(rootView, id);
      if (bigAppImage == null) {
        break missingId;
      }

      // Unlike the files where the root doubles as a field, big_layout is found by lookup. It must
      // therefore be a RelativeLayout nested below the root, a separate view from getRoot.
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

      return new ItemLauncherBigLayoutBinding((RelativeLayout) rootView, appDescriptionBig, appName,
          bigAppImage, bigLayout, illustration);
    }
    // For example, if app_description_big, app_name and big_app_image are all present but
    // big_layout is not, the message names big_layout and illustration is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
