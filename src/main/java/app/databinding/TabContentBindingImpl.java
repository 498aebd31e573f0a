/*
 * Builds 13 view slots from the root view and an id map, casts them and hands them to the base
 * class. Slot 2 goes through MultiLayoutBinding.bindButton first. No data is bound:
 * executeBindings only clears the lock-guarded flags, which the constructor and invalidateAll set
 * to bit 1. setVariable accepts any id, and onFieldChange reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class TabContentBindingImpl extends BaseProfileHeaderBinding {

    /**
     * Maps eleven id keys to slots 2 through 12; slot 0, the ConstraintLayout root, and slot 1,
     * the LinearLayout, are not in the map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362738, 2);
        sViewsWithIds.put(2131361998, 3);
        sViewsWithIds.put(2131363212, 4);
        sViewsWithIds.put(2131363854, 5);
        sViewsWithIds.put(2131363853, 6);
        sViewsWithIds.put(2131363467, 7);
        sViewsWithIds.put(2131363343, 8);
        sViewsWithIds.put(2131363342, 9);
        sViewsWithIds.put(2131363658, 10);
        sViewsWithIds.put(2131363274, 11);
        sViewsWithIds.put(2131362563, 12);
    }

    public long dirtyFlags = -1;

    /** The content container (slot 1, found by its tag): the base's bodyLayout, set once super returns. */
    private final LinearLayout contentContainer = bodyLayout;

    public TabContentBindingImpl(View view) {
        // 13 is one more than the highest slot the constructor reads, bindings[12].
        this(view, K2.i.i(view, 13, sViewsWithIds));
    }

    private TabContentBindingImpl(View view, Object[] bindings) {
        // Slot 2 reaches the base as the result of bindButton rather than as a view, and as null
        // when that slot is empty. Every other cast throws ClassCastException if the slot holds a
        // different view type.
        super(view,
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[12],
                bindings[2] != null ? MultiLayoutBinding.bindButton((View) bindings[2]) : null,
                (LinearLayout) bindings[1],
                (ShapeableImageView) bindings[4],
                (RecyclerView) bindings[11],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8],
                (Button) bindings[7],
                (TabLayout) bindings[10],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5]);
        // Field initializers run between the super call and this line, so contentContainer is
        // already assigned here.
        contentContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized(this) {
            // Only hasPendingBindings looks at this value, because executeBindings clears the
            // flags without testing any bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Writes nothing to the views; the pass only zeroes the flags so that
            // hasPendingBindings turns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }
}
