package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for an item card; it keeps the passed views and an included binding.
 */
public abstract class ItemCardBinding extends K2.i {
   public final ImageView iconImage;
   /**
    * Holds a nested binding, not a view.
    */
   public final MultiLayoutBinding model;
   public final LinearLayout container;
   public final MaterialButton actionButton;
   /** The about screen's update button: the same view as actionButton, under the name its click handlers read. */
   public final MaterialButton updateButton;
   public final AppCompatTextView subtitleText;
   public final AppCompatTextView titleText;
   public static final int initialFlags = 0;

   public ItemCardBinding(View root, AppCompatTextView titleText, MultiLayoutBinding model, LinearLayout container, MaterialButton actionButton, AppCompatTextView subtitleText, ImageView iconImage) {
      // No local observers, matching initialFlags of 0.
      super(null, root, 0);
      this.iconImage = iconImage;
      this.model = model;
      this.container = container;
      this.actionButton = actionButton;
      this.updateButton = actionButton;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
   }

    /**
     * Inflates activity_aboutv2 through the data-binding runtime, which picks the subclass for the
     * layout variant in use.
     */
    public static ItemCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_aboutv2, null, false);
    }
}
