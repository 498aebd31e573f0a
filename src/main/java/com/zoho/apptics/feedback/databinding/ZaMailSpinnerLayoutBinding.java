/*
 * Wraps the inflated spinner-row layout, whose root is itself the text view, so callers get the
 * row and its text in one typed object. inflate builds the view and hands it to bind, which does
 * the cast.
 */
package com.zoho.apptics.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.apptics.feedback.R;

/**
 * View binding of za_mail_spinner_layout, one row of the feedback screen's account spinner: a
 * single text view.
 */
public final class ZaMailSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ZaMailSpinnerLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZaMailSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so parent still supplies
    // the layout params; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.za_mail_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZaMailSpinnerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast succeeds only while the layout's root element is a TextView; any other root fails
    // here with a ClassCastException.
    return new ZaMailSpinnerLayoutBinding((TextView) rootView);
  }
}
