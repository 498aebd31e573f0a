/*
 * Base binding that keeps six row views as final fields, set once through the constructor by a
 * subclass that maps them from its layout. ViewDataBinding receives no component and flag 0.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;
import androidx.databinding.ViewDataBinding;


public abstract class SecretIconBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;


  public final SecretIconView secretIcon;


  public final AppCompatImageView iconView;


  public final LinearLayout container;


  public final AppCompatTextView titleText;


  public final AppCompatTextView subtitleText;


  public final AppCompatImageButton menuButton;

  /**
   * Stores each view as passed, with no null checks, so a null argument leaves that field null.
   */
  public SecretIconBinding(View root, SecretIconView secretIcon,
      AppCompatImageView iconView, LinearLayout container, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatImageButton menuButton) {
    super(null, root, DEFAULT_FLAG);
    this.secretIcon = secretIcon;
    this.iconView = iconView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.menuButton = menuButton;
  }
}
