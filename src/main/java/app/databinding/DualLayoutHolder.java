/*
 * Wraps one of two unrelated layouts behind a single set of view fields. inflate builds the
 * profile editor from a LinearLayout root (layoutType 0), and bind wraps an existing FrameLayout
 * passphrase dialog (layoutType 1). Each factory looks up every view by id and passes it to the
 * matching constructor. That constructor's parameter order decides which field receives which
 * view, so field names do not describe the views they hold. Fields are typed to shared supertypes,
 * so a caller must check layoutType before casting a field to its concrete widget.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import com.zoho.accounts.lannovo.R;

public final class DualLayoutHolder implements ViewBinding {
  /**
   * Fixed at construction: 0 from the profile-editor constructor, 1 from the passphrase-dialog
   * constructor; getRoot switches on it.
   */
  public final int layoutType;

  @NonNull
  public final ViewGroup rootGroup;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Holds the error_layout LinearLayout in variant 0 but the passphrase_checkbox CheckBox in
   * variant 1, so any handling of it must depend on layoutType.
   */
  @NonNull
  public final View iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View inputView;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Holds the nikeName edit text in variant 0 but the passphrase_save button in variant 1; both
   * extend TextView, which lets one field carry either.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final View imageView;

  @NonNull
  public final View checkView;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView footerText;

  /** The passphrase dialog's info line (variant 1, set by bind); null in the profile editor. */
  public TextView statusText;

  /**
   * Parameter order differs from field order. After the root, the third view fills inputView and
   * the eighth fills iconView, matching the ids inflate passes.
   */
  public DualLayoutHolder(@NonNull LinearLayout rootGroup, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatEditText inputView,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatEditText actionText, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout iconView, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatImageView checkView,
      @NonNull AppCompatTextView subtitleText) {
    this.layoutType = 0;
    this.rootGroup = rootGroup;
    this.titleText = titleText;
    this.valueText = valueText;
    this.inputView = inputView;
    this.labelText = labelText;
    this.hintText = hintText;
    this.actionText = actionText;
    this.imageView = imageView;
    this.iconView = iconView;
    this.captionText = captionText;
    this.footerText = footerText;
    this.checkView = checkView;
    this.subtitleText = subtitleText;
  }

  public DualLayoutHolder(@NonNull FrameLayout rootGroup, @NonNull AppCompatTextView titleText,
      @NonNull CheckBox iconView, @NonNull TextInputEditText subtitleText,
      @NonNull TextInputLayout inputView, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatButton actionText, @NonNull TextInputEditText imageView,
      @NonNull TextInputLayout checkView, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView footerText) {
    // statusText is not assigned here and stays null; only bind fills it afterwards.
    this.layoutType = 1;
    this.rootGroup = rootGroup;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.inputView = inputView;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.actionText = actionText;
    this.imageView = imageView;
    this.checkView = checkView;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  /**
   * The profile editor (variant 0): the country, email, first name, gender, language, last name,
   * picture, error row, save, time zone, up button and user name of activity_profile_edit.
   */
  @NonNull
  public static DualLayoutHolder inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_* attributes are not applied until the
    // caller attaches it. The root must be a LinearLayout, or the cast throws ClassCastException.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_profile_edit, null, false);
    return new DualLayoutHolder(root, root.findViewById(R.id.country), root.findViewById(R.id.email),
        root.findViewById(R.id.fullName), root.findViewById(R.id.gender), root.findViewById(R.id.language),
        root.findViewById(R.id.nikeName), root.findViewById(R.id.profile_image), root.findViewById(R.id.error_layout),
        root.findViewById(R.id.save_profile), root.findViewById(R.id.timezone), root.findViewById(R.id.up_button),
        root.findViewById(R.id.user_name));
  }

  /**
   * The recovery passphrase dialog (variant 1) over mobile_auth_fragment_dual_layout: skip text,
   * "saved it" check box, confirmation field, the two field layouts, copy text, label, hint, save
   * button, passphrase field, step caption, footer and the info line.
   */
  @NonNull
  public static DualLayoutHolder bind(@NonNull View rootView) {
    // rootView must be a FrameLayout, or the cast throws. Ids are passed in the constructor's
    // parameter order, so passphrase_checkbox lands in iconView and passphrase_edit lands in
    // imageView. findViewById returns null for a missing id, and @NonNull does not stop that null.
    DualLayoutHolder holder = new DualLayoutHolder((FrameLayout) rootView,
        rootView.findViewById(R.id.passphrase_skip), rootView.findViewById(R.id.passphrase_checkbox),
        rootView.findViewById(R.id.confirm_passphrase_edit), rootView.findViewById(R.id.confirm_passphrase_layout),
        rootView.findViewById(R.id.passphrase_copy_text), rootView.findViewById(R.id.passphrase_label),
        rootView.findViewById(R.id.passphrase_hint), rootView.findViewById(R.id.passphrase_save),
        rootView.findViewById(R.id.passphrase_edit), rootView.findViewById(R.id.passphrase_layout),
        rootView.findViewById(R.id.passphrase_step), rootView.findViewById(R.id.passphrase_footer));
    holder.statusText = rootView.findViewById(R.id.passphrase_info);
    return holder;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Any value other than 0 takes the FrameLayout branch. Both branches return the same object;
    // the casts only restate its runtime type.
    switch (this.layoutType) {
       case 0:return (LinearLayout) rootGroup;
       default:return (FrameLayout) rootGroup;
    }
  }
}
