/*
 * Concrete BaseRowItemBinding for a layout rooted in a ScrollView. mapBindings gathers twenty
 * slots, and the constructor passes ten of them to the base in its parameter order, clears the
 * tags on the nine tag-found views and schedules a first rebind. There is no variable to read.
 * Whenever bit 0x2 is pending, set by the constructor or invalidateAll, executeBindings passes
 * null to TextBindingAdapter.setText for eight views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ScrollSettingsBinding extends BaseRowItemBinding {

    /**
     * Slots 9 to 19 come from view ids; slots 0 to 8 are found by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363310, 9);
        sViewsWithIds.put(2131363239, 10);
        sViewsWithIds.put(2131363530, 11);
        sViewsWithIds.put(2131363242, 12);
        sViewsWithIds.put(2131363539, 13);
        sViewsWithIds.put(2131363861, 14);
        sViewsWithIds.put(2131362252, 15);
        sViewsWithIds.put(2131362253, 16);
        sViewsWithIds.put(2131362826, 17);
        sViewsWithIds.put(2131363536, 18);
        sViewsWithIds.put(2131363535, 19);
    }

    public ScrollSettingsBinding(View root) {
        // 20 is one more than the highest slot, 19.
        this(root, mapBindings(null, root, 20, null, sViewsWithIds));
    }
    private ScrollSettingsBinding(View root, Object[] bindings) {
        // Slot 9 is the only id-found view handed to the base, and slot 0, the root ScrollView,
        // goes third; each cast must match the real view class.
        super(
                root, (androidx.appcompat.widget.AppCompatButton) bindings[8], (androidx.appcompat.widget.AppCompatButton) bindings[7],
                (android.widget.ScrollView) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (android.view.View) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
        // Nine tag clears, one for each tag-found slot from 0 to 8; the slot 9 view was found by
        // id and is not cleared.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.scrollView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.messageText.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Start with only 0x2, so the first pass runs once the scheduled rebind fires.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override 
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an invalidateAll arriving during the writes
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only 0x2 is ever set here, so 0x2 & 0x3 selects every pass after the constructor or
        // invalidateAll, and each listed view receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            app.paywall.TextBindingAdapter.setText(this.primaryButton, null);
            app.paywall.TextBindingAdapter.setText(this.secondaryButton, null);
            app.paywall.TextBindingAdapter.setText(this.subtitleText, null);
            app.paywall.TextBindingAdapter.setText(this.titleText, null);
            app.paywall.TextBindingAdapter.setText(this.detailText, null);
            app.paywall.TextBindingAdapter.setText(this.messageText, null);
            app.paywall.TextBindingAdapter.setText(this.headerText, null);
            app.paywall.TextBindingAdapter.setText(this.footerText, null);
        }
    }

    // pending rebind bits; 0x2 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Claims every id as handled without storing anything, so it has no effect on the views or
        // the flags.
        return true;
    }
}
