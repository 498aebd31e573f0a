/*
 * Runs one start-up step as a Kotlin suspend lambda. invoke builds a fresh copy bound to the given
 * continuation through create, then runs its body at once. The body picks its work by kind and
 * returns Unit for every kind. Kind 2 reads ZennonixCore's flag and module list, so modules must
 * be loaded before it runs.
 */
package zennonix;

import android.app.Application;

import app.di2.ServiceLocator;

import base.AppticsModule;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The analytics SDK's start-up step chosen by kind; it never suspends. Kind 2 starts every module
 * that ZennonixCore loaded, with the application the SDK was given, and does nothing while the
 * SDK is switched off.
 */
public final class ZennonixInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public ZennonixInitTask(int kind, Continuation continuation) {
        // The arity 2 counts the scope argument and the continuation, the two values that invoke
        // receives.
        super(2, continuation);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ZennonixInitTask(kind, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZennonixInitTask task = (ZennonixInitTask) create((CoroutineScope) obj, (Continuation) obj2);
        return task.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumed with is a failure; the Unit passed from invoke never
        // is.
        kotlin.ResultKt.throwOnFailure(obj);
        switch (kind) {
            case 2:
                if (!ZennonixCore.getEnabled()) {
                    return Unit.INSTANCE;
                }
                // The cast throws ClassCastException if the stored context is not an Application.
                Application application = (Application) ServiceLocator.getAppContext();
                for (Object module : ZennonixCore.getModules()) {
                    // Modules that are not AppticsModule are skipped, and the rest start in list
                    // order, which is their load order.
                    if (module instanceof AppticsModule) {
                        ((AppticsModule) module).initModule(application);
                    }
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
