/*
 * Holds the views of several different screens in one binding type, with layoutType choosing what
 * getRoot returns. Each constructor takes a different set of widget classes but writes them into
 * the same seven fields, so what a field such as iconView holds depends on which constructor built
 * the object. Two constructors fix the type themselves (3 and 5) and two take it as an argument.
 * bind builds a type 1 binding with plain findViewById lookups.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import com.zoho.accounts.lannovo.R;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.v2.ui.vault.base.TextInputLayoutWithMultipleDrawables;

public final class EmptyStateBinding implements androidx.viewbinding.ViewBinding {
  public final int layoutType;
  public final ViewGroup rootView;


  /**
   * Typed as plain View so each constructor can store a different widget class here; callers must
   * cast back to the class the building constructor received.
   */
  public final View iconView;

  public final View imageView;

  public final View inputView;

  public final LinearLayout container;

  public final View editView;

  public final View extraView;

  public EmptyStateBinding(ViewGroup rootView, View iconView, ImageView imageView, View inputView,
      LinearLayout container, EditText editView, View extraView, int layoutType) {
    this.layoutType=layoutType;this.rootView = rootView;
    this.iconView = iconView;
    this.imageView = imageView;
    this.inputView = inputView;
    this.container = container;
    this.editView = editView;
    this.extraView = extraView;
  }

  @Override
  public final View getRoot() {
    // Types 1 and 3 cast rootView to ConstraintLayout and 0 to RelativeLayout, throwing
    // ClassCastException for any other root class. Types 2, 4 and every unlisted value, including
    // the 5 set by the text-input constructor, return container instead.
    switch (layoutType) {
      case 1:
        return (ConstraintLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      case 0:
        return (RelativeLayout) rootView;
      case 4:
        return container;
      case 2:
        return container;
      default:
        return container;
    }
  }

  /**
   * The layout type comes from the caller, so getRoot returns rootView or container depending on
   * the value passed; here editView holds a ViewFlipper and inputView a FrameLayout.
   */
  public EmptyStateBinding(LinearLayout container, ViewGroup rootView, View imageView,
      FrameLayout inputView, ViewFlipper editView, AppCompatTextView iconView,
      AppCompatTextView extraView, int layoutType) {
    this.layoutType=layoutType;this.container = container;
    this.rootView = rootView;
    this.imageView = imageView;
    this.inputView = inputView;
    this.editView = editView;
    this.iconView = iconView;
    this.extraView = extraView;
  }

  /**
   * Fixes layoutType to 3, so getRoot casts rootView to ConstraintLayout, matching this
   * parameter's class.
   */
  public EmptyStateBinding(ConstraintLayout rootView, ImageView iconView, ImageButton imageView,
      LinearLayout container, RecyclerView inputView, EditText editView, RecyclerView extraView) {
    layoutType=3;this.rootView = rootView;
    this.iconView = iconView;
    this.imageView = imageView;
    this.container = container;
    this.inputView = inputView;
    this.editView = editView;
    this.extraView = extraView;
  }

  /**
   * Fixes layoutType to 5, which getRoot does not list. getRoot therefore returns container rather
   * than the TextInputLayoutWithMultipleDrawables stored in rootView.
   */
  public EmptyStateBinding(LinearLayout container, AppCompatImageView imageView,
      TextInputLayoutWithMultipleDrawables rootView, TextInputEditText inputView, ImageView editView,
      AppCompatTextView iconView, ImageView extraView) {
    layoutType=5;this.container = container;
    this.imageView = imageView;
    this.rootView = rootView;
    this.inputView = inputView;
    this.editView = editView;
    this.iconView = iconView;
    this.extraView = extraView;
  }

  /**
   * The search screen (VaultListFragment, layout fragment_authenticator_search): iconView the
   * list, imageView the close button, inputView the clear button, container the no-results
   * view, editView the search field, extraView the translucent cover. Type 1: the root is the
   * ConstraintLayout.
   */
  public static EmptyStateBinding bind(View rootView) {
    // findViewById returns null for an id it cannot find, and nothing checks the results, so
    // absent views are stored as null. The casts fail only when a view exists with another class.
    return new EmptyStateBinding((ViewGroup) rootView,
        rootView.findViewById(R.id.authenticator_list),
        (ImageView) rootView.findViewById(R.id.close_button),
        rootView.findViewById(R.id.clear_txt),
        (LinearLayout) rootView.findViewById(R.id.no_results),
        (EditText) rootView.findViewById(R.id.search_bar),
        rootView.findViewById(R.id.translucence), 1);
  }
}
