/*
 * Holds typed references to the views of the DIY tour layout: close and minimize icons, a
 * ViewPager with a dots container, a title, and a bottom area with an enable button. Both inflate
 * overloads pass the inflated root to bind. Bind looks up nine required children by id in a fixed
 * order and throws a NullPointerException naming the first one absent. The root must be a
 * RelativeLayout; it is stored privately and returned by getRoot, while the children are public
 * final fields set once.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.R;

/**
 * Constructed only by bind, because the constructor is private, so every instance has all nine
 * child views present.
 */
public final class ActivityDiyTourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout diyBottomLayout;

  @NonNull
  public final MaterialButton diyEnableNow;

  @NonNull
  public final RelativeLayout diyLayout;

  @NonNull
  public final ViewPager diyViewpager;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final ImageView minimizeIcon;

  @NonNull
  public final RelativeLayout topIllustrationBox;

  @NonNull
  public final AppCompatTextView whatsNewTitle;

  private ActivityDiyTourBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout diyBottomLayout, @NonNull MaterialButton diyEnableNow,
      @NonNull RelativeLayout diyLayout, @NonNull ViewPager diyViewpager,
      @NonNull LinearLayout layoutDots, @NonNull ImageView minimizeIcon,
      @NonNull RelativeLayout topIllustrationBox, @NonNull AppCompatTextView whatsNewTitle) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.diyBottomLayout = diyBottomLayout;
    this.diyEnableNow = diyEnableNow;
    this.diyLayout = diyLayout;
    this.diyViewpager = diyViewpager;
    this.layoutDots = layoutDots;
    this.minimizeIcon = minimizeIcon;
    this.topIllustrationBox = topIllustrationBox;
    this.whatsNewTitle = whatsNewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiyTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs. The parent, if
    // any, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_diy_tour, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyTourBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The order of checks sets which id is reported. With both minimizeIcon and whatsNewTitle
    // missing, the checks stop at minimizeIcon first.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.diy_bottom_layout;
      RelativeLayout diyBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (diyBottomLayout == null) {
        break missingId;
      }

      id = R.id.diyEnableNow;
      MaterialButton diyEnableNow = ViewBindings.findChildViewById(rootView, id);
      if (diyEnableNow == null) {
        break missingId;
      }

      id = R.id.diy_layout;
      RelativeLayout diyLayout = ViewBindings.findChildViewById(rootView, id);
      if (diyLayout == null) {
        break missingId;
      }

      id = R.id.diy_viewpager;
      ViewPager diyViewpager = ViewBindings.findChildViewById(rootView, id);
      if (diyViewpager == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.minimizeIcon;
      ImageView minimizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (minimizeIcon == null) {
        break missingId;
      }

      id = R.id.top_illustration_box;
      RelativeLayout topIllustrationBox = ViewBindings.findChildViewById(rootView, id);
      if (topIllustrationBox == null) {
        break missingId;
      }

      id = R.id.whatsNewTitle;
      AppCompatTextView whatsNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so the missing-view error takes
      // precedence over a ClassCastException.
      return new ActivityDiyTourBinding((RelativeLayout) rootView, closeIcon, diyBottomLayout,
          diyEnableNow, diyLayout, diyViewpager, layoutDots, minimizeIcon, topIllustrationBox,
          whatsNewTitle);
    }
    // This line is reached only through a break, with id holding the failed lookup's id, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
