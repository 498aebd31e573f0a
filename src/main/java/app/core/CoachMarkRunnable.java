package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.auth2.ZohoAuthFragment;
import app.prefs.PrefsHelper;

import com.zoho.accounts.lannovo.v2.ui.common.CoachMarkDialog;

/**
 * A coach-mark step posted to run once the screen has settled; kind picks the step.
 * 27: the sign-in tab's manage-accounts mark ({@code target} the fragment, {@code prefs} its
 * preferences), shown once; its tap goes on to the fragment's next coach mark.
 */
public final class CoachMarkRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object prefs;

    public CoachMarkRunnable(int kind, Object target, Object prefs) {
        this.kind = kind;
        this.target = target;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        switch (kind) {
            case 27: {
                final ZohoAuthFragment fragment = (ZohoAuthFragment) target;
                if (!fragment.isAdded() || fragment.isStateSaved()) {
                    return;
                }
                // Marked shown first, so showCoachMarks moves on to the next mark afterwards.
                PrefsHelper.set((SharedPreferences) prefs, "is_multi_account_manage_coach_mark_shown", Boolean.TRUE);
                CoachMarkDialog dialog = CoachMarkDialog.Companion.newInstance(new CoachMarkDialog.CoachMarkListener() {
                    @Override
                    public void onClicked() {
                        fragment.showCoachMarks();
                    }
                });
                Bundle args = new Bundle();
                args.putInt("coach_mark", 4);
                dialog.setArguments(args);
                dialog.show(fragment.requireActivity().getSupportFragmentManager(), "");
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
