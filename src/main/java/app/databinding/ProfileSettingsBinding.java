/*
 * Concrete binding for settings_fragment_revamp. mapBindings gathers fifty-eight slots, and the
 * private constructor casts them into BaseSettingsBinding2's positional parameters, clears the
 * tags on the four tag-found views and requests a first rebind. setItem stores the user and sets
 * dirty bit 0x1; invalidateAll and the constructor set 0x2. executeBindings takes and clears the
 * bits under the instance lock. If either bit was set, it copies the user's display name, email
 * and zuid into captionText, detailText and thumbnailImage.
 */
package app.databinding;

import com.zoho.accounts.lannovo.R;

import android.util.SparseIntArray;
import android.view.View;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

/**
 * Binds a ZohoUser into captionText, detailText and thumbnailImage. All other views are only
 * held for callers.
 */
public final class ProfileSettingsBinding extends BaseSettingsBinding2 {

    /**
     * Maps view ids to slots 4 to 57. Most entries use raw numeric ids and the last eleven use
     * named R.id constants. Slots 0 to 3 are found by binding tag instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363758, 4);
        sViewsWithIds.put(2131362245, 5);
        sViewsWithIds.put(2131363746, 6);
        sViewsWithIds.put(2131363496, 7);
        sViewsWithIds.put(2131363216, 8);
        sViewsWithIds.put(2131363867, 9);
        sViewsWithIds.put(2131362650, 10);
        sViewsWithIds.put(2131362490, 11);
        sViewsWithIds.put(2131363861, 12);
        sViewsWithIds.put(2131361885, 13);
        sViewsWithIds.put(2131362653, 14);
        sViewsWithIds.put(2131362300, 15);
        sViewsWithIds.put(2131361894, 16);
        sViewsWithIds.put(2131363096, 17);
        sViewsWithIds.put(2131363094, 18);
        sViewsWithIds.put(2131363807, 19);
        sViewsWithIds.put(2131363963, 20);
        sViewsWithIds.put(2131363103, 21);
        sViewsWithIds.put(2131363102, 22);
        sViewsWithIds.put(2131363344, 23);
        sViewsWithIds.put(2131362759, 24);
        sViewsWithIds.put(2131363884, 25);
        sViewsWithIds.put(2131363885, 26);
        sViewsWithIds.put(2131363498, 27);
        sViewsWithIds.put(2131362758, 28);
        sViewsWithIds.put(2131363497, 29);
        sViewsWithIds.put(2131361940, 30);
        sViewsWithIds.put(2131361938, 31);
        sViewsWithIds.put(2131361939, 32);
        sViewsWithIds.put(2131362534, 33);
        sViewsWithIds.put(2131363204, 34);
        sViewsWithIds.put(2131361988, 35);
        sViewsWithIds.put(2131361987, 36);
        sViewsWithIds.put(2131363175, 37);
        sViewsWithIds.put(2131363276, 38);
        sViewsWithIds.put(2131362561, 39);
        sViewsWithIds.put(2131361807, 40);
        sViewsWithIds.put(2131361810, 41);
        sViewsWithIds.put(2131362756, 42);
        sViewsWithIds.put(2131363821, 43);
        sViewsWithIds.put(2131363962, 44);
        sViewsWithIds.put(2131363502, 45);
        sViewsWithIds.put(2131363543, 46);
        sViewsWithIds.put(R.id.list_row_eleven, 47);
        sViewsWithIds.put(R.id.list_row_twelve, 48);
        sViewsWithIds.put(R.id.list_row_thirteen, 49);
        sViewsWithIds.put(R.id.list_row_fourteen, 50);
        sViewsWithIds.put(R.id.list_row_fifteen, 51);
        sViewsWithIds.put(R.id.vault_settings, 52);
        sViewsWithIds.put(R.id.vault_settings_divider, 53);
        sViewsWithIds.put(R.id.corp_cloud_sign_in_layout, 54);
        sViewsWithIds.put(R.id.device_security_settings, 55);
        sViewsWithIds.put(R.id.org_policy_desc, 56);
        sViewsWithIds.put(R.id.app_version, 57);
    }

    public ProfileSettingsBinding(View root) {
        // 58 slots: one more than the highest slot, 57.
        this(root, mapBindings(null, root, 58, null, sViewsWithIds));
    }
    private ProfileSettingsBinding(View root, Object[] bindings) {
        // Arguments follow the base parameter order exactly: for example, slot 40 becomes
        // optionsContainer, slot 2 captionText, slot 3 detailText and slot 1 thumbnailImage, while
        // separatorView gets null. A cast that does not match the real view class throws
        // ClassCastException here.
        super(root, (androidx.appcompat.widget.LinearLayoutCompat) bindings[40], (androidx.appcompat.widget.AppCompatTextView) bindings[41], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (com.google.android.material.button.MaterialButton) bindings[16], (androidx.appcompat.widget.SwitchCompat) bindings[31], (androidx.appcompat.widget.LinearLayoutCompat) bindings[32], (androidx.appcompat.widget.LinearLayoutCompat) bindings[30],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[35], (android.widget.ImageButton) bindings[5], (androidx.appcompat.widget.LinearLayoutCompat) bindings[15], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[33],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[39], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (android.widget.TextView) bindings[42], (android.view.View) bindings[28], (androidx.appcompat.widget.AppCompatTextView) bindings[18],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[17], (androidx.appcompat.widget.LinearLayoutCompat) bindings[22], (androidx.appcompat.widget.LinearLayoutCompat) bindings[21], (androidx.appcompat.widget.LinearLayoutCompat) bindings[37], null, (androidx.appcompat.widget.LinearLayoutCompat) bindings[34], (androidx.appcompat.widget.LinearLayoutCompat) bindings[38],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[23], (androidx.appcompat.widget.LinearLayoutCompat) bindings[29], (androidx.appcompat.widget.LinearLayoutCompat) bindings[27], (androidx.appcompat.widget.LinearLayoutCompat) bindings[45], (android.widget.LinearLayout) bindings[46], (android.widget.LinearLayout) bindings[19], (android.widget.TextView) bindings[43],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (com.google.android.material.imageview.ShapeableImageView) bindings[1],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[25], (android.view.View) bindings[26], (android.widget.TextView) bindings[44], (androidx.appcompat.widget.LinearLayoutCompat) bindings[20], (androidx.appcompat.widget.LinearLayoutCompat) bindings[47], (androidx.appcompat.widget.LinearLayoutCompat) bindings[48], (androidx.appcompat.widget.LinearLayoutCompat) bindings[49], (androidx.appcompat.widget.LinearLayoutCompat) bindings[50], (androidx.appcompat.widget.LinearLayoutCompat) bindings[51], (androidx.appcompat.widget.LinearLayoutCompat) bindings[52], (android.view.View) bindings[53], (androidx.appcompat.widget.LinearLayoutCompat) bindings[54], (androidx.appcompat.widget.LinearLayoutCompat) bindings[55], (androidx.appcompat.widget.AppCompatTextView) bindings[56], (androidx.appcompat.widget.AppCompatTextView) bindings[57]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // These three views and the root LinearLayout are the tag-found slots 2, 3, 1 and 0, so
        // their binding tags are cleared once the views are stored.
        this.captionText.setTag(null);
        this.detailText.setTag(null);
        this.thumbnailImage.setTag(null);
        setRootTag(root);
        // Start with only 0x2, so the first pass runs even before setItem; item is still null
        // then, and all three adapters receive null.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is pending, for example 0x1 after setItem and before the scheduled
        // rebind has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(ZohoUser Item) {
        // The field is assigned before bit 0x1 is set, so when executeBindings sees the bit, the
        // new item is already in place. Two calls before a rebind produce one pass that uses the
        // later item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks with this id before scheduling the rebind;
        // requestRebind runs executeBindings later, not inside this call.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means edits inside the ZohoUser never mark this binding dirty; after
        // changing the user, call setItem again or invalidateAll.
        return false;
    }

    @Override 
    public final void executeBindings() {
        long dirtyFlags = 0;
        String itemDisplayName = null;
        String itemUserId = null;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItem that lands while the views are being
            // written leaves 0x1 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZohoUser item = this.item;
        String itemEmailId = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the getters run;
        // after invalidateAll they are 0x2, also nonzero. A null item leaves all three strings
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemUserId = item.getZuid();
                itemDisplayName = item.getDisplayName();
                itemEmailId = item.getEmailId();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The display name goes to captionText and the email to detailText; the photo call for
            // thumbnailImage receives only the zuid string.
            app.paywall.TextBindingAdapter.setTextIfChanged(this.captionText, itemDisplayName);
            app.paywall.TextBindingAdapter.setTextIfChanged(this.detailText, itemEmailId);
            app.paywall.BindingAdapters.loadUserPhoto(this.thumbnailImage, itemUserId);
        }
    }

    // pending rebind bits; 0x1 marks a new item, 0x2 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2; because the mask in executeBindings accepts
            // either bit, the current item is still written on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the generic setVariable path never reaches item; only
        // setItem does.
        return false;
    }
}
