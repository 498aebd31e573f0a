/*
 * Binds the five button views of the activity_test layout, whose root is a LinearLayout, to typed
 * final fields. inflate creates the layout and passes its root to bind. bind looks up each button
 * by id and throws with the first missing id's name if one is absent.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * Every instance comes from bind, so all five button fields are non-null once one exists.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton notification1;

  @NonNull
  public final AppCompatButton notification2;

  @NonNull
  public final AppCompatButton notification3;

  @NonNull
  public final AppCompatButton popup1;

  @NonNull
  public final AppCompatButton popup2;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton notification1,
      @NonNull AppCompatButton notification2, @NonNull AppCompatButton notification3,
      @NonNull AppCompatButton popup1, @NonNull AppCompatButton popup2) {
    this.rootView = rootView;
    this.notification1 = notification1;
    this.notification2 = notification2;
    this.notification3 = notification3;
    this.popup1 = popup1;
    this.popup2 = popup2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached, with no parent.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the latest lookup's id, which the code after the block turns into the error
    // message.
    missingId: {
      id = R.id.notification_1;
      AppCompatButton notification1 = ViewBindings.findChildViewById(rootView, id);
      if (notification1 == null) {
        break missingId;
      }

      id = R.id.notification_2;
      AppCompatButton notification2 = ViewBindings.findChildViewById(rootView, id);
      if (notification2 == null) {
        break missingId;
      }

      id = R.id.notification_3;
      AppCompatButton notification3 = ViewBindings.findChildViewById(rootView, id);
      if (notification3 == null) {
        break missingId;
      }

      id = R.id.popup_1;
      AppCompatButton popup1 = ViewBindings.findChildViewById(rootView, id);
      if (popup1 == null) {
        break missingId;
      }

      id = R.id.popup_2;
      AppCompatButton popup2 = ViewBindings.findChildViewById(rootView, id);
      if (popup2 == null) {
        break missingId;
      }

      // Reached only when all five buttons were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityTestBinding((LinearLayout) rootView, notification1, notification2,
          notification3, popup1, popup2);
    }
    // For example, a missing popup_1 leaves id at R.id.popup_1, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
