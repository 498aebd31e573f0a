/*
 * Gathers header and action views from several screens into one binding, with layoutType deciding
 * which class getRoot casts the root to. bind walks a chain of required lookups and throws as soon
 * as one is missing. inflateDiyTour and inflateBackupCode inflate existing bindings and copy their
 * fields across. Fields are typed View or Object so each constructor can store different classes,
 * and the type 1 constructor stores arguments in fields of other names, so a field's content
 * depends on which path built the object.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.zoho.accounts.lannovo.databinding.ActivityBackupCodeBinding;
import com.zoho.accounts.lannovo.databinding.ActivityDiyTourBinding;

public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
  public final int layoutType;
  public final ViewGroup rootView;


  public final View headerView;

  public final Object actionA;

  public final View titleView;

  public final Object actionB;

  public final Object iconView;

  public HeaderBinding(ViewGroup rootView, View headerView, Object actionA, View titleView,
      View actionB, Object iconView, int layoutType) {
    this.layoutType=layoutType;this.rootView = rootView;
    this.headerView = headerView;
    this.actionA = actionA;
    this.titleView = titleView;
    this.actionB = actionB;
    this.iconView = iconView;
  }

  public static HeaderBinding bind(View root) {
    // id always holds the id of the lookup being attempted, so a failed lookup can be named by the
    // throw below. For example, if 2131362091 is found but 2131362386 is not, id is 2131362386
    // when the chain falls through.
    int id = 2131362091;
    AppCompatButton headerView = (AppCompatButton) ViewBindings.findChildViewById(root, 2131362091);
    if (headerView != null) {
      id = 2131362386;
      AppCompatTextView actionA = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362386);
      if (actionA != null) {
        id = 2131362908;
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362908);
        if (titleView != null) {
          id = 2131363058;
          AppCompatButton actionB = (AppCompatButton) ViewBindings.findChildViewById(root, 2131363058);
          if (actionB != null) {
            id = 2131363239;
            // Only the presence of this RelativeLayout is checked; the view itself is not passed
            // to the constructor.
            if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131363239) != null) {
              id = 2131363242;
              AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131363242);
              if (iconView != null) {
                // The root must be a RelativeLayout or this cast throws ClassCastException; type 4
                // makes getRoot cast it the same way.
                return new HeaderBinding((RelativeLayout) root, headerView, actionA, titleView, actionB, iconView, 4);
              }
            }
          }
        }
      }
    }

    // getResourceName throws Resources.NotFoundException for an id the resources do not know; in
    // that case that exception is raised instead of the one below.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // Types 0, 1 and 4 cast to RelativeLayout, 3 to ConstraintLayout and 2 to CoordinatorLayout.
    // Every other value, including the 5 set by the FrameLayout constructor, casts to FrameLayout,
    // and a root of another class throws ClassCastException.
    switch (layoutType) {
      case 1:
        return (RelativeLayout) rootView;
      case 4:
        return (RelativeLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      case 2:
        return (CoordinatorLayout) rootView;
      case 0:
        return (RelativeLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  /**
   * Fixes layoutType to 5, so getRoot uses its FrameLayout default; actionB here holds another
   * HeaderBinding rather than a view.
   */
  public HeaderBinding(FrameLayout rootView, AppCompatButton actionA, HeaderBinding actionB,
      AppCompatButton iconView, RecyclerView headerView, LinearLayout titleView) {
    layoutType=5;this.rootView = rootView;
    this.actionA = actionA;
    this.actionB = actionB;
    this.iconView = iconView;
    this.headerView = headerView;
    this.titleView = titleView;
  }

  /**
   * Arguments land in fields of other names: actionA goes to headerView, actionB to actionA,
   * titleView to actionB and headerView to titleView. So after inflateDiyTour, headerView is the
   * close icon and actionB the pager.
   */
  public HeaderBinding(RelativeLayout rootView, ImageView actionA, MaterialButton actionB,
      ViewPager titleView, LinearLayout headerView, AppCompatTextView iconView) {
    layoutType=1;this.rootView = rootView;
    this.headerView = actionA;
    this.actionA = actionB;
    this.actionB = titleView;
    this.titleView = headerView;
    this.iconView = iconView;
  }

  /**
   * The DIY tour screen (activity_diy_tour, type 1): the close icon, the continue button, the
   * pager, the dots row and the title.
   */
  public static HeaderBinding inflateDiyTour(LayoutInflater inflater) {
    ActivityDiyTourBinding diy = ActivityDiyTourBinding.inflate(inflater);
    return new HeaderBinding(diy.getRoot(), diy.closeIcon, diy.diyEnableNow, diy.diyViewpager,
        diy.layoutDots, diy.whatsNewTitle);
  }

  /**
   * The backup code screen (activity_backup_code, type 0): the code list, the share button, the
   * message shown when no codes came, the codes' view and the header (bindHeader on title_layout).
   */
  public static HeaderBinding inflateBackupCode(LayoutInflater inflater) {
    ActivityBackupCodeBinding backup = ActivityBackupCodeBinding.inflate(inflater);
    // Goes through the general constructor with type 0, so getRoot casts this screen's root to
    // RelativeLayout. iconView holds the MultiLayoutBinding returned by bindHeader, not a view.
    return new HeaderBinding(backup.getRoot(), backup.backupCodeList, backup.btnShare,
        backup.errorMassageLayout, backup.mainView,
        MultiLayoutBinding.bindHeader(backup.titleLayout.getRoot()), 0);
  }
}
