/*
 * Declares the shared view fields of the widget-settings binding. The constructor stores the
 * switches, button, icons, rows, container and header binding it is given. inflate asks
 * DataBindingUtil to inflate the layout and return the concrete subclass, which supplies the views
 * and keeps its own dirty state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.button.MaterialButton;

public abstract class SwitchRowBinding2 extends K2.i {

    /**
     * Assigned in the static block rather than at the declaration, so it is not a compile-time
     * constant and is read from the class only after static initialisation.
     */
    public static final int DEFAULT_VALUE;

    public final SwitchCompat primarySwitch;

    public final MaterialButton actionButton;

    public final AppCompatImageView leadingIcon;

    public final RelativeLayout firstRow;

    public final AppCompatImageView trailingIcon;

    public final RelativeLayout secondRow;

    public final LinearLayoutCompat container;

    /**
     * May be null: SwitchRowsBinding passes null when its slot 1 view is absent, so check it
     * before use.
     */
    public final MultiLayoutBinding headerRow;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final SwitchCompat secondarySwitch;

    static {
        DEFAULT_VALUE = 0;
    }

    public SwitchRowBinding2(View root, SwitchCompat primarySwitch,
                                MaterialButton actionButton, AppCompatImageView leadingIcon, RelativeLayout firstRow,
                                AppCompatImageView trailingIcon, RelativeLayout secondRow, LinearLayoutCompat container,
                                MultiLayoutBinding headerRow, AppCompatTextView titleView,
                                AppCompatTextView subtitleView, SwitchCompat secondarySwitch) {
        // K2.i is constructed with null, the root and 0 before any field is assigned, so every
        // field here is still null while that constructor runs.
        super(null, root, 0);
        this.primarySwitch = primarySwitch;
        this.actionButton = actionButton;
        this.leadingIcon = leadingIcon;
        this.firstRow = firstRow;
        this.trailingIcon = trailingIcon;
        this.secondRow = secondRow;
        this.container = container;
        this.headerRow = headerRow;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.secondarySwitch = secondarySwitch;
    }

    /**
     * Inflates activity_widget_settings through the data-binding runtime, which builds
     * SwitchRowsBinding for it.
     */
    public static SwitchRowBinding2 inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the inflated root is not attached, so the caller
        // must add getRoot to a view hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_widget_settings, null, false);
    }
}
