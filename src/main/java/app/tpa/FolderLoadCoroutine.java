/*
 * Coroutine body that reloads a TpaFragment's authenticator list and then updates its backup
 * banner. The refresh flag chooses between selectZuid, called with the stored user id, and
 * refreshAuthenticatorList. The fragment, flag and id are held as fields so that create can copy
 * them into a fresh instance for each continuation.
 */
package app.tpa;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FolderLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean refresh;
    public final TpaFragment fragment;
    public final String currentZuid;

    public FolderLoadCoroutine(boolean refresh, TpaFragment fragment, String currentZuid, Continuation continuation) {
        super(2, continuation);
        this.refresh = refresh;
        this.fragment = fragment;
        this.currentZuid = currentZuid;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets its own instance bound to the new continuation; the scope argument is
        // not used.
        return new FolderLoadCoroutine(this.refresh, this.fragment, this.currentZuid, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FolderLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure. The body has no suspension points, so
        // it runs to the end and returns Unit without ever returning the suspended marker.
        ResultKt.throwOnFailure(result);
        boolean refresh = this.refresh;
        TpaFragment tpaFragment = this.fragment;
        // When refresh is true the list is reloaded through selectZuid, otherwise through
        // refreshAuthenticatorList. The backup banner is updated in both cases.
        if (refresh) {
            tpaFragment.selectZuid(this.currentZuid);
        } else {
            tpaFragment.refreshAuthenticatorList();
        }
        tpaFragment.updateBackupBanner();
        return Unit.INSTANCE;
    }
}
