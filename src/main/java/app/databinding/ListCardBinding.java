/*
 * Binds a card that holds a titled list to a group view model, a wrapped state and an item
 * position. Each setter stores its value, sets its own dirty bit, notifies a property id and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views those bits affect. The bits are 1 for position, 2 for view model, 4 for state and
 * 8 for full invalidation. The list receives the view model's secrets with the state and position,
 * and the title receives the view model itself.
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

public final class ListCardBinding extends AbstractListBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with all bits set. The constructor and invalidateAll narrow it to 8, the
     * full-invalidation bit.
     */
    public long mDirtyFlags = -1L;

    /** The item position that setPosition stores and executeBindings reads. */
    public int mPosition;

    /** The views found by tag: slot 0 (the status container), 2 (the list) and 1 (the title). */
    private final ConstraintLayout secondContainer = layoutStatus;
    private final RecyclerView itemList = recyclerMain;
    private final TextView titleLabel = titleText;

    static {
        // Only slots 3 to 6 are mapped by id, so slots 0 to 2 are left for the tag lookup. Slots 4
        // and 5 are gathered but not passed to the base.
        viewIds.put(2131362641, 3);
        viewIds.put(2131362598, 4);
        viewIds.put(2131362944, 5);
        viewIds.put(2131361944, 6);
    }

    public ListCardBinding(View rootView) {
        this(rootView, K2.i.i(rootView, 7, viewIds));
    }

    private ListCardBinding(View rootView, Object[] bindings) {
        super(
            rootView,
            (ImageView) bindings[6],
            (ConstraintLayout) bindings[3],
            (ConstraintLayout) bindings[0],
            (RecyclerView) bindings[2],
            (TextView) bindings[1]
        );

        // These fields read base fields in their initializers, which run after super returns, so
        // they already hold the slot 0, 2 and 1 views whose tags are cleared here.
        secondContainer.setTag(null);
        itemList.setTag(null);
        titleLabel.setTag(null);

        setRootTag(rootView);
        synchronized (this) {
            // 8 is the one bit no setter uses, so the first pass matches both masks and binds the
            // list and the title.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside one lock means that if a setter runs during this pass,
            // it sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int tag = mPosition;
        TPAGroupWithSecrets group = mViewModel;
        TaggedWrapper tagged = mState;

        // Stays null when the view model is null, and the null is still handed to the list
        // adapter.
        List listValue = null;

        // Mask 15 covers all four bits, so any setter or an invalidation rebinds the list.
        if ((dirtyFlags & 15L) != 0L) {
            if (group != null) {
                listValue = group.secrets;
            }
        }

        if ((dirtyFlags & 15L) != 0L) {
            BindingAdapters.bindItemList(itemList, listValue, tagged, tag);
        }

        // Mask 10 is view model (2) plus invalidation (8). With only setState called, 4 & 10 = 0,
        // so the title is skipped, while 4 & 15 = 4 still rebinds the list.
        if ((dirtyFlags & 10L) != 0L) {
            BindingAdapters.bindTitle(titleLabel, group);
        }
    }

    @Override
    public final void setState(TaggedWrapper state) {
        mState = state;
        synchronized (this) {
            // OR keeps bits that other setters set and that are not yet bound.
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
            // Replaces any pending bits with 8, which both masks in executeBindings include.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values enter only through the typed setters.
        return false;
    }

    @Override
    public final void setShimmerdataposition(int itemPosition) {
        // Uses setPosition's bit 1 and property id 5 unchanged.
        setPosition(itemPosition);
    }

}
