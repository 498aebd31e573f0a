/*
 * Binds the item detail layout to BaseScreenBinding, supplying views for only part of the base
 * constructor's parameters and null for the rest. The constructor casts slots from the K2.i.i
 * array by position and binds slot 2 through PageStatusBinding when it is present. It then clears
 * the tags on slot 1 and on the root before calling setRootTag. There are no data variables:
 * mDirtyFlags alone tracks whether a pass is pending, set to 1 by construction and invalidateAll
 * and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemDetailBinding3 extends BaseScreenBinding {
    /**
     * Keys map to slots 2 to 34, so 35 slots are requested. Slots 0 and 1 have no entry and are
     * read as the root ConstraintLayout and a RelativeLayout.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    /**
     * Overwritten with 1 by the constructor body, which runs after this initializer.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdIndices.put(2131362664, 2);
        viewIdIndices.put(2131363118, 3);
        viewIdIndices.put(2131363914, 4);
        viewIdIndices.put(2131362449, 5);
        viewIdIndices.put(2131363757, 6);
        viewIdIndices.put(2131363939, 7);
        viewIdIndices.put(2131362246, 8);
        viewIdIndices.put(2131362448, 9);
        viewIdIndices.put(2131361929, 10);
        viewIdIndices.put(2131362450, 11);
        viewIdIndices.put(2131362051, 12);
        viewIdIndices.put(2131362979, 13);
        viewIdIndices.put(2131362978, 14);
        viewIdIndices.put(2131362980, 15);
        viewIdIndices.put(2131362994, 16);
        viewIdIndices.put(2131362993, 17);
        viewIdIndices.put(2131362995, 18);
        viewIdIndices.put(2131363003, 19);
        viewIdIndices.put(2131363002, 20);
        viewIdIndices.put(2131363004, 21);
        viewIdIndices.put(2131362991, 22);
        viewIdIndices.put(2131362990, 23);
        viewIdIndices.put(2131363054, 24);
        viewIdIndices.put(2131363044, 25);
        viewIdIndices.put(2131362992, 26);
        viewIdIndices.put(2131362997, 27);
        viewIdIndices.put(2131362996, 28);
        viewIdIndices.put(2131362998, 29);
        viewIdIndices.put(2131363000, 30);
        viewIdIndices.put(2131362999, 31);
        viewIdIndices.put(2131363001, 32);
        viewIdIndices.put(2131362975, 33);
        viewIdIndices.put(2131362256, 34);
    }

    public ItemDetailBinding3(View view) {
        this(view, K2.i.i(view, 35, viewIdIndices));
    }

    private ItemDetailBinding3(View view, Object[] objArr) {
        // Null fills each base parameter that has no matching view in this layout, including the
        // five trailing ones, so the base receives null for them. The remaining arguments are
        // placed by position and must track the base parameter order.
        super(view, null, (LottieAnimationView) objArr[10], null, (ImageView) objArr[8], (ComposeView) objArr[34], null,
                (RelativeLayout) objArr[5], (AppCompatTextView) objArr[11], null, null, null,
                objArr[2] != null ? PageStatusBinding.bind((View) objArr[2]) : null, (LinearLayout) objArr[33], null,
                (ImageView) objArr[14], (View) objArr[13], (TextView) objArr[15], (AppCompatImageView) objArr[23],
                (LinearLayout) objArr[22], (TextView) objArr[26], (ImageView) objArr[17], (LinearLayout) objArr[16],
                (TextView) objArr[18], (ImageView) objArr[28], (LinearLayout) objArr[27], (TextView) objArr[29],
                (ImageView) objArr[31], (LinearLayout) objArr[30], (TextView) objArr[32], (ImageView) objArr[20],
                (LinearLayout) objArr[19], (TextView) objArr[21], (ComposeView) objArr[25],
                (ConstraintLayout) objArr[0], null, null, null, null, null);
        // This layout has no header field in the base binding, so its tag is cleared directly.
        ((RelativeLayout) objArr[1]).setTag(null);
        // rootLayout is the base field holding slot 0, and its tag is cleared before setRootTag,
        // just as slot 1's tag is.
        this.rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Only consumes the pending flag, since there is no variable to write into views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
