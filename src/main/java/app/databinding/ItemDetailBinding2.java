/*
 * Connects a detail-screen layout to a view model's user LiveData. The static table tells
 * mapBindings which view ids go into which slots of the array it fills. The constructor passes
 * those views to the base class and schedules a first bind. executeBindings then reads the current
 * user and writes two labels, three status text/icon pairs and one visibility. The dirty bits in
 * dirtyFlags are set by the constructor, invalidateAll, setViewModel and onFieldChange, each under
 * the object's lock, and executeBindings takes and clears all of them at once before it does any
 * work.
 */
package app.databinding;

import app.auth2.BindingViewModel;
import app.model2.UserAccount;
import app.paywall.DrawableLoader;
import app.paywall.TextBindingAdapter;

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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDetailBinding2 extends ScreenBindingBase {

    /**
     * Keys are view ids and values are slot indexes into the array that mapBindings returns. The
     * entries cover slots 10 through 116. Slots 0 to 9, which the constructor also reads, have no
     * entry here.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    // Bit 1: user data changed, bit 2: view model changed, bit 4: initial bind.
    public long dirtyFlags = -1L;

    static {
        // Each id must appear only once, because SparseIntArray.put on an existing key replaces
        // the earlier slot and leaves that slot empty. The order of the puts has no effect.
        viewIndexes.put(2131363292, 10);
        viewIndexes.put(2131362255, 11);
        viewIndexes.put(2131363121, 12);
        viewIndexes.put(2131363123, 13);
        viewIndexes.put(2131363122, 14);
        viewIndexes.put(2131363294, 15);
        viewIndexes.put(2131363355, 16);
        viewIndexes.put(2131361966, 17);
        viewIndexes.put(2131361973, 18);
        viewIndexes.put(2131363860, 19);
        viewIndexes.put(2131363194, 20);
        viewIndexes.put(2131363195, 21);
        viewIndexes.put(2131363858, 22);
        viewIndexes.put(2131363866, 23);
        viewIndexes.put(2131363470, 24);
        viewIndexes.put(2131362912, 25);
        viewIndexes.put(2131363225, 26);
        viewIndexes.put(2131363337, 27);
        viewIndexes.put(2131363246, 28);
        viewIndexes.put(2131363226, 29);
        viewIndexes.put(2131362030, 30);
        viewIndexes.put(2131361972, 31);
        viewIndexes.put(2131361967, 32);
        viewIndexes.put(2131363202, 33);
        viewIndexes.put(2131362035, 34);
        viewIndexes.put(2131361968, 35);
        viewIndexes.put(2131362487, 36);
        viewIndexes.put(2131362486, 37);
        viewIndexes.put(2131363056, 38);
        viewIndexes.put(2131363208, 39);
        viewIndexes.put(2131363376, 40);
        viewIndexes.put(2131363396, 41);
        viewIndexes.put(2131363379, 42);
        viewIndexes.put(2131363380, 43);
        viewIndexes.put(2131363395, 44);
        viewIndexes.put(2131363399, 45);
        viewIndexes.put(2131363398, 46);
        viewIndexes.put(2131363394, 47);
        viewIndexes.put(2131363393, 48);
        viewIndexes.put(2131363387, 49);
        viewIndexes.put(2131363391, 50);
        viewIndexes.put(2131363389, 51);
        viewIndexes.put(2131363388, 52);
        viewIndexes.put(2131363377, 53);
        viewIndexes.put(2131363375, 54);
        viewIndexes.put(2131363373, 55);
        viewIndexes.put(2131363410, 56);
        viewIndexes.put(2131363209, 57);
        viewIndexes.put(2131363408, 58);
        viewIndexes.put(2131363378, 59);
        viewIndexes.put(2131363374, 60);
        viewIndexes.put(2131363392, 61);
        viewIndexes.put(2131363390, 62);
        viewIndexes.put(2131363411, 63);
        viewIndexes.put(2131363210, 64);
        viewIndexes.put(2131363019, 65);
        viewIndexes.put(2131363025, 66);
        viewIndexes.put(2131363021, 67);
        viewIndexes.put(2131363027, 68);
        viewIndexes.put(2131363024, 69);
        viewIndexes.put(2131363023, 70);
        viewIndexes.put(2131363022, 71);
        viewIndexes.put(2131361965, 72);
        viewIndexes.put(2131362516, 73);
        viewIndexes.put(2131362515, 74);
        viewIndexes.put(2131362798, 75);
        viewIndexes.put(2131362797, 76);
        viewIndexes.put(2131361974, 77);
        viewIndexes.put(2131363418, 78);
        viewIndexes.put(2131363421, 79);
        viewIndexes.put(2131363420, 80);
        viewIndexes.put(2131363417, 81);
        viewIndexes.put(2131363416, 82);
        viewIndexes.put(2131363414, 83);
        viewIndexes.put(2131362851, 84);
        viewIndexes.put(2131362853, 85);
        viewIndexes.put(2131363406, 86);
        viewIndexes.put(2131363405, 87);
        viewIndexes.put(2131363415, 88);
        viewIndexes.put(2131363400, 89);
        viewIndexes.put(2131363384, 90);
        viewIndexes.put(2131363382, 91);
        viewIndexes.put(2131363404, 92);
        viewIndexes.put(2131363401, 93);
        viewIndexes.put(2131363383, 94);
        viewIndexes.put(2131361849, 95);
        viewIndexes.put(2131362858, 96);
        viewIndexes.put(2131362864, 97);
        viewIndexes.put(2131362868, 98);
        viewIndexes.put(2131362867, 99);
        viewIndexes.put(2131362865, 100);
        viewIndexes.put(2131362861, 101);
        viewIndexes.put(2131362862, 102);
        viewIndexes.put(2131362863, 103);
        viewIndexes.put(2131362860, 104);
        viewIndexes.put(2131361888, 105);
        viewIndexes.put(2131361886, 106);
        viewIndexes.put(2131362389, 107);
        viewIndexes.put(2131363475, 108);
        viewIndexes.put(2131363262, 109);
        viewIndexes.put(2131363261, 110);
        viewIndexes.put(2131363263, 111);
        viewIndexes.put(2131363260, 112);
        viewIndexes.put(2131363271, 113);
        viewIndexes.put(2131363914, 114);
        viewIndexes.put(2131363328, 115);
        viewIndexes.put(2131362510, 116);
    }

    /**
     * mapBindings walks the view tree under root and returns an array of 117 slots, filled through
     * viewIndexes. The private constructor then unpacks that array.
     */
    public ItemDetailBinding2(View root) {
        this(root, mapBindings(null, root, 117, null, viewIndexes));
    }

    /**
     * Base-class parameters that get no view from this layout receive null.
     */
    private ItemDetailBinding2(View root, Object[] bindings) {
        // The 117 here must stay one larger than the highest slot in viewIndexes, or mapBindings
        // has no room for slot 116.
        // The argument order must match the base class's parameter list exactly. Moving one entry
        // shifts every later view into the wrong field, and the casts above are checked only
        // against the slot, not the position.
        super(root, (LinearLayout) bindings[95], (AppCompatImageView) bindings[106], (LinearLayout) bindings[105], (RelativeLayout) bindings[17], (AppCompatTextView) bindings[32], (AppCompatImageView) bindings[35],
                (AppCompatTextView) bindings[31], (LinearLayout) bindings[18], (LinearLayout) bindings[77], (AppCompatTextView) bindings[30], (AppCompatImageView) bindings[34], (ComposeView) bindings[11],
                (LinearLayout) bindings[107], (View) bindings[37], (View) bindings[116], (AppCompatTextView) bindings[74], (View) bindings[84], (LinearLayout) bindings[96], (AppCompatTextView) bindings[104],
                (LinearLayout) bindings[101], (ShapeableImageView) bindings[102], (ShapeableImageView) bindings[103], (LinearLayout) bindings[97], (AppCompatTextView) bindings[100],
                null, (AppCompatTextView) bindings[99], (ShapeableImageView) bindings[98], (AppCompatTextView) bindings[25], (LinearLayout) bindings[65], null, (ShapeableImageView) bindings[67], (AppCompatTextView) bindings[69], null,
                (AppCompatTextView) bindings[68], (LinearLayout) bindings[38], (LinearLayout) bindings[0], (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[28], (View) bindings[109], (LinearLayout) bindings[1], (ExtendedFloatingActionButton) bindings[115], (NestedScrollView) bindings[16], (AppCompatTextView) bindings[55],
                (AppCompatImageView) bindings[60], (View) bindings[40], (AppCompatTextView) bindings[53], (AppCompatImageView) bindings[59], (AppCompatTextView) bindings[91],
                (AppCompatImageView) bindings[94], (AppCompatTextView) bindings[90], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[51], (AppCompatTextView) bindings[47], null, (AppCompatTextView) bindings[46],
                (ShapeableImageView) bindings[45], (AppCompatTextView) bindings[89], (AppCompatImageView) bindings[93], null, null,
                (LinearLayout) bindings[56], (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[81], null, (AppCompatTextView) bindings[80], (ShapeableImageView) bindings[79], null,
                (LinearLayout) bindings[108], (AppCompatTextView) bindings[3], null,
                (AppCompatTextView) bindings[2], (ShapeableImageView) bindings[23], (FrameLayout) bindings[114]);
        // The views have already been found, so their tags are cleared. These are the root layout
        // plus the nine views that executeBindings writes to.
        this.rootLayout.setTag((Object) null);
        this.firstStatusText.setTag((Object) null);
        this.firstStatusIcon.setTag((Object) null);
        this.userSection.setTag((Object) null);
        this.secondStatusText.setTag((Object) null);
        this.secondStatusIcon.setTag((Object) null);
        this.thirdStatusText.setTag((Object) null);
        this.thirdStatusIcon.setTag((Object) null);
        this.primaryLabelText.setTag((Object) null);
        this.secondaryLabelText.setTag((Object) null);
        // Stores this binding on the root view so the binding can be looked up from it later.
        this.setRootTag(root);
        synchronized (this) {
            // Replaces the initial -1 with the initial-bind bit alone. hasPendingBindings reports
            // true until the first executeBindings runs.
            this.dirtyFlags = 4;
        }
        // Schedules executeBindings instead of running it here. The views are first written when
        // the framework next binds.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The snapshot is taken and cleared under the lock. A change that arrives while this
        // method runs sets fresh bits and causes another pass instead of being wiped out.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final BindingViewModel model = viewModel;
        // Any of the three low bits triggers a full recompute, with no split by cause. For
        // example, after only setViewModel, flags is 2 and changedFlags is 2, so all nine views
        // are rebuilt.
        final long changedFlags = flags & 7L;
        // 0 is View.VISIBLE and 8 is View.GONE.
        int visibility = 0;
        String firstText = null;
        String primaryLabel;
        Drawable firstIcon;
        String thirdText;
        Drawable secondIcon;
        Drawable thirdIcon;
        String secondText;
        String secondaryLabel;
        if (changedFlags != 0L) {
            androidx.lifecycle.MutableLiveData userData;
            if (model != null) {
                userData = model.userData;
            } else {
                userData = null;
            }
            // This runs on every pass, so replacing the view model moves the observer to the new
            // LiveData. A null argument drops the earlier registration. Local field id 0 is the id
            // that onFieldChange checks for.
            this.updateLiveDataRegistration(0, userData);
            UserAccount user;
            // A null model, a null LiveData and a null value all end with user as null. In that
            // case the defaults are: isUser false, so the section is hidden; isUserPaid false, so
            // the second string and drawable ids are chosen; and both labels null.
            if (userData != null) {
                user = (UserAccount) userData.getValue();
            } else {
                user = null;
            }
            boolean isUser;
            boolean isUserPaid;
            if (user != null) {
                firstText = user.secondaryLabel;
                isUser = user.isUser;
                isUserPaid = user.isPaid();
                primaryLabel = user.primaryLabel;
            } else {
                isUser = false;
                isUserPaid = false;
                primaryLabel = null;
            }
            if (changedFlags != 0L) {
                flags |= isUser ? 16L : 8L;
            }
            if ((flags & 7L) != 0L) {
                flags |= isUserPaid ? 87360L : 43680L;
            }
            // The user section stays VISIBLE only when isUser is true. For example, a user with
            // isUser false gives GONE, and so does a null user.
            if (!isUser) {
                visibility = 8;
            }
            // All three status pairs follow the same flag. Paid picks the first drawable and
            // string ids, and unpaid picks the second ones. Each drawable is loaded with its own
            // view's context, and each string is read from its own view's resources.
            final Context firstContext = this.firstStatusIcon.getContext();
            firstIcon = isUserPaid ? DrawableLoader.load(firstContext, 2131231421) : DrawableLoader.load(firstContext, 2131231416);
            final Resources firstResources = this.firstStatusText.getResources();
            final String firstStatusValue = isUserPaid ? firstResources.getString(2131952291) : firstResources.getString(2131952290);
            final Resources thirdResources = this.thirdStatusText.getResources();
            thirdText = isUserPaid ? thirdResources.getString(2131952291) : thirdResources.getString(2131952290);
            final Context secondContext = this.secondStatusIcon.getContext();
            secondIcon = isUserPaid ? DrawableLoader.load(secondContext, 2131231421) : DrawableLoader.load(secondContext, 2131231416);
            final Context thirdContext = this.thirdStatusIcon.getContext();
            thirdIcon = isUserPaid ? DrawableLoader.load(thirdContext, 2131231421) : DrawableLoader.load(thirdContext, 2131231416);
            final Resources secondResources = this.secondStatusText.getResources();
            secondText = isUserPaid ? secondResources.getString(2131952291) : secondResources.getString(2131952290);
            // firstText held the user's secondary label up to here
            secondaryLabel = firstText;
            // The label must already be copied into secondaryLabel before this reassignment, or
            // the user's secondary label would be lost and firstStatusText would show it in place
            // of the status string.
            firstText = firstStatusValue;
        } else {
            // These nulls never reach the views. With no low bit set, the write block below is
            // skipped as well.
            primaryLabel = null;
            secondaryLabel = null;
            thirdText = null;
            secondIcon = null;
            thirdIcon = null;
            secondText = null;
            firstIcon = null;
        }
        // This uses the same mask as changedFlags, so the views are written only on passes that
        // recomputed their values.
        if ((flags & 7L) != 0L) {
            TextBindingAdapter.setText(this.firstStatusText, firstText);
            this.firstStatusIcon.setImageDrawable(firstIcon);
            this.userSection.setVisibility(visibility);
            TextBindingAdapter.setText(this.secondStatusText, secondText);
            this.secondStatusIcon.setImageDrawable(secondIcon);
            TextBindingAdapter.setText(this.thirdStatusText, thirdText);
            this.thirdStatusIcon.setImageDrawable(thirdIcon);
            TextBindingAdapter.setText(this.primaryLabelText, primaryLabel);
            TextBindingAdapter.setText(this.secondaryLabelText, secondaryLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        if (localFieldId == 0) {
            final androidx.lifecycle.MutableLiveData userData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(final BindingViewModel viewModel) {
        // The field is assigned before the bit is set, so any executeBindings started by that bit
        // reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 2, then schedules the rebind that applies the new
        // model.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // This overwrites any pending bits. The initial-bind bit alone still passes the mask of 7,
        // so every view is recomputed.
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
