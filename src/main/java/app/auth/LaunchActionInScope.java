/*
 * A no-argument callback that, on each call, builds a new BundleExtras task from the view model,
 * activity, sheet state and loading state. It passes that task with the stored coroutine scope to
 * Ee.E_2.z and returns Unit right after.
 */
package app.auth;

import androidx.compose.runtime.MutableState;
import android.app.Activity;
import app.core.BundleExtras;

public final class LaunchActionInScope implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final NotificationHistoryViewModel viewModel;
    public final Activity activity;
    public final g0.t_2 sheetState;
    public final MutableState loading;

    public LaunchActionInScope(kotlinx.coroutines.CoroutineScope scope, NotificationHistoryViewModel viewModel, Activity activity, g0.t_2 sheetState, MutableState loading) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.activity = activity;
        this.sheetState = sheetState;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        // A fresh task is made per call, so repeated calls each produce their own.
        Ee.E_2.z(this.scope, null, null, new BundleExtras(this.viewModel, this.activity, this.sheetState, this.loading, null), 3);
        return kotlin.Unit.INSTANCE;
    }

}
