/*
 * Inflates a vault row layout with plain view binding and checks, one child at a time, that each
 * required view exists before building the binding. The lookups nest, so the first missing view
 * stops the chain, and the id held at that point names that view in the NullPointerException
 * thrown at the end. Only the constructor's eleven views are kept. The back image, the next
 * layout, the status child, the temp view and the subtitle layout are looked up and checked but
 * not stored. getRoot returns the same LinearLayout that was inflated.
 */
package app.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VaultItemBinding implements ViewBinding {
   public final LinearLayout root;

   public final LinearLayout contentLayout;

   public final TextView titleText;

   public final AppCompatTextView subtitleText;

   public final LinearLayout actionLayout;

   public final ImageView iconFirst;

   public final ImageView iconSecond;

   public final LinearLayout footerLayout;

   public final AppCompatTextView valueText;

   public final AppCompatTextView labelText;

   public final ImageView arrowIcon;

   /**
    * inflate passes views it has already checked to be non-null, in the same order as the fields.
    */
   public VaultItemBinding(
      @NonNull LinearLayout root,
      @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull LinearLayout actionLayout,
      @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond,
      @NonNull LinearLayout footerLayout,
      @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView labelText,
      @NonNull ImageView arrowIcon
  ) {
     this.root = root;
     this.contentLayout = contentLayout;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.actionLayout = actionLayout;
     this.iconFirst = iconFirst;
     this.iconSecond = iconSecond;
     this.footerLayout = footerLayout;
     this.valueText = valueText;
     this.labelText = labelText;
     this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
     return root;
  }

  @NonNull
  public static VaultItemBinding inflate(@NonNull LayoutInflater inflater) {
     // A null parent with attachToParent false returns a detached root, so the root's layout
     // parameters are not resolved against any parent.
     View view = inflater.inflate(2131558864, null, false);
     // Each required child is checked in order; i holds the id reported when one is missing.
     int i = 2131361849;
     // findChildViewById searches the inflated tree for the id. A null result means the layout
     // lacks that view, and the chain falls through to the throw with i still set to this id.
     LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361849);
     if (contentLayout != null) {
        i = 2131361886;
        // Looked up only to prove that it exists; this image is never passed to the constructor.
        AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361886);
        if (imgBack != null) {
           i = 2131361888;
           LinearLayout imgNext = (LinearLayout) ViewBindings.findChildViewById(view, 2131361888);
           if (imgNext != null) {
              i = 2131362248;
              TextView item_title = (TextView) ViewBindings.findChildViewById(view, 2131362248);
              if (item_title != null) {
                 i = 2131362664;
                 View pageStatusContainer = ViewBindings.findChildViewById(view, 2131362664);
                 if (pageStatusContainer != null) {
                    // The result of bind is not kept; no field of this binding refers to the
                    // included status layout.
                    PageStatusBinding.bind(pageStatusContainer);
                    i = 2131362690;
                    ImageView reactiveTempView = (ImageView) ViewBindings.findChildViewById(view, 2131362690);
                    if (reactiveTempView != null) {
                       i = 2131362858;
                       // Like the back image, the next layout and the temp view, this layout is
                       // checked but not stored.
                       LinearLayout subtitle_layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362858);
                       if (subtitle_layout != null) {
                          i = 2131362860;
                          AppCompatTextView tvSecondaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362860);
                          if (tvSecondaryText != null) {
                             i = 2131362861;
                             LinearLayout value_layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362861);
                             if (value_layout != null) {
                                i = 2131362862;
                                ImageView value_right_icon = (ImageView) ViewBindings.findChildViewById(view, 2131362862);
                                if (value_right_icon != null) {
                                   i = 2131362863;
                                   ImageView value_right_icon2 = (ImageView) ViewBindings.findChildViewById(view, 2131362863);
                                   if (value_right_icon2 != null) {
                                      i = 2131362864;
                                      LinearLayout value_text_layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362864);
                                      if (value_text_layout != null) {
                                         i = 2131362865;
                                         AppCompatTextView value_text_sub = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362865);
                                         if (value_text_sub != null) {
                                            i = 2131362867;
                                            AppCompatTextView value_text_top = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362867);
                                            if (value_text_top != null) {
                                               i = 2131362868;
                                               ImageView value_title = (ImageView) ViewBindings.findChildViewById(view, 2131362868);
                                               if (value_title != null) {
                                                  // The inflated root is cast to LinearLayout, which
                                                  // throws ClassCastException if the layout's root has
                                                  // another type. The end of the chain maps
                                                  // value_text_top into labelText and value_title into
                                                  // arrowIcon.
                                                  LinearLayout root = (LinearLayout) view;  return new VaultItemBinding(root, contentLayout, item_title, tvSecondaryText, value_layout, value_right_icon, value_right_icon2, value_text_layout, value_text_sub, value_text_top, value_title);
                                               }
                                            }
                                         }
                                      }
                                   }
                                }
                             }
                          }
                       }
                    }
                 }
              }
           }
        }
     }
     // Reached only when a lookup returned null. For example, if contentLayout is found but the
     // back image is missing, i holds the back image's id, and getResourceName turns it into the
     // name shown in the message.
     String resourceName = view.getResources().getResourceName(i);
     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
