/*
 * Shows one user item inside a settings layout of 58 view slots, which are cast and passed to the
 * base class. The caption text, detail text and thumbnail image take the item's display name,
 * email and user id. Three entry points mark work in a lock-guarded flags field: setItem sets bit
 * 0, and the constructor and invalidateAll set bit 1. Each call to executeBindings consumes the
 * flags and then refreshes the three views, passing null to each of them when the item is null.
 */
package app.databinding;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.R;

import app.paywall.BindingAdapters;
import app.paywall.TextBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The item and view fields this class reads and writes come from BaseSettingsBinding2; none are
 * declared here.
 */
public final class DetailItemLandBindingImpl extends BaseSettingsBinding2 {

    /**
     * Maps 54 id keys to slots 4 through 57; slots 0, 1, 2 and 3 are left out of the map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363758, 4);
        sViewsWithIds.put(2131362245, 5);
        sViewsWithIds.put(2131363746, 6);
        sViewsWithIds.put(2131363496, 7);
        sViewsWithIds.put(2131363867, 8);
        sViewsWithIds.put(2131362650, 9);
        sViewsWithIds.put(2131362490, 10);
        sViewsWithIds.put(2131363861, 11);
        sViewsWithIds.put(2131361885, 12);
        sViewsWithIds.put(2131362653, 13);
        sViewsWithIds.put(2131362300, 14);
        sViewsWithIds.put(2131361894, 15);
        sViewsWithIds.put(2131363096, 16);
        sViewsWithIds.put(2131363094, 17);
        sViewsWithIds.put(2131363807, 18);
        sViewsWithIds.put(2131363963, 19);
        sViewsWithIds.put(2131363103, 20);
        sViewsWithIds.put(2131363102, 21);
        sViewsWithIds.put(2131363344, 22);
        sViewsWithIds.put(2131362759, 23);
        sViewsWithIds.put(2131363884, 24);
        sViewsWithIds.put(2131363885, 25);
        sViewsWithIds.put(2131363498, 26);
        sViewsWithIds.put(2131362758, 27);
        sViewsWithIds.put(2131363497, 28);
        sViewsWithIds.put(2131361940, 29);
        sViewsWithIds.put(2131361938, 30);
        sViewsWithIds.put(2131361939, 31);
        sViewsWithIds.put(2131362534, 32);
        sViewsWithIds.put(2131363204, 33);
        sViewsWithIds.put(2131361988, 34);
        sViewsWithIds.put(2131361987, 35);
        sViewsWithIds.put(2131363175, 36);
        sViewsWithIds.put(2131363176, 37);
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

    // bit 0: item changed, bit 1: full rebind
    public long dirtyFlags = -1;

    public DetailItemLandBindingImpl(View view) {
        // 58 is the slot count, one above the highest index read below, bindings[57].
        this(view, K2.i.i(view, 58, sViewsWithIds));
    }

    private DetailItemLandBindingImpl(View view, Object[] bindings) {
        // A cast that does not match the view in a slot throws ClassCastException while the
        // binding is built. Arguments follow the base constructor's parameters, not slot numbers,
        // so a new view must fit both orders.
        super(view,
                (LinearLayoutCompat) bindings[40],
                (AppCompatTextView) bindings[41],
                (AppCompatTextView) bindings[12],
                (MaterialButton) bindings[15],
                (SwitchCompat) bindings[30],
                (LinearLayoutCompat) bindings[31],
                (LinearLayoutCompat) bindings[29],
                (LinearLayoutCompat) bindings[34],
                (ImageButton) bindings[5],
                (LinearLayoutCompat) bindings[14],
                (AppCompatImageView) bindings[10],
                (AppCompatTextView) bindings[32],
                (LinearLayoutCompat) bindings[39],
                (AppCompatImageView) bindings[9],
                (AppCompatTextView) bindings[13],
                (TextView) bindings[42],
                (View) bindings[27],
                (AppCompatTextView) bindings[17],
                (LinearLayoutCompat) bindings[16],
                (LinearLayoutCompat) bindings[21],
                (LinearLayoutCompat) bindings[20],
                (LinearLayoutCompat) bindings[36],
                (View) bindings[37],
                (LinearLayoutCompat) bindings[33],
                (LinearLayoutCompat) bindings[38],
                (LinearLayoutCompat) bindings[22],
                (LinearLayoutCompat) bindings[28],
                (LinearLayoutCompat) bindings[26],
                (LinearLayoutCompat) bindings[45],
                (LinearLayout) bindings[46],
                (LinearLayout) bindings[18],
                (TextView) bindings[43],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[11],
                (ShapeableImageView) bindings[1],
                (LinearLayoutCompat) bindings[24],
                (View) bindings[25],
                (TextView) bindings[44],
                (LinearLayoutCompat) bindings[19], (androidx.appcompat.widget.LinearLayoutCompat) bindings[47], (androidx.appcompat.widget.LinearLayoutCompat) bindings[48], (androidx.appcompat.widget.LinearLayoutCompat) bindings[49], (androidx.appcompat.widget.LinearLayoutCompat) bindings[50], (androidx.appcompat.widget.LinearLayoutCompat) bindings[51], (androidx.appcompat.widget.LinearLayoutCompat) bindings[52], (android.view.View) bindings[53], (androidx.appcompat.widget.LinearLayoutCompat) bindings[54], (androidx.appcompat.widget.LinearLayoutCompat) bindings[55], (androidx.appcompat.widget.AppCompatTextView) bindings[56], (androidx.appcompat.widget.AppCompatTextView) bindings[57]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the tags on the three views executeBindings updates, following the root
        // LinearLayout.
        captionText.setTag(null);
        detailText.setTag(null);
        thumbnailImage.setTag(null);
        setRootTag(view);
        synchronized(this) {
            // Bit 1 alone makes the first pass refresh all three views, whether or not an item was
            // ever set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any flag bit remains, which holds until executeBindings takes
     * and zeroes the flags.
     */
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
    public final void setItem(ZohoUser Item) {
        // The flag is ORed in, not assigned, so an earlier full rebind is kept: 0x2 | 0x1 becomes
        // 0x3.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Reports no change for any field id.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together inside the lock, so any bit raised during the
        // writes below waits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemUserId = null;
        // One read of the item field feeds all three values, so they cannot come from two
        // different items.
        ZohoUser item = this.item;
        String itemDisplayName = null;
        String itemEmailId = null;

        // 0x1, 0x2 and 0x3 all pass this mask. A pass run with the flags at 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the user id, display name and email null, and the views get
                // those nulls.
                if (item != null) {
                    // read item.getZuid()
                    itemUserId = item.getZuid();
                    // read item.getDisplayName()
                    itemDisplayName = item.getDisplayName();
                    // read item.getEmailId()
                    itemEmailId = item.getEmailId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setTextIfChanged(captionText, itemDisplayName);
            TextBindingAdapter.setTextIfChanged(detailText, itemEmailId);
            BindingAdapters.loadUserPhoto(thumbnailImage, itemUserId);
        }
    }

    @Override
    public final void invalidateAll() {
        // Replaces the flags with bit 1 alone, which drops a pending bit 0. That loses nothing,
        // because either bit reads and writes the same three values.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for any id and keeps nothing, so setItem is the only way to change the
        // item.
        return false;
    }
}
