/*
 * Gives typed access to the fragment_loader layout, whose root is a LinearLayout, and to its
 * background RelativeLayout, a plain View, a FrameLayout, a ViewFlipper and two
 * AppCompatTextViews. inflate creates the tree and passes its root to bind, which looks up the six
 * views in order and returns an instance only when all are present, otherwise throwing with the
 * first missing id's name. getRoot is typed as LinearLayout to match that root.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

public final class FragmentLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout animBg;

  /**
   * Typed as a plain View, so bind accepts any view type carrying the circle id.
   */
  @NonNull
  public final View circle;

  @NonNull
  public final FrameLayout circleLayout;

  @NonNull
  public final ViewFlipper flipperid;

  @NonNull
  public final AppCompatTextView successUserMsg;

  @NonNull
  public final AppCompatTextView successUserMsgTitle;

  private FragmentLoaderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout animBg,
      @NonNull View circle, @NonNull FrameLayout circleLayout, @NonNull ViewFlipper flipperid,
      @NonNull AppCompatTextView successUserMsg,
      @NonNull AppCompatTextView successUserMsgTitle) {
    this.rootView = rootView;
    this.animBg = animBg;
    this.circle = circle;
    this.circleLayout = circleLayout;
    this.flipperid = flipperid;
    this.successUserMsg = successUserMsg;
    this.successUserMsgTitle = successUserMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent set the layout params while attaching stays under
    // attachToParent's control, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A missing view exits this block before the return; if flipperid were absent, three lookups
    // succeed, the fourth fails and id still equals R.id.flipperid.
    missingId: {
      id = R.id.anim_bg;
      RelativeLayout animBg = ViewBindings.findChildViewById(rootView, id);
      if (animBg == null) {
        break missingId;
      }

      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.circle_layout;
      FrameLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.flipperid;
      ViewFlipper flipperid = ViewBindings.findChildViewById(rootView, id);
      if (flipperid == null) {
        break missingId;
      }

      id = R.id.success_user_msg;
      AppCompatTextView successUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (successUserMsg == null) {
        break missingId;
      }

      id = R.id.success_user_msg_title;
      AppCompatTextView successUserMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (successUserMsgTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; the six children are already known
      // non-null.
      return new FragmentLoaderBinding((LinearLayout) rootView, animBg, circle, circleLayout,
          flipperid, successUserMsg, successUserMsgTitle);
    }
    // The numeric id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
