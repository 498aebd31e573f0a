/*
 * Binds a wide card that shows a title and a list to three inputs: a group view model, a wrapped
 * state and an item position. The setters record their value and a dirty bit, notify a property id
 * and request a rebind. executeBindings clears the bits under the lock and refreshes only the
 * views the taken bits call for. Bit 1 is position, 2 is view model, 4 is state and 8 is
 * invalidate-all. The list gets the view model's secrets plus state and position, and the title
 * gets the view model.
 */
package app.databinding;

import app.paywall.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import app.model.TaggedWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ListCardWideBinding extends AbstractListBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Begins at -1 with all bits set, and is set to 8 by the constructor and by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /** The item position that setPosition stores and executeBindings reads. */
    public int mPosition;

    /** The views found by tag: slot 0 (the status container), 2 (the list) and 1 (the title). */
    private final ConstraintLayout secondContainer = layoutStatus;
    private final RecyclerView itemList = recyclerMain;
    private final TextView titleLabel = titleText;

    static {
        // Slots 0 to 2 do not appear here, so they are found by tag. Slots 4 and 5 are looked up
        // but never passed on.
        viewIds.put(2131362641, 3);
        viewIds.put(2131362598, 4);
        viewIds.put(2131362944, 5);
        viewIds.put(2131361944, 6);
    }

    public ListCardWideBinding(View rootView) {
        this(rootView, K2.i.i(rootView, 7, viewIds));
    }

    private ListCardWideBinding(View rootView, Object[] bindings) {
        super(
            rootView,
            (ImageView) bindings[6],
            (ConstraintLayout) bindings[3],
            (ConstraintLayout) bindings[0],
            (RecyclerView) bindings[2],
            (TextView) bindings[1]
        );

        // The field initializers ran after the base constructor, so the three views are already
        // stored before their tags are cleared.
        secondContainer.setTag(null);
        itemList.setTag(null);
        titleLabel.setTag(null);

        setRootTag(rootView);
        synchronized (this) {
            // A bit that no setter uses, chosen so that the first pass falls into both masks and
            // binds everything.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits under one lock means a setter that runs mid-pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int tag = mPosition;
        TPAGroupWithSecrets group = mViewModel;
        TaggedWrapper tagged = mState;

        // Remains null when there is no view model, and the adapter is called with that null.
        List listValue = null;

        // 15 is 1 | 2 | 4 | 8, so every kind of change reaches the list.
        if ((dirtyFlags & 15L) != 0L) {
            if (group != null) {
                listValue = group.secrets;
            }
        }

        if ((dirtyFlags & 15L) != 0L) {
            BindingAdapters.bindItemList(itemList, listValue, tagged, tag);
        }

        // 10 is 2 | 8, so position or state changes alone skip the title. For example, a
        // setPosition call gives 1 & 10 = 0.
        if ((dirtyFlags & 10L) != 0L) {
            BindingAdapters.bindTitle(titleLabel, group);
        }
    }

    @Override
    public final void setState(TaggedWrapper state) {
        mState = state;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setViewModel(TPAGroupWithSecrets viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Because this is OR-ed, a position or state bit set earlier survives until the next
            // pass.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override public final boolean onFieldChange(int id, int dirtyFlag, Object obj) { return false; }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 8, which both masks in executeBindings match.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Always false, so this path rejects every variable and the typed setters must be used.
        return false;
    }

    @Override
    public final void setShimmerdataposition(int itemPosition) {
        // Follows exactly the same path as setPosition, including bit 1 and property id 5.
        setPosition(itemPosition);
    }

}
