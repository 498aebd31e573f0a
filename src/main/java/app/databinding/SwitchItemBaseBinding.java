/*
 * Declares the views of a settings screen: two switches, four rows, three text views, and the
 * binding of an included layout. SwitchItemBinding fills every field once from its slot array.
 * inflate goes through DataBindingUtil, whose generic return type removes the need for a cast
 * here. Passing DEFAULT_BIND_FLAGS as the observable count means nothing is tracked for changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_BIND_FLAGS = 0;
    public final AppCompatTextView labelText;
    public final SwitchCompat toggleSwitch;
    public final MultiLayoutBinding contentBinding;
    public final LinearLayout fourthRow;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final AppCompatTextView titleText;
    public final SwitchCompat secondToggle;
    public final LinearLayout thirdRow;
    public final AppCompatTextView hintText;

    /**
     * row1 to row4 map to firstRow through fourthRow, and SwitchItemBinding passes slots 9, 8, 6
     * and 12 for them, in that order.
     */
    public SwitchItemBaseBinding(View rootView, AppCompatTextView labelTxt, SwitchCompat toggle,
            MultiLayoutBinding content, LinearLayout row1, LinearLayout row2, AppCompatTextView titleTxt,
            SwitchCompat secondSwitch, LinearLayout row3, LinearLayout row4, AppCompatTextView hintTxt) {
        super(null, rootView, DEFAULT_BIND_FLAGS);
        this.labelText = labelTxt;
        this.toggleSwitch = toggle;
        this.contentBinding = content;
        this.firstRow = row1;
        this.secondRow = row2;
        this.titleText = titleTxt;
        this.secondToggle = secondSwitch;
        this.thirdRow = row3;
        this.fourthRow = row4;
        this.hintText = hintTxt;
    }

    /**
     * Inflates activity_vault_settings through the data-binding runtime, which builds
     * SwitchItemBinding for it.
     */
    public static SwitchItemBaseBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root gets no layout params from a container.
        return DataBindingUtil.inflate(inflater, R.layout.activity_vault_settings, null, false);
    }
}
