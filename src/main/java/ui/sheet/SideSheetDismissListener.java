/*
 * Adapts a side sheet to ViewDismissCheck: each canDismiss call passes the stored target state to
 * the sheet's w and then reports true, whatever view it receives.
 */
package ui.sheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import viewcheck.ViewDismissCheck;

public final class SideSheetDismissListener implements ViewDismissCheck {
    public final SideSheetBehavior sheet;
    public final int targetState;

    public SideSheetDismissListener(SideSheetBehavior sideSheetBehavior, int targetState) {
        this.sheet = sideSheetBehavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean canDismiss(View view) {
        this.sheet.w(this.targetState);
        return true;
    }
}
