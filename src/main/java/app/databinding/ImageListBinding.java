/*
 * Binds one authenticator-group row. Each of the three setters stores a variable, sets its dirty
 * bit and requests a rebind. executeBindings later reads and clears the bits under the lock and
 * pushes the values through BindingAdapters. The secrets list, state and position go to the nested
 * RecyclerView together, while the group goes to the title.
 */
package app.databinding;

import app.R;
import app.paywall.BindingAdapters;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import app.model.TaggedWrapper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import androidx.databinding.ViewDataBinding;

public final class ImageListBinding extends AbstractListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 for position, 2 for view model, 4 for state, 8 for full invalidation. The
     * constructor replaces the initial -1 with 8.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layoutStatus, 3);
        sViewsWithIds.put(R.id.imageIcon, 4);
    }

    public ImageListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ImageListBinding(View root, Object[] bindings) {
        // Slots 3 and 4 come from the ids in sViewsWithIds; slots 0 to 2 are views tagged for
        // binding, whose tags are cleared below.
        super(root, (ImageView) bindings[4], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.layoutStatus.setTag((Object) null);
        this.recyclerMain.setTag((Object) null);
        this.titleText.setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        List commitment;
        long dirtyFlags;
        int shimmerPosition;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setter running during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int itemPosition = this.mShimmerdataposition;
        TPAGroupWithSecrets model = this.mViewModel;
        TaggedWrapper taggedWrapper = this.mState;
        // With some bit set but no view model, the list is passed as null; for example, setState
        // before setViewModel gives bindList a null list.
        if ((dirtyFlags & 15) == 0 || model == null) {
            shimmerPosition = itemPosition;
            commitment = null;
        } else {
            commitment = model.secrets;
            shimmerPosition = itemPosition;
        }
        if ((dirtyFlags & 15) != 0) {
            BindingAdapters.bindList(this.recyclerMain, commitment, taggedWrapper, shimmerPosition);
        }
        // Mask 10 is bits 2 and 8, so the title is rebound only when the view model changed or
        // everything was invalidated; setState alone (bit 4) leaves it untouched.
        if ((dirtyFlags & 10) != 0) {
            BindingAdapters.bindGroupName(this.titleText, model);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void setState(TaggedWrapper State) {
        this.mState = State;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setShimmerdataposition(int Shimmerdataposition) {
        this.mShimmerdataposition = Shimmerdataposition;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setViewModel(TPAGroupWithSecrets ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
