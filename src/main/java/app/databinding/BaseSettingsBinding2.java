/*
 * Declares the abstract binding for the settings_fragment_revamp layout: a final field for each of
 * fifty-one views, one mutable ZohoUser item, a static inflate entry point and an abstract
 * setItem. inflate hands the layout to DataBindingUtil, which builds the concrete subclass;
 * ProfileSettingsBinding is one such subclass, and its constructor fills every field here. Its
 * setItem stores the user, marks it dirty and schedules executeBindings, which writes the user
 * into three of these views. All other fields are only held so callers can reach the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.R;
import androidx.databinding.ViewDataBinding;

/**
 * Holds every view of the profile settings layout, plus the ZohoUser item that subclasses bind
 * into those views.
 */
public abstract class BaseSettingsBinding2 extends ViewDataBinding {

    public static final int DEFAULT_ID;
    /**
     * Not final and not set by the constructor, so it stays null until setItem runs.
     * ProfileSettingsBinding's executeBindings checks it for null before reading it and passes
     * null values on to the adapters when it is unset.
     */
    public ZohoUser item;
    public final androidx.appcompat.widget.LinearLayoutCompat optionsContainer;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;
    public final androidx.appcompat.widget.LinearLayoutCompat rowFirst;
    public final androidx.appcompat.widget.LinearLayoutCompat rowSecond;
    public final androidx.appcompat.widget.LinearLayoutCompat rowThird;
    public final android.widget.ImageButton closeButton;
    public final androidx.appcompat.widget.LinearLayoutCompat rowFourth;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final androidx.appcompat.widget.LinearLayoutCompat sectionRow;
    public final androidx.appcompat.widget.AppCompatImageView badgeImage;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final android.widget.TextView countText;
    public final android.view.View dividerView;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowOne;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowTwo;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowThree;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowFour;
    /**
     * ProfileSettingsBinding passes null for this field, so code that reaches it through that
     * subclass must check for null before use.
     */
    public final android.view.View separatorView;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowFive;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowSix;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowSeven;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowEight;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowNine;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowTen;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.TextView headerText;
    /**
     * captionText, detailText and thumbnailImage are the only views that ProfileSettingsBinding
     * writes on each rebind; the rest are assigned once in the constructor and not touched by the
     * binding code shown.
     */
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    public final androidx.appcompat.widget.AppCompatTextView noteText;
    public final com.google.android.material.imageview.ShapeableImageView thumbnailImage;
    public final androidx.appcompat.widget.LinearLayoutCompat footerRow;
    public final android.view.View footerDivider;
    public final android.widget.TextView footerText;
    public final androidx.appcompat.widget.LinearLayoutCompat footerContainer;
    /**
     * ProfileSettingsBinding looks up this view and the ten after it through named R.id constants
     * rather than numeric keys, but each one still needs its own slot in that subclass's bindings
     * array.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat listRowEleven;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowTwelve;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowThirteen;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowFourteen;
    public final androidx.appcompat.widget.LinearLayoutCompat listRowFifteen;
    public final androidx.appcompat.widget.LinearLayoutCompat vaultSettings;
    public final android.view.View vaultSettingsDivider;
    public final androidx.appcompat.widget.LinearLayoutCompat corpCloudSignInLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat deviceSecuritySettings;
    public final androidx.appcompat.widget.AppCompatTextView orgPolicyDesc;
    public final androidx.appcompat.widget.AppCompatTextView appVersion;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Positional like the other binding constructors: the fifty-one view arguments after _root
     * must arrive in exactly this order. Many of them share the LinearLayoutCompat or
     * AppCompatTextView type, so a misordered subclass call compiles but wires views into the
     * wrong fields.
     */
    public BaseSettingsBinding2(View _root,
                                  androidx.appcompat.widget.LinearLayoutCompat optionsContainer,
                                  androidx.appcompat.widget.AppCompatTextView titleText,
                                  androidx.appcompat.widget.AppCompatTextView subtitleText,
                                  com.google.android.material.button.MaterialButton actionButton,
                                  androidx.appcompat.widget.SwitchCompat toggleSwitch,
                                  androidx.appcompat.widget.LinearLayoutCompat rowFirst,
                                  androidx.appcompat.widget.LinearLayoutCompat rowSecond,
                                  androidx.appcompat.widget.LinearLayoutCompat rowThird,
                                  android.widget.ImageButton closeButton,
                                  androidx.appcompat.widget.LinearLayoutCompat rowFourth,
                                  androidx.appcompat.widget.AppCompatImageView iconImage,
                                  androidx.appcompat.widget.AppCompatTextView labelText,
                                  androidx.appcompat.widget.LinearLayoutCompat sectionRow,
                                  androidx.appcompat.widget.AppCompatImageView badgeImage,
                                  androidx.appcompat.widget.AppCompatTextView valueText,
                                  android.widget.TextView countText, android.view.View dividerView,
                                  androidx.appcompat.widget.AppCompatTextView hintText,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowOne,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowTwo,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowThree,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowFour,
                                  android.view.View separatorView,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowFive,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowSix,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowSeven,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowEight,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowNine,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowTen,
                                  android.widget.LinearLayout footerLayout,
                                  android.widget.LinearLayout headerLayout,
                                  android.widget.TextView headerText,
                                  androidx.appcompat.widget.AppCompatTextView captionText,
                                  androidx.appcompat.widget.AppCompatTextView detailText,
                                  androidx.appcompat.widget.AppCompatTextView noteText,
                                  com.google.android.material.imageview.ShapeableImageView thumbnailImage,
                                  androidx.appcompat.widget.LinearLayoutCompat footerRow,
                                  android.view.View footerDivider, android.widget.TextView footerText,
                                  androidx.appcompat.widget.LinearLayoutCompat footerContainer,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowEleven,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowTwelve,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowThirteen,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowFourteen,
                                  androidx.appcompat.widget.LinearLayoutCompat listRowFifteen,
                                  androidx.appcompat.widget.LinearLayoutCompat vaultSettings,
                                  android.view.View vaultSettingsDivider,
                                  androidx.appcompat.widget.LinearLayoutCompat corpCloudSignInLayout,
                                  androidx.appcompat.widget.LinearLayoutCompat deviceSecuritySettings,
                                  androidx.appcompat.widget.AppCompatTextView orgPolicyDesc,
                                  androidx.appcompat.widget.AppCompatTextView appVersion) {
        // No binding component and zero local fields, so no observable fields are registered.
        // Changes made inside the ZohoUser item reach the views only through setItem or
        // invalidateAll in a subclass.
        super(null, _root, 0);
        // Each assignment copies one argument into the field of the same name; keep the casts in
        // any subclass call aligned with this order, because the fields are final and cannot be
        // corrected later.
        this.optionsContainer = optionsContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.toggleSwitch = toggleSwitch;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.closeButton = closeButton;
        this.rowFourth = rowFourth;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.sectionRow = sectionRow;
        this.badgeImage = badgeImage;
        this.valueText = valueText;
        this.countText = countText;
        this.dividerView = dividerView;
        this.hintText = hintText;
        this.listRowOne = listRowOne;
        this.listRowTwo = listRowTwo;
        this.listRowThree = listRowThree;
        this.listRowFour = listRowFour;
        this.separatorView = separatorView;
        this.listRowFive = listRowFive;
        this.listRowSix = listRowSix;
        this.listRowSeven = listRowSeven;
        this.listRowEight = listRowEight;
        this.listRowNine = listRowNine;
        this.listRowTen = listRowTen;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.captionText = captionText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.thumbnailImage = thumbnailImage;
        this.footerRow = footerRow;
        this.footerDivider = footerDivider;
        this.footerText = footerText;
        this.footerContainer = footerContainer;
        this.listRowEleven = listRowEleven;
        this.listRowTwelve = listRowTwelve;
        this.listRowThirteen = listRowThirteen;
        this.listRowFourteen = listRowFourteen;
        this.listRowFifteen = listRowFifteen;
        this.vaultSettings = vaultSettings;
        this.vaultSettingsDivider = vaultSettingsDivider;
        this.corpCloudSignInLayout = corpCloudSignInLayout;
        this.deviceSecuritySettings = deviceSecuritySettings;
        this.orgPolicyDesc = orgPolicyDesc;
        this.appVersion = appVersion;
    }

    /**
     * Inflates settings_fragment_revamp through the data-binding runtime, which picks the
     * subclass for the layout variant in use.
     */
    public static BaseSettingsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated hierarchy is added to root; when false, root only
        // supplies layout parameters. The generic return is cast here to BaseSettingsBinding2, so
        // a layout mapped to another binding type would fail with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.settings_fragment_revamp, root, attachToRoot);
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind. ProfileSettingsBinding
     * does this with dirty bit 0x1, so the views change on the next scheduled rebind, not during
     * the call.
     */
    public abstract void setItem(ZohoUser item);
}
