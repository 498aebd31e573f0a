/*
 * Coroutine that tells a paired wearable a notification has been resolved. It gets the Wearable
 * MessageClient for the activity and sends a message to node "LannoVo" on path
 * "Notification_Resolved". The body never suspends. It does not wait for the Task that sendMessage
 * returns, so it returns Unit without knowing whether the send succeeded. create and invoke follow
 * the usual SuspendLambda pattern and carry the same activity into each new instance.
 */
package app.auth.flow;

import app.biometric.BaseBiometricActivity;

import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.Wearable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class NotificationResolvedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseBiometricActivity app;

    public NotificationResolvedCoroutine(BaseBiometricActivity app, Continuation continuation) {
        super(2, continuation);
        this.app = app;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MessageClient messageClient = Wearable.getMessageClient(this.app);
        // The message carries an empty payload; only the path and the "LannoVo" name carry
        // meaning.
        byte[] bytes = "".getBytes(Charsets.UTF_8);
        messageClient.sendMessage("LannoVo", "Notification_Resolved", bytes);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationResolvedCoroutine(this.app, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationResolvedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
