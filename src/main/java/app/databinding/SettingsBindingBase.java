/*
 * Abstract holder for the views of a privacy settings layout: five switches, two layouts, two text
 * views, a divider and a nested header binding. Each is stored once in a final field by the
 * constructor. The static inflate goes through DataBindingUtil, so the runtime creates the
 * concrete subclass, and callers then read the views from the returned object's fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

public abstract class SettingsBindingBase extends K2.i {
    /**
     * Assigned 0 in the static block and never reassigned here.
     */
    public static final int idleFlag;

    public final SwitchCompat onSwitch;
    public final LinearLayout contentLayout;
    public final SwitchCompat secondSwitch;
    public final View divider;
    public final AppCompatTextView captionView;
    public final RelativeLayout headerLayout;
    public final SwitchCompat thirdSwitch;
    public final SwitchCompat fourthSwitch;
    public final AppCompatTextView subtitleView;
    public final MultiLayoutBinding toolbarBinder;
    public final SwitchCompat fifthSwitch;

    static {
        idleFlag = 0;
    }

    /**
     * Subclasses fill these parameters by position. Reordering or inserting one would put views
     * into the wrong fields or fail the subclass casts, unless every subclass call is updated to
     * match.
     */
    public SettingsBindingBase(View root,
                               SwitchCompat onSwitch,
                               LinearLayout contentLayout,
                               SwitchCompat secondSwitch,
                               View divider,
                               AppCompatTextView captionView,
                               RelativeLayout headerLayout,
                               LinearLayout footerLayout,
                               SwitchCompat thirdSwitch,
                               SwitchCompat fourthSwitch,
                               AppCompatTextView subtitleView,
                               MultiLayoutBinding toolbarBinder,
                               SwitchCompat fifthSwitch) {
        super(null, root, 0);

        // The fields are final and set only here, so a subclass cannot replace a view after
        // construction.
        this.onSwitch = onSwitch;
        this.contentLayout = contentLayout;
        this.secondSwitch = secondSwitch;
        this.divider = divider;
        this.captionView = captionView;
        this.headerLayout = headerLayout;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.subtitleView = subtitleView;
        this.toolbarBinder = toolbarBinder;
        this.fifthSwitch = fifthSwitch;
    }

    /**
     * Inflates activity_privacy through the data-binding runtime, which picks the subclass for the
     * layout variant in use.
     */
    public static SettingsBindingBase inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the root unattached and without parent
        // layout params, so the caller must add it to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_privacy, null, false);
    }
}
