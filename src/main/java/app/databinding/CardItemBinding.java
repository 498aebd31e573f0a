/*
 * Concrete binding for a card layout built on ProfileHeaderBase. The public constructor walks the
 * root with mapBindings, passes the found views to the base in its parameter order, clears binding
 * tags and schedules a first rebind. executeBindings then reads the display name and email from
 * the base's viewModel and writes them into two text views. Dirty state lives in mDirtyFlags,
 * guarded by synchronizing on the instance. Only the constructor and invalidateAll set a bit
 * (0x2), so a rebind follows only one of those two.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

public final class CardItemBinding extends ProfileHeaderBase {

    /**
     * Keys are view ids and values are slots 4 to 23 of the bindings array; slots 0 to 3 are left
     * for views found by binding tags. A new id needs the next free slot and a larger count in
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362739, 4);
        sViewsWithIds.put(2131363093, 5);
        sViewsWithIds.put(2131361998, 6);
        sViewsWithIds.put(2131362276, 7);
        sViewsWithIds.put(2131362697, 8);
        sViewsWithIds.put(2131362545, 9);
        sViewsWithIds.put(2131363851, 10);
        sViewsWithIds.put(2131362699, 11);
        sViewsWithIds.put(2131363830, 12);
        sViewsWithIds.put(2131363831, 13);
        sViewsWithIds.put(2131362074, 14);
        sViewsWithIds.put(2131363089, 15);
        sViewsWithIds.put(2131362698, 16);
        sViewsWithIds.put(2131363823, 17);
        sViewsWithIds.put(2131363826, 18);
        sViewsWithIds.put(2131363824, 19);
        sViewsWithIds.put(2131363825, 20);
        sViewsWithIds.put(2131363822, 21);
        sViewsWithIds.put(2131362071, 22);
        sViewsWithIds.put(2131362072, 23);
    }

    /** The two views found by tag: slot 3 (the email) and slot 2 (the display name), the base's titleLabelView and noteView. */
    private final androidx.appcompat.widget.AppCompatTextView emailText = titleLabelView;
    private final androidx.appcompat.widget.AppCompatTextView text = noteView;

    public CardItemBinding(View root) {
        // 24 is the slot count, one more than the highest slot, 23, in sViewsWithIds.
        this(root, mapBindings(null, root, 24, null, sViewsWithIds));
    }

    private CardItemBinding(View root, Object[] bindings) {
        // Slot 4 holds an included layout's root; when it is absent the nested binding argument is
        // null instead of a bindButton result. Each cast must match the real view class, or
        // construction fails with ClassCastException.
        super(
                root, (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatButton) bindings[22], (androidx.appcompat.widget.AppCompatTextView) bindings[23],(androidx.appcompat.widget.AppCompatButton) bindings[14],
                (androidx.appcompat.widget.AppCompatImageView) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (com.google.android.material.imageview.ShapeableImageView) bindings[11], bindings[4] != null ? MultiLayoutBinding.bindButton((View) bindings[4]) : null, (androidx.appcompat.widget.AppCompatTextView) bindings[21],
                (androidx.appcompat.widget.AppCompatTextView) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[19], (androidx.appcompat.widget.AppCompatTextView) bindings[20], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[13]);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // These fields were filled by their initializers, which run right after the base
        // constructor returns, so they already point at the base's views here.
        this.emailText.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Start with only the invalidate bit, so the first executeBindings pushes whatever
        // viewModel holds at that time.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, 0x2 here, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, so a field change never marks this binding dirty.
        return false;
    }

    @Override 
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so a bit set while the views are being
        // written is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDisplayName = null;
        ZohoUser viewModel = this.viewModel;
        String viewModelEmailId = null;

        // The 0x3 mask covers bits 0x1 and 0x2. After invalidateAll the flags are 0x2, and 0x2 &
        // 0x3 = 0x2, so both values are read. A null viewModel leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelDisplayName = viewModel.displayName;
                viewModelEmailId = viewModel.emailId;
            }
        }
        // The email goes to emailText and the display name to text, even when both are null.
        if ((dirtyFlags & 0x3L) != 0) {
            app.paywall.TextBindingAdapter.setText(this.emailText, viewModelEmailId);
            app.paywall.TextBindingAdapter.setText(this.text, viewModelDisplayName);
        }
    }

    // pending rebind bits; 0x2 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the invalidate bit rather than OR-ing it in, and
            // requestRebind then schedules executeBindings instead of running it now.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing it, so calling setVariable changes
        // neither viewModel nor any flag.
        return true;
    }
}
