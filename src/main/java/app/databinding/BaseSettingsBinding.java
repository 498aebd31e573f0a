/*
 * Abstract data-binding holder for the activity_recovery layout. A subclass such as
 * DetailSettingsBinding finds the views, casts them and passes them to the constructor, which
 * stores each one in a public final field for callers to read. The static inflate method is the
 * entry point: it asks DataBindingUtil to build whichever concrete binding matches the layout, so
 * callers work only with this base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class BaseSettingsBinding extends K2.i {
    /**
     * Set to zero once, in the static block below.
     */
    public static final int DEFAULT_FLAG;
    public final MaterialButton primaryButton;
    public final LinearLayout detailsLayout;
    public final AppCompatTextView titleView;
    public final LinearLayout actionsLayout;
    public final AppCompatTextView subtitleView;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final AppCompatTextView statusView;
    public final LinearLayoutCompat optionsLayout;
    public final RelativeLayout headerLayout;
    public final AppCompatTextView footerView;
    public final RecyclerView itemList;
    /**
     * Included-layout binding; DetailSettingsBinding passes null here when no view was found at
     * its slot 1, so callers should null-check it.
     */
    public final MultiLayoutBinding emptyState;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Stores the arguments exactly as given, with no null checks or lookups; the caller must find
     * the views and keep this argument order.
     */
    public BaseSettingsBinding(View view, MaterialButton primaryButton, LinearLayout detailsLayout, AppCompatTextView titleView, LinearLayout actionsLayout, AppCompatTextView subtitleView, MaterialButton cancelButton, MaterialButton confirmButton, AppCompatTextView statusView, LinearLayoutCompat optionsLayout, RelativeLayout headerLayout, AppCompatTextView footerView, RecyclerView itemList, MultiLayoutBinding emptyState) {
        super(null, view, 0);
        this.primaryButton = primaryButton;
        this.detailsLayout = detailsLayout;
        this.titleView = titleView;
        this.actionsLayout = actionsLayout;
        this.subtitleView = subtitleView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.statusView = statusView;
        this.optionsLayout = optionsLayout;
        this.headerLayout = headerLayout;
        this.footerView = footerView;
        this.itemList = itemList;
        this.emptyState = emptyState;
    }

    /**
     * Inflates activity_recovery through the data-binding runtime, which picks the subclass for the
     * layout variant in use.
     */
    public static BaseSettingsBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false gives a detached hierarchy, so the caller must
        // attach the returned binding's root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_recovery, null, false);
    }
}
