/*
 * Writes a reorder entry to the feedback log and then starts an authenticator sync on the
 * fragment, passing a message string from resources. invoke builds a fresh instance and runs the
 * body once with Unit, and the body does not suspend.
 */
package app.tpa;

import app.auth.flow.AppShortcuts;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ShowReorderMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TpaFragment fragment;

    public ShowReorderMessage(TpaFragment tpaFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = tpaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowReorderMessage(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowReorderMessage showReorderMessage = (ShowReorderMessage) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showReorderMessage.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The log entry is written before the sync starts, so it is recorded even if the sync call
        // throws.
        AppShortcuts.appendFeedbackLog("TPA => Reorder secrets");
        // Only the message is given; the other sync parameters keep their defaults.
        this.fragment.syncAuthenticators(this.fragment.getString(2131952050));
        return Unit.INSTANCE;
    }
}
