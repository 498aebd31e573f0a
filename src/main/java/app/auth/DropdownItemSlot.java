/*
 * Supplies the two slot contents of a dropdown menu entry. Variant 0 draws the text label, and any
 * other variant draws the leading icon. Each branch picks its string or icon resource from the
 * selected flag. Both branches first ask the composer whether work is needed and, if not, call
 * skipToGroupEnd so the earlier output is kept.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import app.auth.flow.AppFonts;
import app.paywall.ColorFactory;
import app.paywall.ColorProvider;
import app.paywall.IconProvider;
import app.paywall.StringResources;
import graphics.BlankColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.Text2;
import material.TintedIcon;

public final class DropdownItemSlot implements Function2 {
    /**
     * 0 selects the label branch, and every other value selects the icon branch.
     */
    public final int variant;
    public final boolean selected;

    public DropdownItemSlot(int variant, boolean selected) {
        this.variant = variant;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerImpl = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                // Label of the menu entry, its text depends on the current selection.
                if (!composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                } else if (this.selected) {
                    // Each branch opens its own replaceable group under a distinct key, so the
                    // composer keeps the two label strings apart when selected flips.
                    composerImpl.startReplaceableGroup(-2009100575);
                    String string = StringResources.stringResource(composerImpl, 2131952611);
                    composerImpl.endReplaceableGroup(false);
                    // Both labels use the same color resource, text size 14 and body font, and
                    // only the string resource differs between the branches.
                    Text2.text(string, null, ColorProvider.color(composerImpl, 2131100541), ColorFactory.textSize(14), null, AppFonts.bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 12607488, 0, 261994);
                } else {
                    composerImpl.startReplaceableGroup(-2008995454);
                    String string2 = StringResources.stringResource(composerImpl, 2131952610);
                    composerImpl.endReplaceableGroup(false);
                    Text2.text(string2, null, ColorProvider.color(composerImpl, 2131100541), ColorFactory.textSize(14), null, AppFonts.bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 12607488, 0, 261994);
                }
                return Unit.INSTANCE;
            default:
                // Leading icon of the menu entry.
                if (!composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The selected flag chooses one of two icon resources, and the icon is always
                    // drawn with BlankColor.color as its tint.
                    TintedIcon.icon(IconProvider.iconResource(this.selected ? 2131231043 : 2131230950, 0, composerImpl), null, null, BlankColor.color, composerImpl, 3128, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
