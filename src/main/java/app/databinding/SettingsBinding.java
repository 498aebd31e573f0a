/*
 * Abstract binding for the activity_guest_user_settings layout. inflate obtains an instance
 * through DataBindingUtil, and the constructor stores references to the layout's views: rows,
 * texts, a switch, two MaterialButtons, a divider and includedLayout. includedLayout is a nested
 * binding for an included layout rather than a single view. No binding variables or observed
 * fields are declared here, so a caller reads or changes the views directly through these fields.
 */
package app.databinding;


import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  /**
   * Inflates activity_guest_user_settings through the data-binding runtime, which picks the
   * binding of the layout variant in use.
   */
  public static SettingsBinding inflate(LayoutInflater inflater) {
    // With a null parent and attach set to false, the caller must add the returned root to a
    // container itself. The root's layout parameters are not resolved against any parent here.
    return DataBindingUtil.inflate(inflater, R.layout.activity_guest_user_settings, null, false);
  }

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final LinearLayoutCompat row1;

  @NonNull
  public final LinearLayoutCompat row2;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final LinearLayoutCompat row3;

  /**
   * Holds the binding object of the included layout, whose own views are reached through it.
   */
  @NonNull
  public final MultiLayoutBinding includedLayout;

  @NonNull
  public final TextView caption;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat row4;

  @NonNull
  public final LinearLayoutCompat row5;

  @NonNull
  public final LinearLayoutCompat row6;

  @NonNull
  public final LinearLayoutCompat row7;

  @NonNull
  public final LinearLayoutCompat row8;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView footerTitle;

  public SettingsBinding(View view, LinearLayoutCompat container, AppCompatTextView title, SwitchCompat toggle,
      LinearLayoutCompat row1, LinearLayoutCompat row2, AppCompatTextView subtitle, LinearLayoutCompat row3,
      MultiLayoutBinding includedLayout, TextView caption, View divider, LinearLayoutCompat row4,
      LinearLayoutCompat row5, LinearLayoutCompat row6, LinearLayoutCompat row7, LinearLayoutCompat row8,
      MaterialButton primaryButton, MaterialButton secondaryButton, TextView label, TextView footerTitle) {
    // A null binding component and zero local fields mean this class observes no data itself.
    super(null, view, 0);
    this.container = container;
    this.title = title;
    this.toggle = toggle;
    this.row1 = row1;
    this.row2 = row2;
    this.subtitle = subtitle;
    this.row3 = row3;
    this.includedLayout = includedLayout;
    this.caption = caption;
    this.divider = divider;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.label = label;
    this.footerTitle = footerTitle;
  }
}
