/*
 * Wraps an inflated code_verification tree so callers reach its code boxes and error text through
 * typed fields instead of repeated id lookups. The inflate overloads create the layout and pass
 * its root to bind. bind searches the tree once, then either returns a holder of all six views or
 * throws. The fields are final, and getRoot gives back the same RelativeLayout that bind received.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.accounts.lannovo.R;

/**
 * View binding of code_verification's code entry: the five one-character boxes and the error text.
 */
public final class CodeVerificationBinding implements ViewBinding {
  /**
   * Root of the bound tree, as received by bind. The constructor stores it after bind's cast, so
   * it is always a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final TextView errorMessage;

  private CodeVerificationBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4, @NonNull EditText editText5, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind must search. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.code_verification, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id; the first one missing is reported by name.
   */
  @NonNull
  public static CodeVerificationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump straight to the error path below, while the
    // success path returns from inside it.
    missingId: {
      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.editText5;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // passed in is not a RelativeLayout.
      return new CodeVerificationBinding((RelativeLayout) rootView, editText1, editText2, editText3, editText4, editText5, errorMessage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
