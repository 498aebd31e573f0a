/*
 * Holds typed references to the walkthrough screen's views for the data-binding runtime. A
 * subclass resolves the views from the inflated layout and hands them to the one constructor,
 * which stores them in final fields, so the references never change after construction. The static
 * inflate goes through DataBindingUtil, which builds whichever subclass matches the layout
 * variant.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class PagerBinding extends ViewDataBinding {
   public final ComposeView composeView;
   public final MaterialButton nextButton;
   public final MaterialButton prevButton;
   public final ProgressBar progress;
   public final RelativeLayout rootLayout;
   public final MaterialButton secondaryButton;
   public final LinearLayout container;
   public final TextView titleText;
   public final ViewPager2 pager;
   public final MaterialButton primaryButton;
   public static final int initialFlags = 0;

   // The second button argument is accepted but not kept
   public PagerBinding(View root, ComposeView composeView, MaterialButton button, MaterialButton primaryButton, MaterialButton nextButton, LinearLayout container, MaterialButton prevButton, MaterialButton secondaryButton, ProgressBar progress, RelativeLayout rootLayout, TextView titleText, ViewPager2 pager) {
      // Passes no binding component and zero observed local fields, since the walkthrough layout
      // binds no data.
      super(null, root, 0);
      this.composeView = composeView;
      this.nextButton = nextButton;
      this.prevButton = prevButton;
      this.progress = progress;
      this.rootLayout = rootLayout;
      this.secondaryButton = secondaryButton;
      this.container = container;
      this.titleText = titleText;
      this.pager = pager;
      this.primaryButton = primaryButton;
   }

   /**
    * Inflates activity_walkthrough unattached; the binder mapper picks the implementation from the
    * layout variant that was inflated.
    */
   public static PagerBinding inflate(LayoutInflater inflater) {
      // With a null parent the root's own layout_ attributes are not turned into layout params, so
      // the container the caller adds getRoot() to decides its size.
      return DataBindingUtil.inflate(inflater, R.layout.activity_walkthrough, null, false);
   }
}
