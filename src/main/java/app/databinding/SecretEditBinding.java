/*
 * Binds an edit screen's layout to SearchBarBinding, whose constructor receives nine of the views
 * mapped from this layout's ids, with null for its third argument. Apart from the view casts, the
 * only state is a dirty flag guarded by the object's lock. executeBindings clears the flag without
 * writing to any view, and setVariable accepts every id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class SecretEditBinding extends SearchBarBinding {

  /**
   * Maps each view id to a slot from 1 to 9. Slot 0 is the FrameLayout root, filled from its tag,
   * so mapBindings is asked for 10 slots.
   */
  public static final SparseIntArray viewIdIndices = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIdIndices.put(2131363887, 1);
    viewIdIndices.put(2131363855, 2);
    viewIdIndices.put(2131363856, 3);
    viewIdIndices.put(2131362539, 4);
    viewIdIndices.put(2131362879, 5);
    viewIdIndices.put(2131362878, 6);
    viewIdIndices.put(2131362453, 7);
    viewIdIndices.put(2131362443, 8);
    viewIdIndices.put(2131362038, 9);
  }

  public SecretEditBinding(
      @NonNull View view) {  this(view, mapBindings(null, view, 10, null, viewIdIndices));
  }

  private SecretEditBinding(View view, Object[] indices) {
    // Slot 9 goes first and slot 8 third, so the argument order, not the slot order, decides each
    // base field. A view of another type at a slot makes that cast throw.
    super(view, (ImageButton) indices[9], null, (LinearLayout) indices[8], (AppCompatButton) indices[7],
        (AppCompatTextView) indices[4], (TextInputEditText) indices[6], (TextInputLayout) indices[5],
        (AppCompatTextView) indices[2], (AppCompatTextView) indices[3]);
    ScrollView scrollView = (ScrollView) indices[1];
    FrameLayout llScrollContainer = (FrameLayout) indices[0];

    llScrollContainer.setTag(null);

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
