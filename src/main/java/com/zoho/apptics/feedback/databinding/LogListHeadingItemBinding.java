/*
 * Wraps a heading row of the logs/diagnostics list whose whole layout is a single TextView, so the
 * root and the log field are the same view object.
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
 * View binding of log_list_heading_item, a section heading of the logs/diagnostics list: the log text view, which is also the root.
 */
public final class LogListHeadingItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView log;

  private LogListHeadingItemBinding(@NonNull TextView rootView, @NonNull TextView log) {
    this.rootView = rootView;
    this.log = log;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogListHeadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout parameters. When
    // attachToParent is true the view is added here instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.log_list_heading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogListHeadingItemBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a Java caller from passing null, so this check throws early with the
    // argument named.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView log = (TextView) rootView;
    return new LogListHeadingItemBinding(log, log);
  }
}
