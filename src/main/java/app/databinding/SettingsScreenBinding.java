package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

/**
 * Settings layout with 20 slots and no bound variables.
 */
public final class SettingsScreenBinding extends SettingsBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Replaced by 1 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        // Values are slot indexes 1 to 19; slot 0 is the root.
        viewIds.put(2131363743, 1);
        viewIds.put(2131363207, 2);
        viewIds.put(2131363679, 3);
        viewIds.put(2131363206, 4);
        viewIds.put(2131363516, 5);
        viewIds.put(2131363515, 6);
        viewIds.put(2131363517, 7);
        viewIds.put(2131363948, 8);
        viewIds.put(2131363947, 9);
        viewIds.put(2131363949, 10);
        viewIds.put(2131362308, 11);
        viewIds.put(2131362307, 12);
        viewIds.put(2131362309, 13);
        viewIds.put(2131362838, 14);
        viewIds.put(2131362512, 15);
        viewIds.put(2131362511, 16);
        viewIds.put(2131362513, 17);
        viewIds.put(2131363500, 18);
        viewIds.put(2131363501, 19);
    }

    public SettingsScreenBinding(View rootView) {
        // 20 must exceed the highest viewIds index, 19.
        Object[] bindings = K2.i.i(rootView, 20, viewIds);

        AppCompatTextView quantityText = (AppCompatTextView) bindings[12];
        LinearLayout valueSelector = (LinearLayout) bindings[11];
        SwitchCompat optionsSwitch = (SwitchCompat) bindings[13];
        AppCompatTextView switchCaption = (AppCompatTextView) bindings[16];
        LinearLayout primaryLayout = (LinearLayout) bindings[15];
        SwitchCompat captionSwitch = (SwitchCompat) bindings[17];
        View firstDivider = (View) bindings[14];
        AppCompatTextView captionView = (AppCompatTextView) bindings[4];
        NestedScrollView scrollView = (NestedScrollView) bindings[2];
        RelativeLayout headerLayout = (RelativeLayout) bindings[0];
        LinearLayout footerLayout = (LinearLayout) bindings[18];
        SwitchCompat syncSwitch = (SwitchCompat) bindings[19];
        AppCompatTextView footerText = (AppCompatTextView) bindings[6];
        LinearLayout secondaryLayout = (LinearLayout) bindings[5];
        SwitchCompat primarySwitch = (SwitchCompat) bindings[7];
        AppCompatTextView contentText = (AppCompatTextView) bindings[3];
        BindingUtils toolbarView = null;
        Object toolbarLayout = bindings[1];
        // The toolbar slot is null when that view is missing; the helper is then passed as null.
        if (toolbarLayout != null) {
            toolbarView = BindingUtils.bindHeader((View) toolbarLayout);
        }
        AppCompatTextView labelText = (AppCompatTextView) bindings[9];
        LinearLayout labelLayout = (LinearLayout) bindings[8];
        SwitchCompat labelSwitch = (SwitchCompat) bindings[10];

        // Order must match the base constructor; several views fetched above are not passed in.
        super(
            rootView,
            optionsSwitch,
            primaryLayout,
            captionSwitch,
            firstDivider,
            captionView,
            headerLayout,
            footerLayout,
            syncSwitch,
            primarySwitch,
            contentText,
            toolbarView,
            labelSwitch
        );

        // Clears the root's binding tag so it is not treated as a binding target again.
        headerLayout.setTag(null);

        setRootTag(rootView);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No variables to bind; only the pending bit is cleared.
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
     * No observable fields, so changes are never handled.
     */
    @Override public final boolean onFieldChange(int id, int dirtyFlag, Object obj) { return false; }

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
