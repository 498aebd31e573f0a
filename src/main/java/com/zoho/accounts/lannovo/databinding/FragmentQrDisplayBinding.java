/*
 * Binds the views of the fragment_qr_display layout to typed fields: a close button, several text
 * views, an image view and the migrationQr RecyclerView. Inflation through either inflate overload
 * is followed by bind, and bind may also be given a root inflated elsewhere. Lookups run in a
 * fixed order from closeButton to verificationNumberInfo, and the first one that returns null
 * stops binding with a NullPointerException naming that id.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class FragmentQrDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Not a child view: bind sets it to the root, so it and rootView are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TextView migrationKey;

  @NonNull
  public final TextView migrationKeyTitle;

  @NonNull
  public final RecyclerView migrationQr;

  @NonNull
  public final TextView qrIndexInfo;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView verificationNumberInfo;

  /**
   * Private, so the only way to get an instance is bind, after every view has been found.
   */
  private FragmentQrDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout frameLayout,
      @NonNull TextView migrationKey, @NonNull TextView migrationKeyTitle,
      @NonNull RecyclerView migrationQr, @NonNull TextView qrIndexInfo,
      @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull ImageView verificationNumberInfo) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.frameLayout = frameLayout;
    this.migrationKey = migrationKey;
    this.migrationKeyTitle = migrationKeyTitle;
    this.migrationQr = migrationQr;
    this.qrIndexInfo = qrIndexInfo;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.verificationNumberInfo = verificationNumberInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params can be built from one, so the root's layout_ attributes
    // are left unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching. The attachToParent branch adds the
    // root itself, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_qr_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrDisplayBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when binding stops it holds the id that produced null.
    int id;
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches the descendants of rootView and gives null when none of them
      // has this id.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by id; a root of another type throws
      // ClassCastException here.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.migrationKey;
      TextView migrationKey = ViewBindings.findChildViewById(rootView, id);
      if (migrationKey == null) {
        break missingId;
      }

      id = R.id.migrationKeyTitle;
      TextView migrationKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (migrationKeyTitle == null) {
        break missingId;
      }

      id = R.id.migrationQr;
      RecyclerView migrationQr = ViewBindings.findChildViewById(rootView, id);
      if (migrationQr == null) {
        break missingId;
      }

      id = R.id.qrIndexInfo;
      TextView qrIndexInfo = ViewBindings.findChildViewById(rootView, id);
      if (qrIndexInfo == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.verificationNumberInfo;
      ImageView verificationNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (verificationNumberInfo == null) {
        break missingId;
      }

      return new FragmentQrDisplayBinding((ConstraintLayout) rootView, closeButton, frameLayout,
          migrationKey, migrationKeyTitle, migrationQr, qrIndexInfo, textView3, textView4,
          verificationNumberInfo);
    }
    // Example: if closeButton and migrationKey are found but migrationKeyTitle is not, the thrown
    // message names migrationKeyTitle's resource, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
