/*
 * Check box that can tint its button from theme colors. setUseMaterialThemeColors applies or
 * clears a four-state tint list, built once from three resolved theme attributes and then cached.
 * onAttachedToWindow reapplies it when the flag is on but no button tint is set.
 */
package material.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import app.paywall.ThemeColors;

import widget.CompatCheckBox;

public final class MaterialCheckBox extends CompatCheckBox {
    /**
     * Order matters: ColorStateList uses the first matching entry, so enabled-checked is tried
     * before enabled-unchecked, then the two disabled cases.
     */
    public static final int[][] STATE_TINT_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int resolveColorAttr = ThemeColors.resolveColorAttr(this, 2130968868);
            int resolveColorAttr2 = ThemeColors.resolveColorAttr(this, 2130968887);
            int resolveColorAttr3 = ThemeColors.resolveColorAttr(this, 2130968910);
            // Each color is blendColors of the third attribute color with a fraction and another
            // color: 1.0 with the first attribute for enabled-checked, 0.54 with the second for
            // enabled-unchecked, and 0.38 with the second for both disabled states.
            this.materialTintList = new ColorStateList(STATE_TINT_STATES, new int[]{ThemeColors.blendColors(resolveColorAttr3, 1.0f, resolveColorAttr), ThemeColors.blendColors(resolveColorAttr3, 0.54f, resolveColorAttr2), ThemeColors.blendColors(resolveColorAttr3, 0.38f, resolveColorAttr2), ThemeColors.blendColors(resolveColorAttr3, 0.38f, resolveColorAttr2)});
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
