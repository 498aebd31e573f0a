/*
 * Binds a card layout to BaseSecretBinding. The id table sends each child view to a slot in the
 * array that mapBindings returns, and the constructor hands eight of those slots to the
 * superclass. The remaining casts only check view types. Nothing is bound, so the dirty flag is
 * the only state: it is set under the object's lock, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;


public final class CardItemBinding2 extends BaseSecretBinding {

  /**
   * Keys are view ids and values are slot indices 1 to 12. Slot 0 has no entry because mapBindings
   * fills it from the root's tag, so the constructor asks for 13 slots.
   */
  public static final SparseIntArray viewIdIndices = new SparseIntArray();

  /**
   * A nonzero value means a bind pass is pending. The constructor overwrites this initial value
   * with 1.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdIndices.put(2131362246, 1);
    viewIdIndices.put(2131362748, 2);
    viewIdIndices.put(2131363728, 3);
    viewIdIndices.put(2131363729, 4);
    viewIdIndices.put(2131363730, 5);
    viewIdIndices.put(2131363198, 6);
    viewIdIndices.put(2131362916, 7);
    viewIdIndices.put(2131362855, 8);
    viewIdIndices.put(2131362848, 9);
    viewIdIndices.put(2131363068, 10);
    viewIdIndices.put(2131362856, 11);
    viewIdIndices.put(2131362851, 12);
  }

  public CardItemBinding2(
      @NonNull View view) {  this(view, ViewDataBinding.mapBindings(null, view, 13, null, viewIdIndices));
  }

  private CardItemBinding2(View view, Object[] indices) {
    // The argument order fixes which slot lands in each base field; for example, slot 9 becomes
    // backgroundView and slot 3 becomes dateText. A view of another type at any slot makes its
    // cast throw ClassCastException.
    super(view, (View) indices[1], (View) indices[9], (View) indices[12], (AppCompatTextView) indices[8],
        (AppCompatTextView) indices[11], (AppCompatTextView) indices[6], (AppCompatTextView) indices[3]);
    AppCompatImageView imageView = (AppCompatImageView) indices[2];
    CardView firstCard = (CardView) indices[7];
    CardView secondCard = (CardView) indices[10];
    AppCompatTextView secondLineText = (AppCompatTextView) indices[4];
    AppCompatTextView thirdLineText = (AppCompatTextView) indices[5];
    RelativeLayout mainContainer = (RelativeLayout) indices[0];

    mainContainer.setTag(null);

    setRootTag(view);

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
