/*
 * Concrete BaseRowItemBinding for a row layout without a scroll container. Eighteen slots are
 * gathered, and ten arguments go to the base in its parameter order, with null where
 * ScrollSettingsBinding passes its ScrollView. The eight tag-found views have their tags cleared,
 * and a first rebind is scheduled. Each rebind follows bit 0x2 from the constructor or
 * invalidateAll and passes null to setText for seven views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SettingsRowBinding extends BaseRowItemBinding {

    /**
     * Slots 8 to 17 come from view ids; slots 0 to 7 are found by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363239, 8);
        sViewsWithIds.put(2131363530, 9);
        sViewsWithIds.put(2131363242, 10);
        sViewsWithIds.put(2131363539, 11);
        sViewsWithIds.put(2131362252, 12);
        sViewsWithIds.put(2131362253, 13);
        sViewsWithIds.put(2131363533, 14);
        sViewsWithIds.put(2131362826, 15);
        sViewsWithIds.put(2131363536, 16);
        sViewsWithIds.put(2131363535, 17);
    }

    public SettingsRowBinding(View root) {
        // 18 is one more than the highest slot, 17.
        this(root, mapBindings(null, root, 18, null, sViewsWithIds));
    }

    private SettingsRowBinding(View root, Object[] bindings) {
        // Slot 0, the root, is passed as the plain View argument. Slot 14 from the id table fills
        // the position where ScrollSettingsBinding passes slot 4, and the third argument is null.
        super(
                root, (androidx.appcompat.widget.AppCompatButton) bindings[7], (androidx.appcompat.widget.AppCompatButton) bindings[6], null,
                (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (android.view.View) bindings[0],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
        // Eight tag clears, one for each tag-found slot from 0 to 7; slot 14 was found by id and
        // is not cleared.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.contentView.setTag(null);
        this.messageText.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Start with only 0x2, so the first scheduled pass writes the views.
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
            // Snapshot and clear under the lock, so an invalidateAll during the writes leaves 0x2
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Seven views receive null; unlike ScrollSettingsBinding, detailText is not written here.
        if ((dirtyFlags & 0x3L) != 0) {
            app.paywall.TextBindingAdapter.setText(this.primaryButton, null);
            app.paywall.TextBindingAdapter.setText(this.secondaryButton, null);
            app.paywall.TextBindingAdapter.setText(this.subtitleText, null);
            app.paywall.TextBindingAdapter.setText(this.titleText, null);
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
        // Claims every id as handled without storing anything, so it changes neither the views nor
        // the flags.
        return true;
    }
}
