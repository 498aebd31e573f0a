/*
 * Inflates or wraps the fragment_dialog_notification layout and holds typed references to its
 * LinearLayout root, an image view, a RecyclerView and two container layouts. bind resolves all
 * four children before building the binding, so callers get either a fully populated instance or
 * an exception naming the first missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class FragmentDialogNotificationBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView authIllustration;

  @NonNull
  public final LinearLayout noNotificationLayout;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final RelativeLayout notificationListLayout;

  private FragmentDialogNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView authIllustration,
      @NonNull LinearLayout noNotificationLayout, @NonNull RecyclerView notificationList,
      @NonNull RelativeLayout notificationListLayout) {
    this.rootView = rootView;
    this.authIllustration = authIllustration;
    this.noNotificationLayout = noNotificationLayout;
    this.notificationList = notificationList;
    this.notificationListLayout = notificationListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and inflated without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment, if requested, happens on the next line,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first absent id; each searches the descendants
      // of rootView, not rootView itself.
      id = R.id.auth_illustration;
      AppCompatImageView authIllustration = ViewBindings.findChildViewById(rootView, id);
      if (authIllustration == null) {
        break missingId;
      }

      id = R.id.no_notification_layout;
      LinearLayout noNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_list;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.notification_list_layout;
      RelativeLayout notificationListLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationListLayout == null) {
        break missingId;
      }

      // The root is cast directly; a root that is not a LinearLayout throws ClassCastException
      // here even after every lookup has succeeded.
      return new FragmentDialogNotificationBinding((LinearLayout) rootView, authIllustration,
          noNotificationLayout, notificationList, notificationListLayout);
    }
    // Example: a layout missing both notification_list and notification_list_layout reports only
    // notification_list, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
