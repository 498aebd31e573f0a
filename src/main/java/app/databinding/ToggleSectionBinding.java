/*
 * Declares the shared fields of the wear settings binding: an action button, title, header
 * binding, two rows and two switches. The constructor stores them after constructing K2.i, and
 * inflate obtains the concrete subclass through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.button.MaterialButton;

public abstract class ToggleSectionBinding extends K2.i {

    /**
     * Set in the static block, so it is not a compile-time constant and is available only after
     * class initialisation.
     */
    public static final int DEFAULT_VALUE;

    public final MaterialButton actionButton;

    public final AppCompatTextView titleView;

    /**
     * Holds a MultiLayoutBinding, not a view, and may be null, since SwitchSectionBinding passes
     * null when its slot 1 view is absent.
     */
    public final MultiLayoutBinding iconSwitch;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final SwitchCompat primarySwitch;

    public final SwitchCompat secondarySwitch;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToggleSectionBinding(View root, MaterialButton actionButton,
                                AppCompatTextView titleView, MultiLayoutBinding iconSwitch, LinearLayout firstRow,
                                LinearLayout secondRow, SwitchCompat primarySwitch, SwitchCompat secondarySwitch) {
        // K2.i is constructed with null, the root and 0 before any field here is assigned, so
        // those fields are still null during that call.
        super(null, root, 0);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.iconSwitch = iconSwitch;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
    }

    /**
     * Inflates activity_wear_os_settings through the data-binding runtime, which picks the subclass for the
     * layout variant in use.
     */
    public static ToggleSectionBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root is returned unattached and the caller must
        // add it to a hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.activity_wear_os_settings, null, false);
    }
}
