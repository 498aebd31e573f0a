package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

/**
 * Base binding for an item layout with an icon, discount and old-price texts, and a container.
 */
public abstract class ItemBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_MODE = 0;
   public TPASecrets viewModel;
   public final AppCompatImageView icon;
   public final AppCompatTextView discount;
   public final AppCompatTextView old_price;
   public final LinearLayout container;
   /** The same views under the names the app-row layouts' bindings use: slot 3, slot 2 and the row. */
   public final AppCompatTextView title;
   public final AppCompatTextView subtitle;
   public final LinearLayout parent;

   public ItemBaseBinding(View view, AppCompatImageView icon, AppCompatTextView discount, AppCompatTextView oldPrice, LinearLayout container) {
      // Passes 0 as the count of observed local fields.
      super(null, view, 0);
      this.icon = icon;
      this.discount = discount;
      this.old_price = oldPrice;
      this.container = container;
      this.title = discount;
      this.subtitle = oldPrice;
      this.parent = container;
   }

   /** The app-row bindings take their view model here; setViewModel hands it on. */
   public void onRequestRebind(TPASecrets viewModel) {
      setViewModel(viewModel);
   }

   /** Tells observers that the bindable property fieldId changed. */
   public void markChanged(int fieldId) {
      notifyPropertyChanged(fieldId);
   }

   /**
    * Subclasses store the view model and mark themselves dirty so the next pass uses it.
    */
   public abstract void setViewModel(TPASecrets viewModel);
}
