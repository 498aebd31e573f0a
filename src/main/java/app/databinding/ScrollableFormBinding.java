/*
 * Form binding over a ScrollView root. The public constructor builds a 20-slot array through
 * mapBindings, and the private constructor casts ten slots into the base fields, clears the tags
 * on nine of them, then sets the dirty value 2 and requests a bind. executeBindings snapshots and
 * clears the flags under the lock; when either of the two low bits is set, it passes null to
 * TextBindingAdapter.setText for eight button and text views.
 */
package app.databinding;

import app.paywall.TextBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class ScrollableFormBinding extends BaseRowItemBinding {
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags;

    public ScrollableFormBinding(View view) {
        // Slots 0 to 8 are the nine views whose tags the constructor clears, and VIEW_INDICES
        // supplies slots 9 to 19, so size 20 covers the highest slot.
        this(view, mapBindings(null, view, 20, null, VIEW_INDICES));
    }

    // Views are looked up once and handed to the base constructor by slot index.
    private ScrollableFormBinding(View view, Object[] bindings) {
        // Slot 0 is the ScrollView root, and slot 9 is a plain View taken from the id table.
        super(view, (AppCompatButton) bindings[8], (AppCompatButton) bindings[7], (ScrollView) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (View) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6]);
        this.dirtyFlags = -1;
        // All nine views have their tags cleared before setRootTag tags the root.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.scrollView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.messageText.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // The value 2 falls inside the mask 3 tested in executeBindings, so the first bind
            // applies the text.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        sparseIntArray.put(2131363310, 9);
        sparseIntArray.put(2131363239, 10);
        sparseIntArray.put(2131363530, 11);
        sparseIntArray.put(2131363242, 12);
        sparseIntArray.put(2131363539, 13);
        sparseIntArray.put(2131363861, 14);
        sparseIntArray.put(2131362252, 15);
        sparseIntArray.put(2131362253, 16);
        sparseIntArray.put(2131362826, 17);
        sparseIntArray.put(2131363536, 18);
        sparseIntArray.put(2131363535, 19);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and resetting under the lock means an invalidateAll that runs after this
            // point sets a fresh bit and requests another bind, instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll, flags is 2 and 2 & 3 = 2, so all eight calls run; a later
        // bind with no new invalidation sees 0 and skips them.
        if ((flags & 3) != 0) {
            // Each view receives the same null value; no variable supplies text here.
            TextBindingAdapter.setText(this.primaryButton, null);
            TextBindingAdapter.setText(this.secondaryButton, null);
            TextBindingAdapter.setText(this.subtitleText, null);
            TextBindingAdapter.setText(this.titleText, null);
            TextBindingAdapter.setText(this.detailText, null);
            TextBindingAdapter.setText(this.messageText, null);
            TextBindingAdapter.setText(this.headerText, null);
            TextBindingAdapter.setText(this.footerText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Same value 2 as the constructor, so each invalidation re-runs the eight setText
            // calls.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
