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
 * Form layout with 34 slots and no bound variables; the constructor only maps views onto the base
 * fields.
 */
public final class FormScreenBinding extends AbstractFormBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Holds -1 until the constructor sets the single initial bit.
     */
    public long mDirtyFlags = -1L;

    static {
        // Keys are layout view ids, values are slot indexes into the bindings array; each index
        // must be unique and below 34.
        viewIds.put(2131361891, 1);
        viewIds.put(2131362242, 2);
        viewIds.put(2131363727, 3);
        viewIds.put(2131361851, 4);
        viewIds.put(2131362229, 5);
        viewIds.put(2131361850, 6);
        viewIds.put(2131362502, 7);
        viewIds.put(2131362230, 8);
        viewIds.put(2131362499, 9);
        viewIds.put(2131363433, 10);
        viewIds.put(2131362232, 11);
        viewIds.put(2131363432, 12);
        viewIds.put(2131362221, 13);
        viewIds.put(2131362310, 14);
        viewIds.put(2131363453, 15);
        viewIds.put(2131363454, 16);
        viewIds.put(2131362220, 17);
        viewIds.put(2131362217, 18);
        viewIds.put(2131362218, 19);
        viewIds.put(2131362216, 20);
        viewIds.put(2131362215, 21);
        viewIds.put(2131361905, 22);
        viewIds.put(2131362466, 23);
        viewIds.put(2131361904, 24);
        viewIds.put(2131363448, 25);
        viewIds.put(2131363449, 26);
        viewIds.put(2131361908, 27);
        viewIds.put(2131363173, 28);
        viewIds.put(2131363172, 29);
        viewIds.put(2131363452, 30);
        viewIds.put(2131363451, 31);
        viewIds.put(2131362411, 32);
        viewIds.put(2131362453, 33);
    }

    public FormScreenBinding(View rootView) {
        // The count 34 must cover the highest index in viewIds (33) plus the root at 0.
        Object[] bindings = K2.i.i(rootView, 34, viewIds);

        // Casts must match the view types in the layout for each slot, or construction throws
        // ClassCastException.
        AppCompatEditText emailField = (AppCompatEditText) bindings[6];
        LinearLayout formLayout = (LinearLayout) bindings[4];
        ScrollView scrollView = (ScrollView) bindings[1];
        LinearLayout contentLayout = (LinearLayout) bindings[24];
        LinearLayout iconLayout = (LinearLayout) bindings[22];
        ImageView closeIcon = (ImageView) bindings[27];
        ImageView avatarFrame = (ImageView) bindings[21];
        AppCompatImageView avatarImage = (AppCompatImageView) bindings[20];
        LinearLayout avatarLayout = (LinearLayout) bindings[18];
        RelativeLayout bodyLayout = (RelativeLayout) bindings[19];
        ImageView bottomImage = (ImageView) bindings[17];
        View dividerView = (View) bindings[13];
        ImageView firstImage = (ImageView) bindings[5];
        ImageView secondImage = (ImageView) bindings[8];
        ImageView thirdImage = (ImageView) bindings[11];
        View topDivider = (View) bindings[2];
        ImageView fourthImage = (ImageView) bindings[14];
        ImageView extraImage = (ImageView) bindings[32];
        View bottomDivider = (View) bindings[33];
        ImageView fifthImage = (ImageView) bindings[23];
        AppCompatEditText primaryEditText = (AppCompatEditText) bindings[9];
        LinearLayout primaryLayout = (LinearLayout) bindings[7];
        AppCompatEditText fourthEditText = (AppCompatEditText) bindings[29];
        ImageView sixthImage = (ImageView) bindings[28];
        AppCompatEditText thirdEditText = (AppCompatEditText) bindings[12];
        View thirdDivider = (View) bindings[10];
        View leftDivider = (View) bindings[25];
        AppCompatTextView fourthLabel = (AppCompatTextView) bindings[26];
        AppCompatTextView thirdLabel = (AppCompatTextView) bindings[31];
        View rightDivider = (View) bindings[30];
        View labelDivider = (View) bindings[15];
        AppCompatTextView secondLabel = (AppCompatTextView) bindings[16];
        AppCompatTextView firstLabel = (AppCompatTextView) bindings[3];

        // Argument order must match the base constructor exactly; several views fetched above are
        // not passed on.
        super(
            rootView,
            emailField,
            scrollView,
            contentLayout,
            iconLayout,
            avatarImage,
            bodyLayout,
            dividerView,
            firstImage,
            secondImage,
            thirdImage,
            topDivider,
            fourthImage,
            bottomDivider,
            fifthImage,
            primaryEditText,
            fourthEditText,
            thirdEditText,
            thirdDivider,
            leftDivider,
            fourthLabel,
            thirdLabel,
            rightDivider,
            labelDivider,
            secondLabel,
            firstLabel
        );

        ((RelativeLayout) bindings[0]).setTag(null);

        // Registers this binding on the root so it can later be found from the view.
        setRootTag(rootView);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No bound variables, so a pass only clears the pending bit.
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
     * No observable fields are tracked, so this always reports no change.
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
