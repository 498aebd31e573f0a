/*
 * Collects a list, a secondary view and a search or navigation view from several layouts into one
 * binding, with layoutType choosing the class getRoot casts the root to. Both inflate methods
 * inflate a layout and look up each required child in order with ViewBindings.findChildViewById.
 * They throw a NullPointerException naming the first missing id. Constructors accept different
 * widget classes for the same fields, so what listView, emptyView and searchView hold depends on
 * the path that built the object.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.R;

public final class ListSearchBinding implements androidx.viewbinding.ViewBinding {
  public final int layoutType;
  public final ViewGroup rootView;


  public final View listView;

  public final Object emptyView;

  public final View searchView;

  public ListSearchBinding(ViewGroup rootView, RecyclerView listView, View emptyView,
      View searchView, int layoutType) {
    this.layoutType=layoutType;this.rootView = rootView;
    this.listView = listView;
    this.emptyView = emptyView;
    this.searchView = searchView;
  }

  public static ListSearchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflates without attaching; parent is still passed so the inflater can resolve the root's
    // layout parameters from it.
    View root = inflater.inflate(2131558862, parent, false);
    // id tracks the current lookup so the throw can name the missing view; if the RecyclerView is
    // found but 2131363365 is not, the message names 2131363365.
    int id = 2131362401;
    RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, 2131362401);
    if (listView != null) {
      // This cast runs only after the first child is found and throws ClassCastException if the
      // root is not a LinearLayout; type 4 below makes getRoot cast to LinearLayout again.
      LinearLayout rootLayout = (LinearLayout) root;
      id = 2131363365;
      LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(root, 2131363365);
      if (emptyView != null) {
        id = 2131363370;
        SearchView searchView = (SearchView) ViewBindings.findChildViewById(root, 2131363370);
        if (searchView != null) {
          // Overload resolution picks the constructor whose second parameter is RecyclerView, as
          // it is more specific than the Object one. The RecyclerView therefore goes to listView,
          // the LinearLayout to emptyView and the SearchView to searchView.
          return new ListSearchBinding(rootLayout, listView, emptyView, searchView, 4);
        }
      }
    }

    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The account list sheet (bottom_sheet_fragment_account_list): the manage link is emptyView, the
   * up button searchView and the account rows listView.
   */
  public static ListSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, LayoutInflater returns parent instead of the
    // inflated root, so the lookups and the RelativeLayout cast below then apply to parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_account_list, parent, attachToParent);
    int id = R.id.manage_account;
    AppCompatTextView manageAccount = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
    if (manageAccount != null) {
      id = R.id.manage_account_layout;
      RelativeLayout manageAccountLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      // manage_account_layout must exist for binding to succeed, although the constructor it is
      // passed to does not keep it in a field.
      if (manageAccountLayout != null) {
        id = R.id.menu_list;
        RecyclerView menuList = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (menuList != null) {
          id = R.id.up_button;
          AppCompatImageView upButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
          if (upButton != null) {
            // Builds a type 3 binding, which getRoot casts to RelativeLayout, matching the cast
            // here.
            return new ListSearchBinding((RelativeLayout) root, manageAccount, manageAccountLayout, menuList, upButton);
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // Types 1 and 2 cast to ConstraintLayout, 3 and 5 to RelativeLayout and 0 to FrameLayout.
    // Types 4, 6 and any other value, including the 7 of the LinearLayout constructor, cast to
    // LinearLayout.
    switch (layoutType) {
      case 1:
        return (ConstraintLayout) rootView;
      case 3:
        return (RelativeLayout) rootView;
      case 4:
        return (LinearLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 0:
        return (FrameLayout) rootView;
      case 5:
        return (RelativeLayout) rootView;
      case 6:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Fixes layoutType to 7, which falls to getRoot's LinearLayout default; here listView holds an
   * ImageView and emptyView a text field.
   */
  public ListSearchBinding(LinearLayout rootView, AppCompatImageView searchView,
      TextInputEditText emptyView, ImageView listView) {
    layoutType=7;this.rootView = rootView;
    this.searchView = searchView;
    this.emptyView = emptyView;
    this.listView = listView;
  }

  public ListSearchBinding(RelativeLayout rootView, AppCompatTextView emptyView,
      RelativeLayout container, RecyclerView listView, AppCompatImageView searchView) {
    layoutType=3;this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.searchView = searchView;
  }

  /**
   * Unlike the constructor of the same arity above, this one takes emptyView second and listView
   * third, and accepts any View for the list. Argument order alone decides which field each view
   * reaches.
   */
  public ListSearchBinding(ViewGroup rootView, Object emptyView, View listView, View searchView,
      int layoutType) {
    this.layoutType=layoutType;this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.searchView = searchView;
  }
}
