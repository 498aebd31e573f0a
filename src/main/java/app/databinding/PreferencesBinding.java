/*
 * Declares the views of the settings page that a binding subclass fills in: four
 * LinearLayoutCompat containers, two SwitchCompat toggles, two text views and the header binding
 * of an included layout. The abstract class only fixes these fields and passes the root to the
 * K2.i constructor. PreferencesBindingImpl supplies the actual views, and inflate creates the
 * binding from the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zoho.accounts.lannovo.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

public abstract class PreferencesBinding extends K2.i {
    public static final int defaultIndex = 0;

    public final LinearLayoutCompat headerLayout;
    public final AppCompatTextView titleText;
    public final SwitchCompat enableSwitch;
    public final LinearLayoutCompat rowOne;
    public final LinearLayoutCompat rowTwo;
    public final SwitchCompat notifySwitch;
    public final LinearLayoutCompat rowThree;
    public final AppCompatTextView summaryText;
    /**
     * Null when its view slot is empty, because PreferencesBindingImpl passes null in that case
     * instead of calling bindHeader.
     */
    public final MultiLayoutBinding includedRow;

    public PreferencesBinding(View root, LinearLayoutCompat headerLayout, AppCompatTextView titleText, SwitchCompat enableSwitch, LinearLayoutCompat rowOne, LinearLayoutCompat rowTwo, SwitchCompat notifySwitch, LinearLayoutCompat rowThree, AppCompatTextView summaryText, MultiLayoutBinding includedRow) {
        super(null, root, 0);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.enableSwitch = enableSwitch;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.notifySwitch = notifySwitch;
        this.rowThree = rowThree;
        this.summaryText = summaryText;
        this.includedRow = includedRow;
    }

    /**
     * Inflates fragment_zoho_account_setting_page through the data-binding runtime, which picks the subclass for the
     * layout variant in use.
     */
    public static PreferencesBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent set to false, the returned binding's root is not
        // attached to any container, so the caller must add it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_zoho_account_setting_page, null, false);
    }
}
