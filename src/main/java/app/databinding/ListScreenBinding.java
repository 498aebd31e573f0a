/*
 * Binds the list screen layout to BaseScreenBinding with no data variables, filling every base
 * constructor parameter with a view. The constructor takes a slot array from K2.i.i keyed by
 * viewIdIndices, casts each slot by position, and binds slot 2 through PageStatusBinding when it
 * is present. mDirtyFlags is the only binding state: construction and invalidateAll set it to 1
 * and call requestRebind, executeBindings resets it to 0, and hasPendingBindings tests it for
 * nonzero, each under a lock on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListScreenBinding extends BaseScreenBinding {
    /**
     * Covers slots 2 to 51, including slots 37 and 51, which reach the base as an
     * AppCompatImageView and a ComposeView. Slots 0 and 1 have no entry and are read as the root
     * ConstraintLayout and the header RelativeLayout.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    /**
     * The initializer runs after the super constructor, and the constructor body then overwrites
     * it with 1, so a new binding starts with one pending pass.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdIndices.put(2131362664, 2);
        viewIdIndices.put(2131363914, 3);
        viewIdIndices.put(2131363915, 4);
        viewIdIndices.put(2131362449, 5);
        viewIdIndices.put(2131363757, 6);
        viewIdIndices.put(2131363939, 7);
        viewIdIndices.put(2131362246, 8);
        viewIdIndices.put(2131362448, 9);
        viewIdIndices.put(2131361929, 10);
        viewIdIndices.put(2131362450, 11);
        viewIdIndices.put(2131362640, 12);
        viewIdIndices.put(2131362052, 13);
        viewIdIndices.put(2131362051, 14);
        viewIdIndices.put(2131363526, 15);
        viewIdIndices.put(2131363003, 16);
        viewIdIndices.put(2131363002, 17);
        viewIdIndices.put(2131363004, 18);
        viewIdIndices.put(2131362991, 19);
        viewIdIndices.put(2131362990, 20);
        viewIdIndices.put(2131363044, 21);
        viewIdIndices.put(2131362992, 22);
        viewIdIndices.put(2131362997, 23);
        viewIdIndices.put(2131362996, 24);
        viewIdIndices.put(2131362998, 25);
        viewIdIndices.put(2131362994, 26);
        viewIdIndices.put(2131362993, 27);
        viewIdIndices.put(2131362995, 28);
        viewIdIndices.put(2131363000, 29);
        viewIdIndices.put(2131362999, 30);
        viewIdIndices.put(2131363001, 31);
        viewIdIndices.put(2131363527, 32);
        viewIdIndices.put(2131362989, 33);
        viewIdIndices.put(2131362979, 34);
        viewIdIndices.put(2131362440, 35);
        viewIdIndices.put(2131363866, 36);
        viewIdIndices.put(2131362649, 37);
        viewIdIndices.put(2131363865, 38);
        viewIdIndices.put(2131363870, 39);
        viewIdIndices.put(2131362499, 40);
        viewIdIndices.put(2131361848, 41);
        viewIdIndices.put(2131362975, 42);
        viewIdIndices.put(2131361885, 43);
        viewIdIndices.put(2131362976, 44);
        viewIdIndices.put(2131363955, 45);
        viewIdIndices.put(2131363956, 46);
        viewIdIndices.put(2131363957, 47);
        viewIdIndices.put(2131362978, 48);
        viewIdIndices.put(2131362980, 49);
        viewIdIndices.put(2131362258, 50);
        viewIdIndices.put(2131362256, 51);
    }

    public ListScreenBinding(View view) {
        // 52 slots are requested, one more than the highest index (51) read by the private
        // constructor.
        this(view, K2.i.i(view, 52, viewIdIndices));
    }

    private ListScreenBinding(View view, Object[] objArr) {
        // No parameter is null here. Because placement is positional, any change to the layout or
        // to the base constructor means re-checking that every cast index sits in the matching
        // parameter. An empty slot 2 passes null instead of a PageStatusBinding.
        super(view, (RecyclerView) objArr[41], (LottieAnimationView) objArr[10], (FrameLayout) objArr[13],
                (ImageView) objArr[8], (ComposeView) objArr[51], (ComposeView) objArr[50], (RelativeLayout) objArr[5],
                (AppCompatTextView) objArr[11], (TextView) objArr[40], (View) objArr[12],
                (AppCompatImageView) objArr[37],
                objArr[2] != null ? PageStatusBinding.bind((View) objArr[2]) : null, (LinearLayout) objArr[42],
                (TextView) objArr[44], (ImageView) objArr[48], (View) objArr[34], (TextView) objArr[49],
                (AppCompatImageView) objArr[20], (LinearLayout) objArr[19], (TextView) objArr[22],
                (ImageView) objArr[27], (LinearLayout) objArr[26], (TextView) objArr[28], (ImageView) objArr[24],
                (LinearLayout) objArr[23], (TextView) objArr[25], (ImageView) objArr[30], (LinearLayout) objArr[29],
                (TextView) objArr[31], (ImageView) objArr[17], (LinearLayout) objArr[16], (TextView) objArr[18],
                (ComposeView) objArr[21], (ConstraintLayout) objArr[0], (RelativeLayout) objArr[1],
                (LinearLayoutCompat) objArr[38], (ShapeableImageView) objArr[36], (TextView) objArr[39],
                (LinearLayout) objArr[45]);
        this.constraintContainer.setTag(null);
        this.headerContainer.setTag(null);
        setRootTag(view);
        // The flag is set under the lock after setRootTag, so hasPendingBindings already returns
        // true when requestRebind is called.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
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
