/*
 * Coroutine body that treats a shared BooleanRef as a toggle for SecuritySettingsFragment. A run
 * that finds the flag false only sets it to true. A run that finds it true dismisses the
 * fragment's callbacks, resets the flag, shows a toast and asks the authenticator fragment to
 * refresh its list. As long as every run shares the same BooleanRef, runs alternate between these
 * two outcomes, so the dismiss-and-refresh happens on every second run. The body has no suspension
 * points, so it runs to completion in one call.
 */
package app.settings;


import android.widget.Toast;

import app.notification.ViewUtilsKt;
import app.tpa.TpaFragment;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import kotlin.ResultKt;

public final class DismissAndRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.BooleanRef state;
    public final SecuritySettingsFragment owner;

    public DismissAndRefreshContinuation(Ref.BooleanRef booleanRef, SecuritySettingsFragment securitySettingsFragment, Continuation continuation) {
        super(2, continuation);
        this.state = booleanRef;
        this.owner = securitySettingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The same BooleanRef and fragment references are passed into the new instance, which is
        // why the toggle state carries over from one run to the next.
        return new DismissAndRefreshContinuation(this.state, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DismissAndRefreshContinuation dismissAndRefreshContinuation = (DismissAndRefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously through invokeSuspend, and Unit is always returned.
        dismissAndRefreshContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the continuation was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Ref.BooleanRef booleanRef = this.state;
        if (booleanRef.element) {
            SecuritySettingsFragment securitySettingsFragment = this.owner;
            securitySettingsFragment.callbacks.dismiss();
            // The flag is reset before the toast and the refresh, so a failure during the refresh
            // still leaves the toggle ready for the next pair of runs.
            booleanRef.element = false;
            Toast.makeText(securitySettingsFragment.requireContext(), securitySettingsFragment.getString(2131952999), 0).show();
            try {
                ViewUtilsKt.getAuthenticatorFragment(securitySettingsFragment).refreshAuthenticatorList();
            } catch (Exception e) {
                // A failure in the refresh is wrapped in a new Throwable and handed on inside the
                // try below instead of propagating out of the coroutine.
                Throwable th = new Throwable(e);
                try {
                    // never runs; it only keeps the JSONException handler legal
                    if (false) {
                        throw (JSONException) null;
                    }
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(th, null);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            booleanRef.element = true;
        }
        return Unit.INSTANCE;
    }
}
