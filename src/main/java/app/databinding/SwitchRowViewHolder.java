/*
 * Data-binding base for a dialog layout with four buttons, four text views (two named for account
 * emails), a switch, a progress bar inside its container, a divider and two relative layouts.
 * inflate obtains the concrete instance through DataBindingUtil, and callers work directly on the
 * public final view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zoho.accounts.lannovo.R;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;


public abstract class SwitchRowViewHolder extends ViewDataBinding {
  public static final int DEFAULT_MODE = 0;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatTextView disableMfaAccountEmail;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView signOutAccountEmail;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final AppCompatButton quaternaryButton;

  public SwitchRowViewHolder(View root,
        AppCompatButton primaryButton, AppCompatTextView disableMfaAccountEmail, RelativeLayout contentLayout,
        AppCompatTextView subtitleText, AppCompatTextView descriptionText,
        LinearLayout progressContainer, ProgressBar progressBar, SwitchCompat toggleSwitch,
        View divider, AppCompatButton secondaryButton, AppCompatTextView signOutAccountEmail,
        AppCompatButton tertiaryButton, RelativeLayout footerLayout,
        AppCompatButton quaternaryButton) {
    // A null binding component and zero local observable fields go to ViewDataBinding, so this
    // binding tracks no observable fields itself.
    super(null, root, 0);
    // Views are stored in parameter order. A subclass must pass them in exactly this order:
    // several share a type, such as the four AppCompatButton arguments, so a swap would compile
    // without complaint.
    this.primaryButton = primaryButton;
    this.disableMfaAccountEmail = disableMfaAccountEmail;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.toggleSwitch = toggleSwitch;
    this.divider = divider;
    this.secondaryButton = secondaryButton;
    this.signOutAccountEmail = signOutAccountEmail;
    this.tertiaryButton = tertiaryButton;
    this.footerLayout = footerLayout;
    this.quaternaryButton = quaternaryButton;
  }

    /**
     * Inflates dialog_fragement_disable_mfa_and_sign_out through the data-binding runtime, which
     * picks the subclass for the layout variant in use.
     */
    public static SwitchRowViewHolder inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the binding comes back unattached, and the
        // dialog root's layout params apply only once the caller adds the root to a parent. The
        // result is a SwitchRowViewHolder only if that layout's generated binding extends this
        // class.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragement_disable_mfa_and_sign_out, null, false);
    }
}
