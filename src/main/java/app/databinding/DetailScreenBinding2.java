package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Detail layout with 29 slots and no bound variables; the viewIds table holds the same entries as
 * DetailScreenAltBinding.
 */
public final class DetailScreenBinding2 extends AbstractFormBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Set to 1 by the constructor; -1 never survives construction.
     */
    public long mDirtyFlags = -1L;

    static {
        // Values must stay unique and below the slot count of 29 passed below.
        viewIds.put(2131362242, 1);
        viewIds.put(2131363727, 2);
        viewIds.put(2131362453, 3);
        viewIds.put(2131361891, 4);
        viewIds.put(2131361850, 5);
        viewIds.put(2131362229, 6);
        viewIds.put(2131362499, 7);
        viewIds.put(2131362230, 8);
        viewIds.put(2131362218, 9);
        viewIds.put(2131362216, 10);
        viewIds.put(2131362215, 11);
        viewIds.put(2131362221, 12);
        viewIds.put(2131362310, 13);
        viewIds.put(2131363584, 14);
        viewIds.put(2131363453, 15);
        viewIds.put(2131363454, 16);
        viewIds.put(2131362220, 17);
        viewIds.put(2131363433, 18);
        viewIds.put(2131363432, 19);
        viewIds.put(2131362232, 20);
        viewIds.put(2131361905, 21);
        viewIds.put(2131362466, 22);
        viewIds.put(2131361904, 23);
        viewIds.put(2131363448, 24);
        viewIds.put(2131363449, 25);
        viewIds.put(2131363172, 26);
        viewIds.put(2131363452, 27);
        viewIds.put(2131363451, 28);
    }

    public DetailScreenBinding2(View rootView) {
        // 29 slots: index 0 is the root LinearLayout, 1 to 28 from viewIds.
        Object[] bindings = K2.i.i(rootView, 29, viewIds);

        // Each cast relies on the layout placing that view type at that slot.
        AppCompatEditText primaryEditText = (AppCompatEditText) bindings[5];
        ScrollView scrollView = (ScrollView) bindings[4];
        LinearLayout iconLayout = (LinearLayout) bindings[23];
        LinearLayout contentLayout = (LinearLayout) bindings[21];
        ImageView firstImage = (ImageView) bindings[11];
        AppCompatImageView avatarImage = (AppCompatImageView) bindings[10];
        RelativeLayout bodyLayout = (RelativeLayout) bindings[9];
        ImageView bottomImage = (ImageView) bindings[17];
        View dividerView = (View) bindings[12];
        ImageView thirdImage = (ImageView) bindings[6];
        ImageView fourthImage = (ImageView) bindings[8];
        ImageView fifthImage = (ImageView) bindings[20];
        View topDivider = (View) bindings[1];
        ImageView sixthImage = (ImageView) bindings[13];
        View bottomDivider = (View) bindings[3];
        ImageView seventhImage = (ImageView) bindings[22];
        AppCompatEditText secondEditText = (AppCompatEditText) bindings[7];
        AppCompatEditText sixthEditText = (AppCompatEditText) bindings[26];
        AppCompatEditText fifthEditText = (AppCompatEditText) bindings[19];
        View fifthDivider = (View) bindings[18];
        View sixthDivider = (View) bindings[24];
        AppCompatTextView sixthLabel = (AppCompatTextView) bindings[25];
        AppCompatTextView fifthLabel = (AppCompatTextView) bindings[28];
        View eighthDivider = (View) bindings[27];
        View ninthDivider = (View) bindings[15];
        AppCompatTextView secondLabel = (AppCompatTextView) bindings[16];
        View tenthDivider = (View) bindings[14];
        AppCompatTextView titleView = (AppCompatTextView) bindings[2];

        // Base constructor arguments are positional; swapping two of the same type would compile
        // but bind the wrong views.
        super(
            rootView,
            primaryEditText,
            scrollView,
            iconLayout,
            contentLayout,
            avatarImage,
            bodyLayout,
            dividerView,
            thirdImage,
            fourthImage,
            fifthImage,
            topDivider,
            sixthImage,
            bottomDivider,
            seventhImage,
            secondEditText,
            sixthEditText,
            fifthEditText,
            fifthDivider,
            sixthDivider,
            sixthLabel,
            fifthLabel,
            eighthDivider,
            ninthDivider,
            secondLabel,
            titleView
        );

        ((LinearLayout) bindings[0]).setTag(null);

        // Links the root view back to this binding before the first rebind is scheduled.
        setRootTag(rootView);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass just clears the flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * No observed fields, so always false.
     */
    @Override public final boolean onFieldChange(int fieldId, int dirty, Object obj) { return false; }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
