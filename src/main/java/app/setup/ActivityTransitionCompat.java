/*
 * Static helpers that each forward to a single platform call: setting the background activity
 * start mode on ActivityOptions, adding one visible line's bounds to a CursorAnchorInfo builder,
 * or overriding an activity's transition. The four transition helpers pass the same three
 * arguments, so every screen they serve gets the same enter and exit animation. Changing the
 * numbers in one helper affects only that screen.
 */
package app.setup;

import android.app.ActivityOptions;
import android.view.inputmethod.CursorAnchorInfo;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.v2.ui.setupmode.SetupSecondaryActivity;
import com.zoho.accounts.lannovo.v2.ui.zohoauth.EditModeActivity;
import com.zoho.accounts.lannovo.v2.ui.zohoauth.ModeSummaryActivity;

public abstract class ActivityTransitionCompat {

    public static void setBackgroundStartMode(ActivityOptions options, int mode) {
        options.setPendingIntentBackgroundActivityStartMode(mode);
    }

    public static void addVisibleLine(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void applyFragmentTransition(FragmentActivity activity) {
        activity.overrideActivityTransition(0, 2130772040, 2130772044);
    }

    public static void applySetupSecondaryTransition(SetupSecondaryActivity activity) {
        activity.overrideActivityTransition(0, 2130772040, 2130772044);
    }

    public static void applyEditModeTransition(EditModeActivity activity) {
        activity.overrideActivityTransition(0, 2130772040, 2130772044);
    }

    public static void applyModeSummaryTransition(ModeSummaryActivity activity) {
        activity.overrideActivityTransition(0, 2130772040, 2130772044);
    }
}
