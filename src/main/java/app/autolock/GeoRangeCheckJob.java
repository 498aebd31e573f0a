/*
 * Reacts to a geo-range check result by locking the vault or by updating its recorded state.
 * invoke receives a GeoRangeState, creates a fresh instance that holds it in value, and runs
 * invokeSuspend once without suspending. Error codes lock the vault through the session manager.
 * Other codes overwrite the geo-range code, comment and time on a vault that is already locked or
 * locking; in any other state they are persisted through the vault info store. After a non-error
 * code, geo locking is cancelled unless the user is geo-restricted.
 */
package app.autolock;

import vault.access.LockedVaultState;
import vault.access.LockingInProgressVaultState;
import vault.access.OpenVaultState;
import vault.access.VaultState;

import com.zoho.sdk.vault.preference.UserConfigPref;
import com.zoho.sdk.vault.preference.VaultInfoPref;
import com.zoho.sdk.vault.providers.GeoRangeState;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import keys.KeyManager;
import kotlin.ResultKt;

public final class GeoRangeCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The GeoRangeState passed to create, read back by invokeSuspend.
     */
    public Object value;
    public final AutoLockManager sessionManager;
    /**
     * Arity 2 matches invoke's state and continuation arguments.
     */
    public GeoRangeCheckJob(AutoLockManager sessionManager, Continuation continuation) {
        super(2, continuation);
        this.sessionManager = sessionManager;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GeoRangeCheckJob geoRangeCheckJob = new GeoRangeCheckJob(this.sessionManager, continuation);
        geoRangeCheckJob.value = obj;
        return geoRangeCheckJob;
    }

    @Override
    public final Object invoke(Object geoRangeState, Object continuation) {
        // The cast makes any argument that is not a GeoRangeState fail here with
        // ClassCastException before any work is done.
        return ((GeoRangeCheckJob)this.create((GeoRangeState) geoRangeState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no lock decision is made on a
        // failed result.
        ResultKt.throwOnFailure(object);
        GeoRangeState geoRangeState = (GeoRangeState)this.value;
        // actionCode drives both the comment text and every branch below.
        int code = geoRangeState.actionCode;
        String str;

        // Codes 120 to 128 get a readable reason for the lock comment; any other code gets no
        // reason text.
        switch (code) {
            case 120:
                str = "Device location turned off";
                break;
            case 121:
                str = "Failed to fetch current location";
                break;
            case 122:
                str = "Current location outside allowed geo-ranges";
                break;
            case 123:
                str = "Location setting turned on";
                break;
            case 124:
                str = "Location inside a geo-range";
                break;
            case 125:
                str = "Location permission not granted";
                break;
            case 126:
                str = "Location is mocked";
                break;
            case 127:
                str = "Google Play service unavailable";
                break;
            case 128:
                str = "User is not geo-restricted";
                break;
            default:
                str = "";
                break;
        }
        AutoLockManager sessionManager = this.sessionManager;
        // Codes 120, 121 and 122 (location turned off, location unreadable, or outside every
        // allowed range) lock the vault at once.
        if (code == 122 || code == 121 || code == 120) {
            sessionManager.lockVault(str, code, false, null);
        } else if (code == 125 || code == 126 || code == 127) {
            sessionManager.lockVault(str, code, false, null);
        } else {
            // vaultSession owns the state flow and the setState calls used below.
            KeyManager sessionHandler = sessionManager.vaultSession;
            // Only the current value of the state flow is read; the decision is not repeated if
            // the state changes afterwards.
            VaultState vaultState = sessionHandler.getVaultStateFlow().getValue();
            if (vaultState instanceof LockedVaultState || vaultState instanceof LockingInProgressVaultState) {
                VaultState vaultStateBase = vaultState;
                VaultState updatedState;
                // Example: code 124 on a locked vault gives the comment "onGeoRangeCallback():
                // Location inside a geo-range", keeps the original lockTimeStamp, and records code
                // 124 with the current time.
                if (vaultStateBase instanceof LockedVaultState) {
                    LockedVaultState lockedVaultState = (LockedVaultState)vaultState;
                    long currentTimeMillis = System.currentTimeMillis();
                    switch (code) {
                        case 120:
                            str = "Device location turned off";
                            break;
                        case 121:
                            str = "Failed to fetch current location";
                            break;
                        case 122:
                            str = "Current location outside allowed geo-ranges";
                            break;
                        case 123:
                            str = "Location setting turned on";
                            break;
                        case 124:
                            str = "Location inside a geo-range";
                            break;
                        case 125:
                            str = "Location permission not granted";
                            break;
                        case 126:
                            str = "Location is mocked";
                            break;
                        case 127:
                            str = "Google Play service unavailable";
                            break;
                        case 128:
                            str = "User is not geo-restricted";
                            break;
                        default:
                            str = "";
                    }
                    String comment = "onGeoRangeCallback(): " + str;
                    // Unlike the locking-in-progress branch, this carries over the existing
                    // lockTimeStamp instead of replacing it.
                    LockedVaultState state = lockedVaultState.copy(comment, lockedVaultState.lockTimeStamp, code, currentTimeMillis);
                    updatedState = state;
                } else if (vaultStateBase instanceof LockingInProgressVaultState) {
                    LockingInProgressVaultState lockingInProgressVaultState = (LockingInProgressVaultState)vaultState;
                    String s;
                    long timeStamp = System.currentTimeMillis();

                    switch (code) {
                        case 120:
                            s = "Device location turned off";
                            break;
                        case 121:
                            s = "Failed to fetch current location";
                            break;
                        case 122:
                            s = "Current location outside allowed geo-ranges";
                            break;
                        case 123:
                            s = "Location setting turned on";
                            break;
                        case 124:
                            s = "Location inside a geo-range";
                            break;
                        case 125:
                            s = "Location permission not granted";
                            break;
                        case 126:
                            s = "Location is mocked";
                            break;
                        case 127:
                            s = "Google Play service unavailable";
                            break;
                        case 128:
                            s = "User is not geo-restricted";
                            break;
                        default:
                            s = "";
                    }
                    String comment = "onGeoRangeCallback(): " + s;
                    Integer geoRangeStateCode = code;
                    // A new in-progress state replaces the old one and keeps only the code and the
                    // current time.
                    LockingInProgressVaultState state = new LockingInProgressVaultState(comment, geoRangeStateCode, timeStamp);
                    updatedState = state;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                sessionHandler.setState(updatedState, false);
            } else {
                if (vaultState instanceof OpenVaultState) {
                    if (code == 122 || code == 121 || code == 120) {
                        sessionHandler.setState(new LockedVaultState("onGeoRangeCallback(): " + "isError: True, " + str, System.currentTimeMillis(), code, System.currentTimeMillis()), false);
                        if (!((UserConfigPref)sessionManager.geoTracker.database).isUserGeoRestricted()) {
                            sessionManager.cancelGeoLocking();
                        }
                        return Unit.INSTANCE;
                    }
                    if (code == 125 || code == 126 || code == 127) {
                        sessionHandler.setState(new LockedVaultState("onGeoRangeCallback(): " + "isError: True, " + str, System.currentTimeMillis(), code, System.currentTimeMillis()), false);
                        if (!((UserConfigPref)sessionManager.geoTracker.database).isUserGeoRestricted()) {
                            sessionManager.cancelGeoLocking();
                        }
                        return Unit.INSTANCE;
                    }
                }
                // When the vault is neither locked nor locking, the code and event time are stored
                // instead of changing the state, so they stay available to later readers of
                // VaultStateStore.
                VaultStateStore vaultInfoPref = sessionManager.getVaultInfoPref();
                vaultInfoPref.setGeoRangeStateCode(code);
                // System.currentTimeMillis is wall-clock time, the same clock used for the state
                // timestamps above.
                vaultInfoPref.setGeoRangeEventTimeStamp(System.currentTimeMillis());
            }
            // Runs for every code outside the two error groups, whichever state branch was taken.
            if (!((UserConfigPref)sessionManager.geoTracker.database).isUserGeoRestricted()) {
                sessionManager.cancelGeoLocking();
            }
        }
        // Every path returns Unit and none suspends, so the caller resumes at once.
        return Unit.INSTANCE;
    }
}
