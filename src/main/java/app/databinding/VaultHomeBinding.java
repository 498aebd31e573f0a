/*
 * Binds a vault home layout to VaultListBinding. It fills fifteen base fields from mapped slots,
 * including the root, and passes null for the other nine. Three more slots are only type-checked
 * through casts into locals. Unlike the other bindings here, this one sets its dirty flag to 2
 * rather than 1 on construction and in invalidateAll. hasPendingBindings treats any nonzero value
 * alike, and executeBindings zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;


public final class VaultHomeBinding extends VaultListBinding {

  /**
   * Maps each view id to a slot from 1 to 17. Slot 0 comes from the root's tag, hence 18 slots.
   */
  public static final SparseIntArray viewIdIndices = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIdIndices.put(2131363787, 1);
    viewIdIndices.put(2131362521, 2);
    viewIdIndices.put(2131363779, 3);
    viewIdIndices.put(2131363856, 4);
    viewIdIndices.put(2131363780, 5);
    viewIdIndices.put(2131363637, 6);
    viewIdIndices.put(2131361977, 7);
    viewIdIndices.put(2131362540, 8);
    viewIdIndices.put(2131363781, 9);
    viewIdIndices.put(2131362657, 10);
    viewIdIndices.put(2131362656, 11);
    viewIdIndices.put(2131362654, 12);
    viewIdIndices.put(2131362782, 13);
    viewIdIndices.put(2131363774, 14);
    viewIdIndices.put(2131363775, 15);
    viewIdIndices.put(2131361890, 16);
    viewIdIndices.put(2131362718, 17);
  }

  public VaultHomeBinding(
      @NonNull View view) {  this(view, mapBindings(null, view, 18, null, viewIdIndices));
  }

  private VaultHomeBinding(View view, Object[] indices) {
    // Slot 0, the root, becomes footerDivider. Slots 11, 13 and 9 go only to the locals below.
    super(view, (MaterialButton) indices[16], null, (RecyclerView) indices[7], (MaterialButton) indices[2],
        (View) indices[8], (AppCompatTextView) indices[12], (View) indices[10], null, null,
        (MaterialButton) indices[17], null, null, (View) indices[0], null, null, null,
        (SwipeRefreshLayout) indices[6], (AppCompatTextView) indices[14], (AppCompatTextView) indices[15],
        (LinearLayout) indices[3], (AppCompatTextView) indices[5], (RelativeLayout) indices[1], null,
        (AppCompatTextView) indices[4]);
    View spacerView = (View) indices[11];
    AppCompatImageView imageView = (AppCompatImageView) indices[13];
    NestedScrollView scrollView = (NestedScrollView) indices[9];

    // footerDivider holds slot 0, the root, so this clears the tag that mapBindings read from it.
    footerDivider.setTag(null);

    setRootTag(view);

    synchronized(this)
    {
      dirtyFlags = 2L;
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
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
