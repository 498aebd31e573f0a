/*
 * Binds a screen layout to BaseScreenBinding without any data variables. The constructor takes a
 * slot array from K2.i.i keyed by viewIdIndices. It casts each slot to its view type and passes
 * the slots by position to the base constructor, binding slot 2 through PageStatusBinding when it
 * is present. After that the only state is mDirtyFlags: the constructor and invalidateAll set it
 * to 1 and call requestRebind, executeBindings resets it to 0, and hasPendingBindings reports
 * whether it is nonzero, all under a lock on the instance.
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

public final class ContentListBinding extends BaseScreenBinding {
    /**
     * Maps each view id key to a slot, covering slots 2 to 49. Slots 0 and 1 have no entry here,
     * yet the constructor reads them as the root ConstraintLayout and the header RelativeLayout.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    /**
     * The initializer runs after the super constructor, and the constructor body then overwrites
     * it with 1, so a new binding starts with exactly one pending pass.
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
        viewIdIndices.put(2131362991, 16);
        viewIdIndices.put(2131362990, 17);
        viewIdIndices.put(2131363044, 18);
        viewIdIndices.put(2131362992, 19);
        viewIdIndices.put(2131362997, 20);
        viewIdIndices.put(2131362996, 21);
        viewIdIndices.put(2131362998, 22);
        viewIdIndices.put(2131363003, 23);
        viewIdIndices.put(2131363002, 24);
        viewIdIndices.put(2131363004, 25);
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
        viewIdIndices.put(2131363865, 37);
        viewIdIndices.put(2131363870, 38);
        viewIdIndices.put(2131362499, 39);
        viewIdIndices.put(2131361848, 40);
        viewIdIndices.put(2131362975, 41);
        viewIdIndices.put(2131361885, 42);
        viewIdIndices.put(2131362976, 43);
        viewIdIndices.put(2131363955, 44);
        viewIdIndices.put(2131363956, 45);
        viewIdIndices.put(2131363957, 46);
        viewIdIndices.put(2131362978, 47);
        viewIdIndices.put(2131362980, 48);
        viewIdIndices.put(2131362258, 49);
    }

    public ContentListBinding(View view) {
        // 50 is the slot count, one above the highest index (49) that the private constructor
        // reads.
        this(view, K2.i.i(view, 50, viewIdIndices));
    }

    private ContentListBinding(View view, Object[] objArr) {
        // Arguments are placed purely by position, so each cast must line up with the base
        // constructor's parameter order. Null goes to the two parameters this layout has no view
        // for. Slot 2 is bound through PageStatusBinding only when it is non-null; otherwise null
        // is passed.
        super(view, (RecyclerView) objArr[40], (LottieAnimationView) objArr[10], (FrameLayout) objArr[13],
                (ImageView) objArr[8], null, (ComposeView) objArr[49], (RelativeLayout) objArr[5],
                (AppCompatTextView) objArr[11], (TextView) objArr[39], (View) objArr[12], null,
                objArr[2] != null ? PageStatusBinding.bind((View) objArr[2]) : null, (LinearLayout) objArr[41],
                (TextView) objArr[43], (ImageView) objArr[47], (View) objArr[34], (TextView) objArr[48],
                (AppCompatImageView) objArr[17], (LinearLayout) objArr[16], (TextView) objArr[19],
                (ImageView) objArr[27], (LinearLayout) objArr[26], (TextView) objArr[28], (ImageView) objArr[21],
                (LinearLayout) objArr[20], (TextView) objArr[22], (ImageView) objArr[30], (LinearLayout) objArr[29],
                (TextView) objArr[31], (ImageView) objArr[24], (LinearLayout) objArr[23], (TextView) objArr[25],
                (ComposeView) objArr[18], (ConstraintLayout) objArr[0], (RelativeLayout) objArr[1],
                (LinearLayoutCompat) objArr[37], (ShapeableImageView) objArr[36], (TextView) objArr[38],
                (LinearLayout) objArr[44]);
        this.constraintContainer.setTag(null);
        this.headerContainer.setTag(null);
        setRootTag(view);
        // The flag is set under the lock after setRootTag, so hasPendingBindings already returns
        // true by the time requestRebind is called.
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
