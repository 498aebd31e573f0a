/*
 * Binds the vault edit layout, which declares no variables. The public constructor gathers 15 view
 * slots, and the private one casts nine of them into VaultEditBinding's fields and reads the rest
 * into locals, then sets dirtyFlags to 1 and requests a rebind. executeBindings only clears the
 * flag, so a rebind never changes a view. hasPendingBindings reports the flag and invalidateAll
 * sets it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;

public final class VaultEditBindingImpl extends VaultEditBinding {
   /**
    * Keys are view resource ids and values are the slot indexes 1 to 14 cast in the private
    * constructor; the root RelativeLayout sits in slot 0 and has no entry.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(2131361899, 1);
      viewIdMap.put(2131362242, 2);
      viewIdMap.put(2131363727, 3);
      viewIdMap.put(2131361851, 4);
      viewIdMap.put(2131361852, 5);
      viewIdMap.put(2131363932, 6);
      viewIdMap.put(2131361850, 7);
      viewIdMap.put(2131362229, 8);
      viewIdMap.put(2131361847, 9);
      viewIdMap.put(2131362228, 10);
      viewIdMap.put(2131363201, 11);
      viewIdMap.put(2131363847, 12);
      viewIdMap.put(2131363846, 13);
      viewIdMap.put(2131362453, 14);
   }

   public VaultEditBindingImpl(View root) {
      this(root, K2.i.i(root, 15, viewIdMap));
   }

   private VaultEditBindingImpl(View root, Object[] bindings) {
      // Slot 14 is the save button and slot 13 is valueInput. The argument order follows
      // VaultEditBinding's constructor, not its field list.
      super(root, (AppCompatEditText)bindings[9], (AppCompatEditText)bindings[7], (AppCompatTextView)bindings[5], (AppCompatImageView)bindings[2], (AppCompatButton)bindings[14], (RecyclerView)bindings[11], (AppCompatTextView)bindings[3], (AppCompatEditText)bindings[13], (SecretIconView)bindings[6]);
      LinearLayout labelLayout = (LinearLayout)bindings[4];
      NestedScrollView scrollView = (NestedScrollView)bindings[1];
      ImageView trailingImage = (ImageView)bindings[10];
      ImageView leadingImage = (ImageView)bindings[8];
      LinearLayout valueLayout = (LinearLayout)bindings[12];
      RelativeLayout rootLayout = (RelativeLayout)bindings[0];
      rootLayout.setTag((Object)null);
      setRootTag(root);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object value) {
      // Nothing observable is registered, so no field change marks this binding dirty.
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Reports every id as set, since there are no variables to store.
      return true;
   }
}
