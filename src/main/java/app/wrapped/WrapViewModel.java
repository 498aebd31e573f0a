/*
 * View model for the wrapped-stats screen. fetchStats checks a preference and network
 * availability, then asks connectivityHelper for current user data with a WrapSyncCallback, which
 * drives the shared loadingFlow and the requested flag. Compose states carry replay progress and
 * the folding feature to the screen and its effects, and LiveData fields carry loading, error and
 * result values.
 */
package app.wrapped;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.TpaManager;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


public final class WrapViewModel extends ViewModel {

    public final TpaManager connectivityHelper = new TpaManager();
    /**
     * Read once when the view model is created; WrapSyncCallback takes its zuid from here.
     */
    public final ZohoUser userSession = AccountSessionHelper.getCurrentUser();

    /**
     * Fallback base URL used by WrapSyncCallback when the SDK has no current user.
     */
    public final String baseUrl = "https://stats.example";

    /**
     * While true, ReplayVisibilityEffect copies progressState into its local state once and then
     * clears this flag.
     */
    public boolean replayPending;
    /**
     * Set once a stats request has been sent (WrapSyncCallback); with it the stats screen stops
     * showing the spinner as soon as an error value exists.
     */
    public boolean requested;
    public final MutableFloatState progressValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
    public final MutableLiveData isLoading = new MutableLiveData(false);
    /**
     * Progress that ReplayVisibilityEffect hands off and resets to 0.
     */
    public final MutableIntState progressState = SnapshotIntStateKt.mutableIntStateOf(0);

    public final MutableLiveData errorMessage = new MutableLiveData(null);
    public final MutableLiveData lastResult = new MutableLiveData(null);

    /**
     * The window's first folding feature, or null when it has none; set by the activity's
     * window-layout collector (FlowBlock kind 1) while the screen is started.
     */
    public final androidx.compose.runtime.MutableState foldingFeature =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Starts false. WrapSyncCallback sets it true before building a request, and the error paths
     * set it back to false.
     */
    public final MutableStateFlow loadingFlow;
    /**
     * Read-only view of loadingFlow for observers.
     */
    public final StateFlow loadingState;

    public final String prefsName;

    public WrapViewModel() {
        loadingFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);
        loadingState = kotlinx.coroutines.flow.FlowKt.asStateFlow(loadingFlow);
        prefsName = "wrap_pref";
    }

    public final void fetchStats(Activity context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "com.zoho.myzoho.prefs",
                Context.MODE_PRIVATE
        );
        // In the no-login flow no fetch is attempted and nothing is shown.
        boolean isWithoutLogin = prefs.getBoolean("is_without_login_flow", false);
        if (isWithoutLogin) {
            return;
        }
        // When offline, a short toast is shown and the method returns without touching the loading
        // flag.
        if (!connectivityHelper.isNetworkAvailable(context)) {
            Toast.makeText(context, "Connect to internet to receive your stats", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            connectivityHelper.fetchCurrentUserData(
                    context,
                    new WrapSyncCallback(WrapViewModel.this, context)
            );
        } catch (Exception e) {
            // If starting the fetch throws, the loading flag is cleared with the same
            // compare-and-set loop as WrapSyncCallback.onError. errorMessage is then posted as
            // null, and postValue allows this from any thread.
            MutableStateFlow flow = loadingFlow;
            Object current;
            do {
                current = flow.getValue();
            } while (!flow.compareAndSet(current, Boolean.FALSE));
            errorMessage.postValue(null);
        }
    }
}
