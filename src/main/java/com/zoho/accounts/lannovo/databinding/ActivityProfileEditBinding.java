/*
 * Gives typed access to the views of the activity_profile_edit layout through twelve public fields
 * plus the private root. Both inflate overloads inflate the layout and hand its root to bind. bind
 * checks eleven ids one after another and calls the private constructor only when all of them are
 * found. rootLayout is not looked up: it is the root view cast to LinearLayout, so it is the same
 * object that getRoot returns. A missing child makes bind throw a NullPointerException naming that
 * child's resource, so no partly filled binding ever escapes.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView country;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatEditText fullName;

  @NonNull
  public final AppCompatTextView gender;

  @NonNull
  public final AppCompatTextView language;

  @NonNull
  public final AppCompatEditText nikeName;

  @NonNull
  public final AppCompatImageView profileImage;

  /**
   * Holds the same object as rootView; bind checks no id for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView saveProfile;

  @NonNull
  public final AppCompatTextView timezone;

  @NonNull
  public final AppCompatImageView upButton;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Private, so instances come only from bind, after all eleven lookups have succeeded.
   */
  private ActivityProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView country, @NonNull AppCompatTextView email,
      @NonNull AppCompatEditText fullName, @NonNull AppCompatTextView gender,
      @NonNull AppCompatTextView language, @NonNull AppCompatEditText nikeName,
      @NonNull AppCompatImageView profileImage, @NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView saveProfile, @NonNull AppCompatTextView timezone,
      @NonNull AppCompatImageView upButton, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.country = country;
    this.email = email;
    this.fullName = fullName;
    this.gender = gender;
    this.language = language;
    this.nikeName = nikeName;
    this.profileImage = profileImage;
    this.rootLayout = rootLayout;
    this.saveProfile = saveProfile;
    this.timezone = timezone;
    this.upButton = upButton;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach set to false, the inflater uses parent only to build the
    // root's layout params; attaching is a separate step below.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since parent.addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step first stores the id it is about to look up, so that a break leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.country;
      AppCompatTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fullName;
      AppCompatEditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.gender;
      AppCompatTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.language;
      AppCompatTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.nikeName;
      AppCompatEditText nikeName = ViewBindings.findChildViewById(rootView, id);
      if (nikeName == null) {
        break missingId;
      }

      id = R.id.profile_image;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // This cast runs between lookups. If the seven children above are all present but rootView
      // is not a LinearLayout, a ClassCastException is thrown before save_profile is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.save_profile;
      AppCompatTextView saveProfile = ViewBindings.findChildViewById(rootView, id);
      if (saveProfile == null) {
        break missingId;
      }

      id = R.id.timezone;
      AppCompatTextView timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
        break missingId;
      }

      id = R.id.up_button;
      AppCompatImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Every local passed here is non-null, because each lookup above breaks out on null before
      // reaching this line.
      return new ActivityProfileEditBinding((LinearLayout) rootView, country, email, fullName,
          gender, language, nikeName, profileImage, rootLayout, saveProfile, timezone, upButton,
          userName);
    }
    // Example: if email is missing, id was last set to R.id.email when the break happened, so the
    // message ends with that resource's name, and the country view already found is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    // The label missingId and this String share a name without clashing, because Java keeps
    // statement labels in a separate namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
