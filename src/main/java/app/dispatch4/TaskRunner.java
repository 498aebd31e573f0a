package app.dispatch4;

import kotlin.jvm.functions.Function0;

import Cd.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.WorkSource;

import app.adapters.ListenerAdapter;
import app.handlers.TaskFailureHandler;
import app.vault.callbacks.LocationSuccessHandler;

import com.zoho.sdk.vault.util.AppUtil;
import com.zoho.sdk.vault.util.TimeoutConstants;
import com.zoho.sdk.vault.util.VaultActionFunction;
import com.zoho.sdk.vault.util.VaultComponents;
import com.zoho.sdk.vault.util.VaultRegistry;
import com.zoho.sdk.vault.util.VaultUtils;

import app.security.PassphraseViewModel;

import g6.i;

import j6.l_2;

import kotlin.Unit;

import app.dispatch5.q_2;

public final class TaskRunner extends Lambda implements Function0 {
    /**
     * Selector 0 runs the geo-restriction check for every vault.
     */
    public static final TaskRunner startupTask = new TaskRunner(0, 0);
    /**
     * Selector 1 requests a single current location when none is cached.
     */
    public static final TaskRunner locationTask = new TaskRunner(0, 1);
    // picks which task body invoke() runs
    public final int selector;

    public TaskRunner(int arity, int selector) {
        super(arity);
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                VaultRegistry companion = VaultComponents.Companion;
                // A null exclusion applies the check to all vaults.
                VaultRegistry.forEachVaultExcept(null, VaultActionFunction.geoRestrictionCheck);
                return Unit.INSTANCE;
            default:
                PassphraseViewModel currentVault = VaultUtils.getLocationFlowSource();
                // request a fresh location only when none is known yet
                if (AppUtil.getLastLocation(currentVault) == null) {
                    // Validates priority 100, which is the priority the request below uses.
                    Q6.g_2.a(100);
                    long durationMillis = TimeoutConstants.locationDurationMillis;
                    // Throws when the configured duration is zero or negative.
                    l_2.a("durationMillis must be greater than 0", durationMillis > 0L);
                    Q6.a_2 locationRequest = new Q6.a_2(0L, 0, 100, durationMillis, false, 0, new WorkSource(null), null);
                    Q8.c_2 cancellationToken = (Q8.c_2) ((Q7.e_2) currentVault.cancellationTokenSource).d;
                    Intrinsics.d(cancellationToken, "getToken(...)");
                    i client = (I6.a_2) currentVault.locationClient;
                    // A token that is already cancelled would abort the request at once, so it is
                    // rejected up front.
                    l_2.a("cancellationToken may not be already canceled", !((X6.n_2) cancellationToken.d).f());
                    D7.h_2 bVar = D7.h_2.b();
                    bVar.d = new q_2(6, locationRequest, cancellationToken);
                    bVar.c = 2415;
                    X6.n_2 source2 = client.e(0, bVar.a());
                    // Wraps the request so that cancelling the token also ends the returned task.
                    X6.i iVar = new X6.i(cancellationToken);
                    b5.b_2 lVar = new b5.b_2(iVar, 18);
                    D.h_2 mainExecutor = X6.j.a;
                    source2.j(mainExecutor, lVar);
                    // Success and failure listeners hang off the cancellable wrapper, not the raw
                    // request.
                    LocationSuccessHandler successHandler = new LocationSuccessHandler(currentVault, 6);
                    ListenerAdapter iVar2 = new ListenerAdapter(successHandler, 17);
                    X6.n_2 n_2Var = iVar.a;
                    n_2Var.c(mainExecutor, iVar2);
                    n_2Var.i(new TaskFailureHandler(29));
                }
                return Unit.INSTANCE;
        }
    }
}
