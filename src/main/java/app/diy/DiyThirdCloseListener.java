/*
 * Handles clicks on a close control shown by an animation tour page. It writes two boolean
 * preference flags, sets an OK result on the hosting activity and then finishes it. The flag
 * values, the result intent and the way the activity finishes all depend on kind. Nothing happens
 * if the fragment no longer has an activity.
 */
package app.diy;

import app.prefs.PrefsHelper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DiyThirdCloseListener implements View.OnClickListener {
    // 0: close the tour and ask the caller to hide the small view; otherwise close the tour and keep the small view closed
    public final int kind;
    /**
     * The fragment is asked for its activity at click time, not at construction, so a click after
     * it is detached does nothing.
     */
    public final AnimationFragment host;

    public DiyThirdCloseListener(AnimationFragment animationFragment, int i) {
        this.kind = i;
        this.host = animationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind other than 0 takes the default branch, so 1 and 7 behave the same.
        switch (this.kind) {
            case 0:
                FragmentActivity activity = this.host.getActivity();
                // getActivity returns null once the fragment is detached; the click then writes no
                // preference and finishes nothing.
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    // Kotlin's checkNotNull throws NullPointerException instead of passing a null
                    // context to the preference write.
                    Intrinsics.checkNotNull(applicationContext);
                    PrefsHelper.putValue(PrefsHelper.getPreferences(applicationContext), "diy_full_view_closed", Boolean.FALSE);
                    Context applicationContext2 = activity.getApplicationContext();
                    Intrinsics.checkNotNull(applicationContext2);
                    PrefsHelper.putValue(PrefsHelper.getPreferences(applicationContext2), "diy_small_view_closed", Boolean.FALSE);
                    // -1 is Activity.RESULT_OK. This intent extra is what sets this result apart
                    // from the default branch, which sends no intent.
                    activity.setResult(-1, new Intent().putExtra("diy_result", "hide_small_view"));
                    // finish closes at once, without waiting for an exit transition as the default
                    // branch does.
                    activity.finish();
                    return;
                }
                return;
            default:
                FragmentActivity activity2 = this.host.getActivity();
                if (activity2 != null) {
                    Context applicationContext3 = activity2.getApplicationContext();
                    Intrinsics.checkNotNull(applicationContext3);
                    PrefsHelper.putValue(PrefsHelper.getPreferences(applicationContext3), "diy_full_view_closed", Boolean.FALSE);
                    // This write passes the activity itself to getPreferences, not its application
                    // context.
                    PrefsHelper.putValue(PrefsHelper.getPreferences(activity2), "diy_small_view_closed", Boolean.TRUE);
                    activity2.setResult(-1);
                    // finishAfterTransition lets a shared-element exit transition play before the
                    // activity closes; with none, it acts like finish.
                    activity2.finishAfterTransition();
                    return;
                }
                return;
        }
    }
}
