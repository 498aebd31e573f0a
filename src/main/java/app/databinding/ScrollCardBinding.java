/*
 * Binds a scrollable card layout to BaseSecretBinding. It sends child views by id into the slots
 * of the array that mapBindings returns and passes eight of them up to the superclass. Views such
 * as the two cards and their icons are cast into locals and then dropped, which checks their types
 * but keeps no reference to them. The dirty flag is the only state: it is set to 1 on construction
 * and by invalidateAll, read by hasPendingBindings and zeroed by executeBindings, each time under
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.ViewDataBinding;


public final class ScrollCardBinding extends BaseSecretBinding {

  /**
   * Maps each view id to a slot from 1 to 15. Slot 0 is the root, taken from its tag, so the array
   * has 16 entries.
   */
  public static final SparseIntArray viewIdIndices = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIdIndices.put(2131363355, 1);
    viewIdIndices.put(2131362246, 2);
    viewIdIndices.put(2131363728, 3);
    viewIdIndices.put(2131363628, 4);
    viewIdIndices.put(2131363198, 5);
    viewIdIndices.put(2131363149, 6);
    viewIdIndices.put(2131363163, 7);
    viewIdIndices.put(2131363162, 8);
    viewIdIndices.put(2131362855, 9);
    viewIdIndices.put(2131362848, 10);
    viewIdIndices.put(2131363140, 11);
    viewIdIndices.put(2131363147, 12);
    viewIdIndices.put(2131363146, 13);
    viewIdIndices.put(2131362856, 14);
    viewIdIndices.put(2131362851, 15);
  }

  public ScrollCardBinding(
      @NonNull View view) {  this(view, ViewDataBinding.mapBindings(null, view, 16, null, viewIdIndices));
  }

  private ScrollCardBinding(View view, Object[] indices) {
    // Eight slots fill the base fields in constructor order; for example, slot 10 becomes
    // backgroundView and slot 15 becomes overlayView.
    super(view, (View) indices[2], (View) indices[10], (View) indices[15], (AppCompatTextView) indices[9],
        (AppCompatTextView) indices[14], (AppCompatTextView) indices[5], (AppCompatTextView) indices[3]);
    MaterialCardView secondCard = (MaterialCardView) indices[11];
    AppCompatTextView secondCardText = (AppCompatTextView) indices[13];
    ImageView secondCardIcon = (ImageView) indices[12];
    MaterialCardView firstCard = (MaterialCardView) indices[6];
    AppCompatTextView firstCardText = (AppCompatTextView) indices[8];
    ImageView firstCardIcon = (ImageView) indices[7];
    ScrollView transcriptionScrollView = (ScrollView) indices[1];
    AppCompatTextView extraText = (AppCompatTextView) indices[4];
    LinearLayoutCompat secretBodyContainer = (LinearLayoutCompat) indices[0];

    // Clears the root's tag once mapBindings has read it. setRootTag then records this binding on
    // the passed view.
    secretBodyContainer.setTag(null);

    setRootTag(view);

    // The lock pairs with hasPendingBindings and executeBindings, so the initial flag is seen by
    // the bind pass.
    synchronized(this)
    {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized(this)
    {
      if(dirtyFlags != 0)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings()
  {
    synchronized(this)
    {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, @Nullable Object object)
  {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
