/*
 * Holds the views of the fragment_vault_add_edit_secret layout in final fields that the
 * constructor sets once: three text inputs, labels, an icon, a save button, a list and a
 * SecretIconView. The static inflate builds the matching subclass through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;

public abstract class VaultEditBinding extends K2.i {
   public final AppCompatEditText notesInput;
   public final AppCompatEditText titleInput;
   public final AppCompatEditText valueInput;
   public final AppCompatTextView labelText;
   public final AppCompatImageView iconView;
   public final AppCompatButton saveButton;
   public final RecyclerView itemList;
   public final AppCompatTextView countText;
   public final SecretIconView secretIcon;
   public static final int initialFlags = 0;

   /**
    * Parameter order differs from field order: valueInput comes eighth, after countText. The three
    * AppCompatEditText parameters share a type, so a subclass that swaps them still compiles.
    */
   public VaultEditBinding(View root, AppCompatEditText notesInput, AppCompatEditText titleInput, AppCompatTextView labelText, AppCompatImageView iconView, AppCompatButton saveButton, RecyclerView itemList, AppCompatTextView countText, AppCompatEditText valueInput, SecretIconView secretIcon) {
      super(null, root, 0);
      this.notesInput = notesInput;
      this.titleInput = titleInput;
      this.labelText = labelText;
      this.iconView = iconView;
      this.saveButton = saveButton;
      this.itemList = itemList;
      this.countText = countText;
      this.valueInput = valueInput;
      this.secretIcon = secretIcon;
   }

    /**
     * Inflates fragment_vault_add_edit_secret through the data-binding runtime, which picks the subclass for the
     * layout variant in use.
     */
    public static VaultEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, the parent only supplies layout params for the root; when
        // it is true, the root is added to the parent during inflation.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_vault_add_edit_secret, parent, attachToParent);
    }
}
