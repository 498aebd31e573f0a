/*
 * Two zero-argument Kotlin function objects chosen by an integer selector. Selector 0 runs the
 * geo-restriction check over the registered vaults. Any other selector asks the fused location
 * provider for one high-accuracy fix, but only when the shared location source has none yet. Both
 * paths return Unit, and the location result arrives later through listeners on the returned task.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.adapters.ListenerAdapter;
import app.core2.MultiTransformHandler;
import b0.G0_2;

import com.zoho.sdk.vault.util.AppUtil;
import com.zoho.sdk.vault.util.TimeoutConstants;
import com.zoho.sdk.vault.util.VaultActionFunction;
import com.zoho.sdk.vault.util.VaultComponents;
import com.zoho.sdk.vault.util.VaultRegistry;
import com.zoho.sdk.vault.util.VaultUtils;

import app.security.PassphraseViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunner extends Lambda implements Function0 {
    /**
     * Shared zero-arity instances: startupTask runs the geo-restriction check and locationTask
     * runs the location request.
     */
    public static final TaskRunner startupTask = new TaskRunner(0, 0);
    public static final TaskRunner locationTask = new TaskRunner(0, 1);
    // picks which task body invoke() runs
    public final int selector;

    /**
     * arity is the Kotlin Lambda parameter count, 0 for these Function0 objects; selector is
     * stored for invoke().
     */
    public TaskRunner(int arity, int selector) {
        super(arity);
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                VaultRegistry companion = VaultComponents.companion;
                // Applies the geo-restriction check action to each vault the registry visits,
                // passing null as the vault to skip.
                companion.forEachVaultExcept(null, VaultActionFunction.geoRestrictionCheck);
                return Unit.INSTANCE;
            // Every selector other than 0, not only 1, takes the location branch.
            default:
                PassphraseViewModel currentVault = VaultUtils.getLocationFlowSource();
                // request a fresh location only when none is known yet
                if (currentVault.getLastLocation() == null) {
                    long durationMillis = TimeoutConstants.locationDurationMillis;
                    // The builder validates priority 100 and throws when the configured duration
                    // is zero or negative.
                    CurrentLocationRequest locationRequest = new CurrentLocationRequest.Builder()
                            .setPriority(Priority.PRIORITY_HIGH_ACCURACY).setDurationMillis(durationMillis).build();
                    // The token comes from the vault's shared cancellation source, so cancelling
                    // that source abandons this request.
                    CancellationToken cancellationToken = currentVault.getCancellationTokenSource().getToken();
                    Intrinsics.checkNotNullExpressionValue(cancellationToken, "getToken(...)");
                    FusedLocationProviderClient client = currentVault.getFusedLocationClient();
                    // A token that is already cancelled is rejected up front; cancelling the token
                    // later also ends the returned task.
                    Task request = client.getCurrentLocation(locationRequest, cancellationToken);
                    // Success and failure listeners hang off the returned task.
                    G0_2 successHandler = new G0_2(currentVault, 6);
                    ListenerAdapter iVar2 = new ListenerAdapter(successHandler, 17);
                    // The success listener runs on the main-thread executor; the failure listener
                    // uses the Task default, which is also the main thread.
                    request.addOnSuccessListener(TaskExecutors.MAIN_THREAD, iVar2);
                    request.addOnFailureListener(new MultiTransformHandler(29));
                }
                return Unit.INSTANCE;
        }
    }
}
