/*
 * Binds one variant of the walkthrough layout that declares no variables. The public constructor
 * collects 15 view slots, and the private one casts them into PagerBinding's fields, then marks
 * dirtyFlags and requests a rebind. executeBindings just clears the flag, since there is nothing
 * to write to the views. dirtyFlags is the state the methods share, and it is read and cleared
 * under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class PagerBindingImpl extends PagerBinding {
   /**
    * Keys are view resource ids and values are the array slots 1 to 14 that the private
    * constructor reads; slot 0 has no entry and is cast to the root RelativeLayout.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(2131362259, 1);
      viewIdMap.put(2131363918, 2);
      viewIdMap.put(2131361925, 3);
      viewIdMap.put(2131363919, 4);
      viewIdMap.put(2131362829, 5);
      viewIdMap.put(2131362830, 6);
      viewIdMap.put(2131362828, 7);
      viewIdMap.put(2131362973, 8);
      viewIdMap.put(2131362974, 9);
      viewIdMap.put(2131362651, 10);
      viewIdMap.put(2131363327, 11);
      viewIdMap.put(2131363218, 12);
      viewIdMap.put(2131362345, 13);
      viewIdMap.put(2131362256, 14);
   }

   public PagerBindingImpl(View root) {
      this(root, ViewDataBinding.i(root, 15, viewIdMap));
   }

   private PagerBindingImpl(View root, Object[] bindings) {
      // The casts depend on the slot numbers above: slot 13 feeds PagerBinding's unkept button
      // argument and slot 4 the ViewPager2. Reordering either the map or these arguments throws
      // ClassCastException or wires the wrong view.
      super(root, (ComposeView)bindings[14], (MaterialButton)bindings[13], (MaterialButton)bindings[10], (MaterialButton)bindings[7], (LinearLayout)bindings[6], (MaterialButton)bindings[8], (MaterialButton)bindings[9], (ProgressBar)bindings[12], (RelativeLayout)bindings[0], (TextView)bindings[11], (ViewPager2)bindings[4]);
      this.dirtyFlags = -1L;
      RelativeLayout bottomLayout = (RelativeLayout)bindings[3];
      ComposeView headerComposeView = (ComposeView)bindings[1];
      RelativeLayout buttonsLayout = (RelativeLayout)bindings[5];
      RelativeLayout pagerLayout = (RelativeLayout)bindings[2];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables, so every id counts as set.
      return true;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // True from construction until executeBindings runs, and true again after each
         // invalidateAll.
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object value) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
