/*
 * Caches the child views of one RecyclerView row so binding code reads fields instead of searching
 * the view tree on every bind. The constructor looks up fifty-one children by id, requires each
 * one to exist and casts it to the declared widget type. A layout that lacks one of those ids, or
 * holds a different widget there, therefore fails as soon as the holder is built. It then exposes
 * several of those views again under alias fields. Last, it looks up five more by named id without
 * a null check, so those fields may be null.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * RecyclerView reuses one holder for many positions, so binding code has to set every view it
 * changes on each bind rather than rely on values left from an earlier row.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Same widget as avatarTwo; the constructor fills both fields from one lookup.
     */
    public final ImageView icon;
    /**
     * Shared with nameTwo, and subtitle below with emailTwo, so text set through either name lands
     * on one view.
     */
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final View overlay;
    public final View dividerBottom;
    public final View tag;
    public final View badgeBackground;
    public final View badge;
    public final AppCompatTextView caption;
    /**
     * Found by a separate lookup from icon, so this is not the view behind avatarTwo.
     */
    public final ImageView avatar;
    /**
     * Shared with name, and caption3 below with email.
     */
    public final AppCompatTextView caption2;
    public final AppCompatTextView caption3;
    public final View iconBadge;
    /**
     * Shared with status; hiding one hides the other because both fields hold the same object.
     */
    public final AppCompatTextView statusText;
    public final View footerDivider;
    public final ImageView thumbnail;
    public final AppCompatTextView thumbnailTitle;
    public final AppCompatTextView thumbnailSubtitle;
    public final ImageView leadingIcon;
    public final AppCompatTextView primaryLabel;
    public final AppCompatTextView secondaryLabel;
    /**
     * detailText and detailIcon are the widgets behind passphraseLabel and passphraseIcon.
     */
    public final AppCompatTextView detailText;
    public final AppCompatImageView detailIcon;
    /**
     * actionText and actionIcon are the widgets behind biometricLabel and biometricIcon.
     */
    public final AppCompatTextView actionText;
    public final AppCompatImageView actionIcon;
    public final AppCompatTextView tertiaryText;
    public final AppCompatTextView helperText;
    public final AppCompatImageView helperIcon;
    public final MaterialButton primaryButton;
    public final AppCompatTextView buttonLabel;
    public final AppCompatImageView buttonIcon;
    public final AppCompatTextView menuLabel;
    public final AppCompatImageView menuIcon;
    public final AppCompatTextView menuSubtitle;
    public final AppCompatTextView infoText;
    public final AppCompatImageView infoIcon;
    public final MaterialButton secondaryButton;
    public final AppCompatImageView shieldIcon;
    public final AppCompatImageView lockIcon;
    public final AppCompatImageView checkIcon;
    public final AppCompatTextView trailingText;
    public final AppCompatImageView badgeIconOne;
    public final AppCompatImageView badgeIconTwo;
    public final AppCompatImageView badgeIconThree;
    public final AppCompatImageView badgeIconFour;
    public final AppCompatImageView iconEnd;
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconTop;
    public final AppCompatImageView iconBottom;
    public final View footerView;
    /**
     * The row's own root, which is the view passed to the constructor.
     */
    public final View rootView;
    // The sessions adapter's names for the same rows: the first profile row (name, email), the
    // primary profile row (avatarTwo, nameTwo, emailTwo), its lock-mode and biometric lines and
    // its status line.
    public final AppCompatTextView name;
    public final AppCompatTextView email;
    public final ImageView avatarTwo;
    public final AppCompatTextView nameTwo;
    public final AppCompatTextView emailTwo;
    public final AppCompatTextView passphraseLabel;
    public final AppCompatImageView passphraseIcon;
    public final AppCompatTextView biometricLabel;
    public final AppCompatImageView biometricIcon;
    public final AppCompatTextView status;
    // The layout's own containers: the set-up row's top bar, the primary row's separator, the
    // not-set-up row's chevron, the arrow beside the primary label and the unselected marker.
    public final View topBar;
    public final View separator;
    public final View chevron;
    public final View arrow;
    public final AppCompatImageView iconCenter;

    public ItemViewHolder(View view) {
        super(view);
        // findViewById searches this view and its descendants and returns null when no child has
        // the id; the check turns that into an immediate exception instead of a null field.
        View viewFindViewById = view.findViewById(2131363399);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        // Fields typed ImageView accept any ImageView subclass, while fields typed
        // AppCompatImageView need that class or a subclass; otherwise the cast throws
        // ClassCastException.
        this.icon = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131363398);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        // Fields typed AppCompatTextView likewise need the found view to be that class or a
        // subclass.
        this.title = (AppCompatTextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131363394);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.subtitle = (AppCompatTextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131363376);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        // Plain View fields take the result uncast, so any widget type at these ids satisfies
        // them.
        this.overlay = viewFindViewById4;
        View viewFindViewById5 = view.findViewById(2131361973);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        this.dividerBottom = viewFindViewById5;
        View viewFindViewById6 = view.findViewById(2131363056);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
        this.tag = viewFindViewById6;
        View viewFindViewById7 = view.findViewById(2131363410);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
        this.badgeBackground = viewFindViewById7;
        View viewFindViewById8 = view.findViewById(2131363019);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "findViewById(...)");
        this.badge = viewFindViewById8;
        View viewFindViewById9 = view.findViewById(2131362486);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "findViewById(...)");
        AppCompatImageView imageView = (AppCompatImageView) viewFindViewById9;
        View viewFindViewById10 = view.findViewById(2131363407);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById10, "findViewById(...)");
        this.caption = (AppCompatTextView) viewFindViewById10;
        View viewFindViewById11 = view.findViewById(2131363866);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById11, "findViewById(...)");
        this.avatar = (ImageView) viewFindViewById11;
        View viewFindViewById12 = view.findViewById(2131363864);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById12, "findViewById(...)");
        this.caption2 = (AppCompatTextView) viewFindViewById12;
        View viewFindViewById13 = view.findViewById(2131363856);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById13, "findViewById(...)");
        this.caption3 = (AppCompatTextView) viewFindViewById13;
        View viewFindViewById14 = view.findViewById(2131361974);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById14, "findViewById(...)");
        this.iconBadge = viewFindViewById14;
        View viewFindViewById15 = view.findViewById(2131362912);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById15, "findViewById(...)");
        this.statusText = (AppCompatTextView) viewFindViewById15;
        View viewFindViewById16 = view.findViewById(2131362851);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById16, "findViewById(...)");
        this.footerDivider = viewFindViewById16;
        View viewFindViewById17 = view.findViewById(2131363421);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById17, "findViewById(...)");
        this.thumbnail = (ImageView) viewFindViewById17;
        View viewFindViewById18 = view.findViewById(2131363420);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById18, "findViewById(...)");
        this.thumbnailTitle = (AppCompatTextView) viewFindViewById18;
        View viewFindViewById19 = view.findViewById(2131363417);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById19, "findViewById(...)");
        this.thumbnailSubtitle = (AppCompatTextView) viewFindViewById19;
        View viewFindViewById20 = view.findViewById(2131363021);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById20, "findViewById(...)");
        this.leadingIcon = (ImageView) viewFindViewById20;
        View viewFindViewById21 = view.findViewById(2131363027);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById21, "findViewById(...)");
        this.primaryLabel = (AppCompatTextView) viewFindViewById21;
        View viewFindViewById22 = view.findViewById(2131363024);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById22, "findViewById(...)");
        this.secondaryLabel = (AppCompatTextView) viewFindViewById22;
        View viewFindViewById23 = view.findViewById(2131363137);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById23, "findViewById(...)");
        this.detailText = (AppCompatTextView) viewFindViewById23;
        View viewFindViewById24 = view.findViewById(2131363148);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById24, "findViewById(...)");
        this.detailIcon = (AppCompatImageView) viewFindViewById24;
        View viewFindViewById25 = view.findViewById(2131362030);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById25, "findViewById(...)");
        this.actionText = (AppCompatTextView) viewFindViewById25;
        View viewFindViewById26 = view.findViewById(2131362035);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById26, "findViewById(...)");
        this.actionIcon = (AppCompatImageView) viewFindViewById26;
        View viewFindViewById27 = view.findViewById(2131361972);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById27, "findViewById(...)");
        this.tertiaryText = (AppCompatTextView) viewFindViewById27;
        View viewFindViewById28 = view.findViewById(2131361967);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById28, "findViewById(...)");
        this.helperText = (AppCompatTextView) viewFindViewById28;
        View viewFindViewById29 = view.findViewById(2131361968);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById29, "findViewById(...)");
        this.helperIcon = (AppCompatImageView) viewFindViewById29;
        View viewFindViewById30 = view.findViewById(2131363246);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById30, "findViewById(...)");
        // A MaterialButton cast: a plain Button at this id would throw ClassCastException, since
        // Button is a superclass of MaterialButton, not a subclass.
        this.primaryButton = (MaterialButton) viewFindViewById30;
        View viewFindViewById31 = view.findViewById(2131363385);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById31, "findViewById(...)");
        this.buttonLabel = (AppCompatTextView) viewFindViewById31;
        View viewFindViewById32 = view.findViewById(2131363386);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById32, "findViewById(...)");
        this.buttonIcon = (AppCompatImageView) viewFindViewById32;
        View viewFindViewById33 = view.findViewById(2131363377);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById33, "findViewById(...)");
        this.menuLabel = (AppCompatTextView) viewFindViewById33;
        View viewFindViewById34 = view.findViewById(2131363378);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById34, "findViewById(...)");
        this.menuIcon = (AppCompatImageView) viewFindViewById34;
        View viewFindViewById35 = view.findViewById(2131363384);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById35, "findViewById(...)");
        this.menuSubtitle = (AppCompatTextView) viewFindViewById35;
        View viewFindViewById36 = view.findViewById(2131363373);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById36, "findViewById(...)");
        this.infoText = (AppCompatTextView) viewFindViewById36;
        View viewFindViewById37 = view.findViewById(2131363374);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById37, "findViewById(...)");
        this.infoIcon = (AppCompatImageView) viewFindViewById37;
        View viewFindViewById38 = view.findViewById(2131363389);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById38, "findViewById(...)");
        this.secondaryButton = (MaterialButton) viewFindViewById38;
        View viewFindViewById39 = view.findViewById(2131363413);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById39, "findViewById(...)");
        this.shieldIcon = (AppCompatImageView) viewFindViewById39;
        View viewFindViewById40 = view.findViewById(2131363401);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById40, "findViewById(...)");
        this.lockIcon = (AppCompatImageView) viewFindViewById40;
        View viewFindViewById41 = view.findViewById(2131363383);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById41, "findViewById(...)");
        this.checkIcon = (AppCompatImageView) viewFindViewById41;
        View viewFindViewById42 = view.findViewById(2131363425);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById42, "findViewById(...)");
        this.trailingText = (AppCompatTextView) viewFindViewById42;
        View viewFindViewById43 = view.findViewById(2131363458);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById43, "findViewById(...)");
        this.badgeIconOne = (AppCompatImageView) viewFindViewById43;
        View viewFindViewById44 = view.findViewById(2131363462);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById44, "findViewById(...)");
        this.badgeIconTwo = (AppCompatImageView) viewFindViewById44;
        View viewFindViewById45 = view.findViewById(2131363456);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById45, "findViewById(...)");
        this.badgeIconThree = (AppCompatImageView) viewFindViewById45;
        View viewFindViewById46 = view.findViewById(2131363460);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById46, "findViewById(...)");
        this.badgeIconFour = (AppCompatImageView) viewFindViewById46;
        View viewFindViewById47 = view.findViewById(2131363837);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById47, "findViewById(...)");
        this.iconEnd = (AppCompatImageView) viewFindViewById47;
        View viewFindViewById48 = view.findViewById(2131363839);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById48, "findViewById(...)");
        this.iconStart = (AppCompatImageView) viewFindViewById48;
        View viewFindViewById49 = view.findViewById(2131363836);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById49, "findViewById(...)");
        this.iconTop = (AppCompatImageView) viewFindViewById49;
        View viewFindViewById50 = view.findViewById(2131363838);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById50, "findViewById(...)");
        this.iconBottom = (AppCompatImageView) viewFindViewById50;
        // Once this lookup passes, every checked field has been set to a non-null view, and the
        // alias assignments below read those values.
        View viewFindViewById51 = view.findViewById(2131363381);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById51, "findViewById(...)");
        this.footerView = viewFindViewById51;
        // Not a lookup: this is the constructor argument itself, the same object the superclass
        // stores as itemView.
        this.rootView = view;
        // Aliases copy references, not views: name and caption2 end up as one TextView, so setText
        // on either shows on the same row line. Each alias must stay after its source lookup,
        // because Java rejects reading a final field before it is assigned.
        this.name = this.caption2;
        this.email = this.caption3;
        this.avatarTwo = this.icon;
        this.nameTwo = this.title;
        this.emailTwo = this.subtitle;
        // The passphrase and biometric fields must keep the same declared types as detailText,
        // detailIcon, actionText and actionIcon, so retyping a source field means retyping its
        // alias too.
        this.passphraseLabel = this.detailText;
        this.passphraseIcon = this.detailIcon;
        this.biometricLabel = this.actionText;
        this.biometricIcon = this.actionIcon;
        this.status = this.statusText;
        // Named ids are looked up without a null check and cast implicitly to the field type; for
        // example, a layout without top_bar leaves topBar null rather than failing here, so code
        // using these five must test for null first.
        this.topBar = view.findViewById(com.zoho.accounts.lannovo.R.id.top_bar);
        this.separator = view.findViewById(com.zoho.accounts.lannovo.R.id.separator);
        this.chevron = view.findViewById(com.zoho.accounts.lannovo.R.id.chevron);
        this.arrow = view.findViewById(com.zoho.accounts.lannovo.R.id.arrow);
        // findViewById is generic, so this assignment casts to AppCompatImageView: a different
        // widget type at icon_center throws ClassCastException, whereas a missing one yields null.
        this.iconCenter = view.findViewById(com.zoho.accounts.lannovo.R.id.icon_center);
    }
}
