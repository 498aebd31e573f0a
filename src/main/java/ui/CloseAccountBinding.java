/*
 * View binding for the f2a_dialog layout, whose root is a LinearLayout holding two buttons.
 * inflate builds the view tree without attaching it, adds it to parent only when asked, then
 * passes it to bind. bind finds each button by id, and if a lookup fails it throws with that id's
 * resource name; otherwise the binding just holds the three references.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.accounts.lannovo.R;

/**
 * View binding of f2a_dialog, the close-account prompt: its positive and negative buttons.
 */
public final class CloseAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTfaPositive;

  @NonNull
  public final Button btnTfaNegative;

  private CloseAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnTfaPositive, @NonNull Button btnTfaNegative) {
    this.rootView = rootView;
    this.btnTfaPositive = btnTfaPositive;
    this.btnTfaNegative = btnTfaNegative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the layout's own root rather than parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.f2a_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id; the first one missing is reported by name.
   */
  @NonNull
  public static CloseAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id whose view was not
    // found. The positive button is checked first.
    missingId: {
      id = R.id.btn_tfa_positive;
      Button btnTfaPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnTfaPositive == null) {
        break missingId;
      }

      id = R.id.btn_tfa_negative;
      Button btnTfaNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnTfaNegative == null) {
        break missingId;
      }

      // The cast assumes the root is the layout's LinearLayout; any other root type throws
      // ClassCastException.
      return new CloseAccountBinding((LinearLayout) rootView, btnTfaPositive, btnTfaNegative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
