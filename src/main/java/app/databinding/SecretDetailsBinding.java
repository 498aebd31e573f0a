/*
 * Binds a layout with a LinearLayoutCompat root to BaseSecretBinding. It passes three plain views
 * (slots 18, 11, 17) and four text views (slots 10, 16, 5, 3) to the base, while the other mapped
 * slots are located but not kept. The root's tag is cleared by casting slot 0 directly, then the
 * binding is stored on the root and one dirty bit is set for executeBindings to clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;


public final class SecretDetailsBinding extends BaseSecretBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363355, 1);
        VIEW_IDS.put(2131362664, 2);
        VIEW_IDS.put(2131363728, 3);
        VIEW_IDS.put(2131363628, 4);
        VIEW_IDS.put(2131363198, 5);
        VIEW_IDS.put(2131363192, 6);
        VIEW_IDS.put(2131362850, 7);
        VIEW_IDS.put(2131363163, 8);
        VIEW_IDS.put(2131363193, 9);
        VIEW_IDS.put(2131362855, 10);
        VIEW_IDS.put(2131362848, 11);
        VIEW_IDS.put(2131363140, 12);
        VIEW_IDS.put(2131362854, 13);
        VIEW_IDS.put(2131363423, 14);
        VIEW_IDS.put(2131363422, 15);
        VIEW_IDS.put(2131362856, 16);
        VIEW_IDS.put(2131362851, 17);
        VIEW_IDS.put(2131362246, 18);
    }

    public long mDirtyFlags = -1L;

    public SecretDetailsBinding(View root) {
        // Nineteen slots for indices 0 to 18. Slot 18 is the highest in VIEW_IDS and is the first
        // view passed to the base.
        this(root, mapBindings(null, root, 19, null, VIEW_IDS));
    }

    private SecretDetailsBinding(View root, Object[] bindings) {
        super(root, (View) bindings[18], (View) bindings[11], (View) bindings[17],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding returns it.
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps nothing, so the views are unaffected.
        return true;
    }
}
