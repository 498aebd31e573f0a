/*
 * Collects the views of a settings layout with twenty slots and maps twelve of them, including a
 * nested header helper built from slot 1 when present, onto the base constructor's parameters. A
 * single dirty bit only records a pending pass. executeBindings clears it without binding data,
 * and setVariable and onFieldChange ignore their input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

public final class SettingsScreenBinding extends SettingsBindingBase {
    /**
     * Slot 0 is the root RelativeLayout. Slot 16 is gathered but not passed to the base.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, and the constructor then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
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
        // The count 20 is the highest slot, 19, plus the root.
        this(rootView, mapBindings(null, rootView, 20, null, viewIds));
    }

    /**
     * For example, slot 13 becomes onSwitch, slot 17 secondSwitch, slot 19 thirdSwitch, slot 7
     * fourthSwitch and slot 10 fifthSwitch, while slot 18 goes to the footer parameter.
     */
    private SettingsScreenBinding(View rootView, Object[] bindings) {
        // Order must match the base constructor; slots 2, 3, 5, 6, 8, 9, 11, 12 are not passed in.
        // The toolbar slot is null when that view is missing; the helper is then passed as null.
        super(
            rootView,
            (SwitchCompat) bindings[13],
            (LinearLayout) bindings[15],
            (SwitchCompat) bindings[17],
            (View) bindings[14],
            (AppCompatTextView) bindings[4],
            (RelativeLayout) bindings[0],
            (LinearLayout) bindings[18],
            (SwitchCompat) bindings[19],
            (SwitchCompat) bindings[7],
            (AppCompatTextView) bindings[3],
            bindings[1] != null ? MultiLayoutBinding.bindHeader((View) bindings[1]) : null,
            (SwitchCompat) bindings[10]
        );

        // This local shadows the inherited headerLayout field but holds the same slot-0 view.
        RelativeLayout headerLayout = (RelativeLayout) bindings[0];
        headerLayout.setTag(null);

        setRootTag(rootView);
        synchronized (this) {
            // Set before requestRebind so that a pass it starts sees pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Since no data is bound, clearing the flag is the whole pass.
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
     * The object comes before the flag, as the overridden signature has it. Returns false for
     * every input.
     */
    @Override public final boolean onFieldChange(int id, Object obj, int dirtyFlag) { return false; }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, because 1 is the only bit used.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value and stores nothing.
        return true;
    }
}
