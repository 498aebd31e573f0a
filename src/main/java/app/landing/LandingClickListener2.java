/*
 * Click handler that first pushes its fixed vault toggle state into the landing activity and then
 * runs the supplied action.
 */
package app.landing;

import android.view.View;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

public final class LandingClickListener2 implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 action;
    public final LandingPageActivity activity;
    public final boolean visible;

    public LandingClickListener2(LandingPageActivity activity, boolean visible, kotlin.jvm.functions.Function0 action) {
        this.activity = activity;
        this.visible = visible;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        boolean initDone = LandingPageActivity.sessionInitDone;
        // The activity's toggle is updated before the action runs, so the action already sees the
        // new state.
        this.activity.updateVaultToggle(this.visible);
        this.action.invoke();
    }
}
