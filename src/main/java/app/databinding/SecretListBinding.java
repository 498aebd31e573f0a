/*
 * Binds a list screen with a header to SearchBarBinding. It passes nine mapped views up and only
 * type-checks the header, the scroll view and the root through casts. Unlike SecretEditBinding,
 * this binding supplies a view for the third constructor argument, from slot 2. The single dirty
 * flag is set on construction and by invalidateAll, each time followed by requestRebind, and
 * executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class SecretListBinding extends SearchBarBinding {

  /**
   * Slots 1 to 12 come from view ids. Slot 0, the RelativeLayout root, comes from its tag, which
   * gives the 13 slots requested below.
   */
  public static final SparseIntArray viewIdIndices = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIdIndices.put(2131363758, 1);
    viewIdIndices.put(2131362245, 2);
    viewIdIndices.put(2131363746, 3);
    viewIdIndices.put(2131363887, 4);
    viewIdIndices.put(2131363855, 5);
    viewIdIndices.put(2131363856, 6);
    viewIdIndices.put(2131362539, 7);
    viewIdIndices.put(2131362879, 8);
    viewIdIndices.put(2131362878, 9);
    viewIdIndices.put(2131362453, 10);
    viewIdIndices.put(2131362443, 11);
    viewIdIndices.put(2131362038, 12);
  }

  public SecretListBinding(
      @NonNull View view) {  this(view, mapBindings(null, view, 13, null, viewIdIndices));
  }

  private SecretListBinding(View view, Object[] indices) {
    // Slot 12 is passed first and slots 5 and 6 last. A view of another type at any slot makes its
    // cast throw ClassCastException.
    super(view, (ImageButton) indices[12], (ImageButton) indices[2], (LinearLayout) indices[11],
        (AppCompatButton) indices[10], (AppCompatTextView) indices[7], (TextInputEditText) indices[9],
        (TextInputLayout) indices[8], (AppCompatTextView) indices[5], (AppCompatTextView) indices[6]);
    TextView headerText = (TextView) indices[3];
    ConstraintLayout headerLayout = (ConstraintLayout) indices[1];
    ScrollView scrollView = (ScrollView) indices[4];
    RelativeLayout root = (RelativeLayout) indices[0];

    // Clears the root's tag after mapping. setRootTag then records this binding on the passed
    // view.
    root.setTag(null);

    setRootTag(view);

    // The lock pairs with the reads in hasPendingBindings and executeBindings.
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
