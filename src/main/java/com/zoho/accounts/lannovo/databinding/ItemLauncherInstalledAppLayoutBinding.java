/*
 * Holds typed references to an image view, a text view and an inner LinearLayout inside one
 * inflated layout whose root is a RelativeLayout. Both inflate overloads hand the new tree to
 * bind, and bind can also wrap a tree built elsewhere. bind resolves each child id in a fixed
 * order and builds the holder only when all three are found; otherwise it throws, naming the first
 * id that failed.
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

public final class ItemLauncherInstalledAppLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appImage;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final LinearLayout installedLayout;

  private ItemLauncherInstalledAppLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appImage, @NonNull AppCompatTextView appName,
      @NonNull LinearLayout installedLayout) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.appName = appName;
    this.installedLayout = installedLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLauncherInstalledAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLauncherInstalledAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false, so the inflater can build layout params
    // from it without adding the view. Attaching is done separately below, which means parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_launcher_installed_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLauncherInstalledAppLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_image;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment instead of yielding null.
      AppCompatImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.app_name;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.installed_layout;
      LinearLayout installedLayout = ViewBindings.findChildViewById(rootView, id);
      if (installedLayout == null) {
        break missingId;
      }

      return new ItemLauncherInstalledAppLayoutBinding((RelativeLayout) rootView, appImage, appName,
          installedLayout);
    }
    // If app_image is present but app_name is not, id still holds R.id.app_name, so the message
    // ends in ":id/app_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
