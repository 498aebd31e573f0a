/*
 * Binds the walkthrough variant that adds a Spinner and an EditText. Views come in 15 slots cast
 * into PagerBinding's fields, and the constructor sets dirtyFlags to 1 and asks for a rebind.
 * executeBindings only clears the flag because the layout binds no data, and hasPendingBindings
 * reports whether that flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

public final class PagerSpinnerBindingImpl extends PagerBinding {
   /**
    * Maps view resource ids to slots 1 to 14. Slot 12 holds the Spinner and 13 the EditText, which
    * PagerBindingImpl does not have, so the slot numbers here are not interchangeable with that
    * class's.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(2131363918, 1);
      viewIdMap.put(2131361925, 2);
      viewIdMap.put(2131363919, 3);
      viewIdMap.put(2131362829, 4);
      viewIdMap.put(2131362830, 5);
      viewIdMap.put(2131362828, 6);
      viewIdMap.put(2131362973, 7);
      viewIdMap.put(2131362974, 8);
      viewIdMap.put(2131362651, 9);
      viewIdMap.put(2131363327, 10);
      viewIdMap.put(2131363218, 11);
      viewIdMap.put(2131363587, 12);
      viewIdMap.put(2131362331, 13);
      viewIdMap.put(2131362256, 14);
   }

   public PagerSpinnerBindingImpl(View root) {
      this(root, K2.i.i(root, 15, viewIdMap));
   }

   private PagerSpinnerBindingImpl(View root, Object[] bindings) {
      // This variant has no view for PagerBinding's second button argument, so null is passed.
      // Slot 3 is the ViewPager2 and slot 0 the root RelativeLayout.
      super(root, (ComposeView)bindings[14], (MaterialButton)null, (MaterialButton)bindings[9], (MaterialButton)bindings[6], (LinearLayout)bindings[5], (MaterialButton)bindings[7], (MaterialButton)bindings[8], (ProgressBar)bindings[11], (RelativeLayout)bindings[0], (TextView)bindings[10], (ViewPager2)bindings[3]);
      this.dirtyFlags = -1L;
      RelativeLayout bottomLayout = (RelativeLayout)bindings[2];
      EditText textInput = (EditText)bindings[13];
      RelativeLayout buttonsLayout = (RelativeLayout)bindings[4];
      Spinner spinner = (Spinner)bindings[12];
      RelativeLayout pagerLayout = (RelativeLayout)bindings[1];
      this.rootLayout.setTag((Object)null);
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
      // Declares no variables, so any id is reported as set and nothing is stored.
      return true;
   }
}
