/*
 * Binds a detail screen's views to the user held in DetailViewModel's user LiveData, using a
 * dirty-bit mask in mDirtyFlags that every method reads or writes under a lock on this. The
 * constructors resolve views into an array by id through viewIdToIndex, cast the entries into the
 * superclass fields, then set the initial bit and request a rebind. setViewModel and onFieldChange
 * only set bits. executeBindings later takes and clears the whole mask, derives text, drawables
 * and visibility from the user, and writes them to the views. A change therefore reaches the
 * screen only after executeBindings runs.
 */
package app.databinding;

import app.paywall.DrawableLoader;
import adapters.TextBindingAdapters;
import adapters.UserBindingAdapters;
import com.zoho.sdk.vault.db.User;
import viewmodel.DetailViewModel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class DetailScreenBinding extends ScreenBindingBase {

    /**
     * Static and filled once by the initializer below, before any instance exists. Keys are view
     * ids and values are slot indexes from 14 up to 120, each used once; lower slots are not keyed
     * here.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    // Bit 1: user data changed, bit 2: view model changed, bit 4: initial binding.
    public long mDirtyFlags = -1L;

    static {
        // SparseIntArray.put replaces the value of an existing key, so a repeated id would leave
        // its earlier slot never filled from this map.
        viewIdToIndex.put(2131363292, 14);
        viewIdToIndex.put(2131362255, 15);
        viewIdToIndex.put(2131363121, 16);
        viewIdToIndex.put(2131363123, 17);
        viewIdToIndex.put(2131363122, 18);
        viewIdToIndex.put(2131363294, 19);
        viewIdToIndex.put(2131363355, 20);
        viewIdToIndex.put(2131361966, 21);
        viewIdToIndex.put(2131361973, 22);
        viewIdToIndex.put(2131363860, 23);
        viewIdToIndex.put(2131363194, 24);
        viewIdToIndex.put(2131363195, 25);
        viewIdToIndex.put(2131363858, 26);
        viewIdToIndex.put(2131363866, 27);
        viewIdToIndex.put(2131363470, 28);
        viewIdToIndex.put(2131362912, 29);
        viewIdToIndex.put(2131363225, 30);
        viewIdToIndex.put(2131363337, 31);
        viewIdToIndex.put(2131363246, 32);
        viewIdToIndex.put(2131363226, 33);
        viewIdToIndex.put(2131362030, 34);
        viewIdToIndex.put(2131361972, 35);
        viewIdToIndex.put(2131361967, 36);
        viewIdToIndex.put(2131363202, 37);
        viewIdToIndex.put(2131362035, 38);
        viewIdToIndex.put(2131361968, 39);
        viewIdToIndex.put(2131362487, 40);
        viewIdToIndex.put(2131362486, 41);
        viewIdToIndex.put(2131363056, 42);
        viewIdToIndex.put(2131363208, 43);
        viewIdToIndex.put(2131363376, 44);
        viewIdToIndex.put(2131363396, 45);
        viewIdToIndex.put(2131363379, 46);
        viewIdToIndex.put(2131363380, 47);
        viewIdToIndex.put(2131363395, 48);
        viewIdToIndex.put(2131363399, 49);
        viewIdToIndex.put(2131363398, 50);
        viewIdToIndex.put(2131363394, 51);
        viewIdToIndex.put(2131363393, 52);
        viewIdToIndex.put(2131363387, 53);
        viewIdToIndex.put(2131363391, 54);
        viewIdToIndex.put(2131363389, 55);
        viewIdToIndex.put(2131363388, 56);
        viewIdToIndex.put(2131363377, 57);
        viewIdToIndex.put(2131363375, 58);
        viewIdToIndex.put(2131363373, 59);
        viewIdToIndex.put(2131363410, 60);
        viewIdToIndex.put(2131363209, 61);
        viewIdToIndex.put(2131363408, 62);
        viewIdToIndex.put(2131363378, 63);
        viewIdToIndex.put(2131363374, 64);
        viewIdToIndex.put(2131363392, 65);
        viewIdToIndex.put(2131363390, 66);
        viewIdToIndex.put(2131363411, 67);
        viewIdToIndex.put(2131363210, 68);
        viewIdToIndex.put(2131363019, 69);
        viewIdToIndex.put(2131363025, 70);
        viewIdToIndex.put(2131363021, 71);
        viewIdToIndex.put(2131363027, 72);
        viewIdToIndex.put(2131363024, 73);
        viewIdToIndex.put(2131363023, 74);
        viewIdToIndex.put(2131363022, 75);
        viewIdToIndex.put(2131361965, 76);
        viewIdToIndex.put(2131362516, 77);
        viewIdToIndex.put(2131362515, 78);
        viewIdToIndex.put(2131362798, 79);
        viewIdToIndex.put(2131362797, 80);
        viewIdToIndex.put(2131361974, 81);
        viewIdToIndex.put(2131363418, 82);
        viewIdToIndex.put(2131363421, 83);
        viewIdToIndex.put(2131363420, 84);
        viewIdToIndex.put(2131363417, 85);
        viewIdToIndex.put(2131363416, 86);
        viewIdToIndex.put(2131363414, 87);
        viewIdToIndex.put(2131362851, 88);
        viewIdToIndex.put(2131362853, 89);
        viewIdToIndex.put(2131363406, 90);
        viewIdToIndex.put(2131363405, 91);
        viewIdToIndex.put(2131363415, 92);
        viewIdToIndex.put(2131363400, 93);
        viewIdToIndex.put(2131363384, 94);
        viewIdToIndex.put(2131363382, 95);
        viewIdToIndex.put(2131363404, 96);
        viewIdToIndex.put(2131363401, 97);
        viewIdToIndex.put(2131363383, 98);
        viewIdToIndex.put(2131361849, 99);
        viewIdToIndex.put(2131362858, 100);
        viewIdToIndex.put(2131362864, 101);
        viewIdToIndex.put(2131362868, 102);
        viewIdToIndex.put(2131362867, 103);
        viewIdToIndex.put(2131362865, 104);
        viewIdToIndex.put(2131362861, 105);
        viewIdToIndex.put(2131362862, 106);
        viewIdToIndex.put(2131362863, 107);
        viewIdToIndex.put(2131362860, 108);
        viewIdToIndex.put(2131361888, 109);
        viewIdToIndex.put(2131361886, 110);
        viewIdToIndex.put(2131362389, 111);
        viewIdToIndex.put(2131363475, 112);
        viewIdToIndex.put(2131363262, 113);
        viewIdToIndex.put(2131363261, 114);
        viewIdToIndex.put(2131363263, 115);
        viewIdToIndex.put(2131363260, 116);
        viewIdToIndex.put(2131363271, 117);
        viewIdToIndex.put(2131363914, 118);
        viewIdToIndex.put(2131363328, 119);
        viewIdToIndex.put(2131362510, 120);
    }

    /**
     * Delegating with this(...) lets the array be built once, ahead of the super call that Java
     * requires first, and then read by the many casts in the private constructor.
     */
    public DetailScreenBinding(View view) {
        this(view, ViewDataBinding.i(view, 121, viewIdToIndex));
    }

    private DetailScreenBinding(View view, Object[] views) {
        // The size of 121 is the highest index in viewIdToIndex (120) plus one. A new mapped view
        // needs both a map entry and a larger size, or its index overflows the array.
        // The null arguments fill superclass slots that have no view in this layout. The order
        // must match the superclass parameter list exactly, because many neighbouring arguments
        // share a type and a swap would still compile.
        super(view, (LinearLayout) views[99], (AppCompatImageView) views[110], (LinearLayout) views[109], (RelativeLayout) views[21], (AppCompatTextView) views[36], (AppCompatImageView) views[39], (AppCompatTextView) views[35], (LinearLayout) views[22], (LinearLayout) views[81], (AppCompatTextView) views[34], (AppCompatImageView) views[38], (ComposeView) views[15],
                (LinearLayout) views[111], (View) views[41], (View) views[120], (AppCompatTextView) views[78], (View) views[88], (LinearLayout) views[100], (AppCompatTextView) views[108], (LinearLayout) views[105], (ShapeableImageView) views[106], (ShapeableImageView) views[107], (LinearLayout) views[101], (AppCompatTextView) views[104],
                null, (AppCompatTextView) views[103], (ShapeableImageView) views[102], (AppCompatTextView) views[29], (LinearLayout) views[69], null, (ShapeableImageView) views[71], (AppCompatTextView) views[73], (AppCompatTextView) views[10], (AppCompatTextView) views[72], (LinearLayout) views[42], (LinearLayout) views[0],
                (AppCompatTextView) views[5], (AppCompatImageView) views[6], (AppCompatTextView) views[32], (View) views[113], (LinearLayout) views[1], (ExtendedFloatingActionButton) views[119], (NestedScrollView) views[20], (AppCompatTextView) views[59], (AppCompatImageView) views[64], (View) views[44], (AppCompatTextView) views[57], (AppCompatImageView) views[63],
                (AppCompatTextView) views[95], (AppCompatImageView) views[98], (AppCompatTextView) views[94], (AppCompatTextView) views[8], (AppCompatImageView) views[9], (AppCompatTextView) views[55], (AppCompatTextView) views[51], (AppCompatTextView) views[7], (AppCompatTextView) views[50], (ShapeableImageView) views[49], (AppCompatTextView) views[93], (AppCompatImageView) views[97], null,
                null, (LinearLayout) views[60], (AppCompatTextView) views[12], (AppCompatImageView) views[13], (AppCompatTextView) views[85], (AppCompatTextView) views[11], (AppCompatTextView) views[84], (ShapeableImageView) views[83], null, (LinearLayout) views[112], (AppCompatTextView) views[3],
                (AppCompatTextView) views[4], (AppCompatTextView) views[2], (ShapeableImageView) views[27], (FrameLayout) views[118]);
        // Of the fourteen views whose tags are cleared here, all but section7 are later written by
        // executeBindings.
        this.thumbnailSubtitle.setTag(null);
        this.section7.setTag(null);
        this.footerTitle.setTag(null);
        this.footerIcon.setTag(null);
        this.footerPanel.setTag(null);
        this.option2Text.setTag(null);
        this.option2Icon.setTag(null);
        this.option5Text.setTag(null);
        this.option10Text.setTag(null);
        this.option10Icon.setTag(null);
        this.option12Text.setTag(null);
        this.option16Text.setTag(null);
        this.option17Text.setTag(null);
        this.option18Text.setTag(null);
        setRootTag(view);
        // The mask is replaced by 4 under the lock. Since 4 & 7 is nonzero, the first
        // executeBindings recomputes everything, and with no view model yet it writes the
        // null-user defaults.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Holding the same lock as the writers makes a bit set on another thread visible here. Any
        // set bit counts as pending, including the initial -1 seen before the constructor assigns
        // 4.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask in one locked step, then working outside the lock, means a
        // bit set during the bind starts another pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DetailViewModel viewModel = this.viewModel;
        // Bits 1, 2 and 4 all lead to the same full recompute. For example, a call to setViewModel
        // alone leaves 2, and 2 & 7 = 2 is nonzero.
        long userFlags = dirtyFlags & 7L;
        // Zero is View.VISIBLE; the footer is only ever hidden below, never shown by a separate
        // step.
        int footerVisibility = 0;
        String displayName = null;
        User user = null;
        String emailId;
        Drawable footerIconDrawable;
        String footerTitleText;
        String option10TextValue;
        Drawable option2IconDrawable;
        Drawable option10IconDrawable;
        String option2TextValue;
        if (userFlags != 0L) {
            androidx.lifecycle.MutableLiveData liveData;
            // A missing view model gives a null LiveData and so a null user, which falls through
            // to the default values.
            if (viewModel != null) {
                liveData = viewModel.user;
            } else {
                liveData = null;
            }
            // Passes the LiveData to o under local id 0, the same id onFieldChange tests, and does
            // so even when it is null.
            this.o(0, liveData);
            if (liveData != null) {
                user = (User) liveData.getValue();
            } else {
                user = null;
            }
            boolean restrictSignIn;
            boolean passPhraseMode;
            // With no user, restrictSignIn and passPhraseMode are both false and the email and
            // display name stay null. The footer is then hidden, and the non-pass-phrase drawable
            // and string are chosen.
            if (user != null) {
                displayName = user.displayName;
                restrictSignIn = user.isRestrictSignIn;
                passPhraseMode = user.isPassPhraseMode();
                emailId = user.emailId;
            } else {
                restrictSignIn = false;
                passPhraseMode = false;
                emailId = null;
            }
            if (userFlags != 0L) {
                dirtyFlags |= restrictSignIn ? 16L : 8L;
            }
            // The bits ORed in here and just above all lie above the low three bits, so dirtyFlags
            // & 7 gives the same result as userFlags did.
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= passPhraseMode ? 87360L : 43680L;
            }
            // The footer panel shows only for a user with isRestrictSignIn true; a null user, or
            // one with the flag false, yields View.GONE.
            if (!restrictSignIn) {
                footerVisibility = View.GONE;
            }
            // Each drawable or string is loaded through the view that will show it. The same
            // passPhraseMode test picks from one pair of drawables and one pair of strings for the
            // footer, option2 and option10, so the three stay in step.
            Context context1 = this.footerIcon.getContext();
            footerIconDrawable = passPhraseMode ? DrawableLoader.load(context1, 2131231421) : DrawableLoader.load(context1, 2131231416);
            Resources resources2 = this.footerTitle.getResources();
            footerTitleText = passPhraseMode ? resources2.getString(2131952291) : resources2.getString(2131952290);
            Resources resources3 = this.option10Text.getResources();
            option10TextValue = passPhraseMode ? resources3.getString(2131952291) : resources3.getString(2131952290);
            Context context2 = this.option2Icon.getContext();
            option2IconDrawable = passPhraseMode ? DrawableLoader.load(context2, 2131231421) : DrawableLoader.load(context2, 2131231416);
            Context context3 = this.option10Icon.getContext();
            option10IconDrawable = passPhraseMode ? DrawableLoader.load(context3, 2131231421) : DrawableLoader.load(context3, 2131231416);
            Resources resources = this.option2Text.getResources();
            option2TextValue = passPhraseMode ? resources.getString(2131952291) : resources.getString(2131952290);
        } else {
            displayName = null;
            option2TextValue = null;
            footerTitleText = null;
            option10TextValue = null;
            option2IconDrawable = null;
            option10IconDrawable = null;
            emailId = null;
            footerIconDrawable = null;
        }

        if ((dirtyFlags & 7L) != 0L) {
            // thumbnailSubtitle, option5Text, option12Text and option17Text get the whole User
            // through bindUser, null included; option16Text shows the email and option18Text shows
            // the display name.
            UserBindingAdapters.bindUser(this.thumbnailSubtitle, user);
            TextBindingAdapters.setText(this.footerTitle, footerTitleText);
            this.footerIcon.setImageDrawable(footerIconDrawable);
            this.footerPanel.setVisibility(footerVisibility);
            TextBindingAdapters.setText(this.option2Text, option2TextValue);
            this.option2Icon.setImageDrawable(option2IconDrawable);
            UserBindingAdapters.bindUser(this.option5Text, user);
            TextBindingAdapters.setText(this.option10Text, option10TextValue);
            this.option10Icon.setImageDrawable(option10IconDrawable);
            UserBindingAdapters.bindUser(this.option12Text, user);
            TextBindingAdapters.setText(this.option16Text, emailId);
            UserBindingAdapters.bindUser(this.option17Text, user);
            TextBindingAdapters.setText(this.option18Text, displayName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the user LiveData, with fieldId 0 sets bit 1 and returns true; any
        // other pair changes nothing and returns false.
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(DetailViewModel viewModel) {
        // The field is assigned before bit 2 is set, so the executeBindings that requestRebind
        // leads to reads the new model; c is passed 2 in between.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.c(2);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // Replaces the mask rather than ORing into it, which drops any pending 1 or 2.
        // executeBindings treats every bit in 7 the same, so the next pass is unchanged.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id and stores nothing; the view model is set through
        // setViewModel instead.
        return false;
    }
}
