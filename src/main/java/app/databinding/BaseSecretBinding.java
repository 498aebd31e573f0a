/*
 * Base for data bindings whose layouts share an icon, a background, an overlay and four text
 * views. Each subclass maps its own layout's views into these final fields through the
 * constructor, and the static inflate returns whichever subclass the data-binding runtime has
 * registered for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zoho.accounts.lannovo.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;


public abstract class BaseSecretBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;


  public final View iconView;


  public final View backgroundView;


  public final View overlayView;


  public final AppCompatTextView titleText;


  public final AppCompatTextView subtitleText;


  public final AppCompatTextView timeText;


  public final AppCompatTextView dateText;

  /**
   * Stores each view exactly as passed, with no null checks, and gives ViewDataBinding no
   * component and flag 0.
   */
  public BaseSecretBinding(View root, View iconView, View backgroundView, View overlayView,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView timeText,
      AppCompatTextView dateText) {
    super(null, root, DEFAULT_FLAG);
    this.iconView = iconView;
    this.backgroundView = backgroundView;
    this.overlayView = overlayView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.dateText = dateText;
  }

    /**
     * Inflates activity_setup_secondary through the data-binding runtime, which picks the subclass for the
     * layout variant in use.
     */
    public static BaseSecretBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root. The cast fails if the
        // binding registered for this layout is not a BaseSecretBinding.
        return DataBindingUtil.inflate(inflater, R.layout.activity_setup_secondary, null, false);
    }
}
