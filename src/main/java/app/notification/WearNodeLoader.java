/*
 * A coroutine body that sends a notification to a watch node over the Wearable message API. The
 * target node id is read from shared preferences under wearOsNode, with a fixed default, and held
 * in an ObjectRef so the failure listener shares it. The notification is serialized to JSON with
 * JsonProvider's Gson and sent as UTF-8 bytes on Notification_PATH. Results arrive later on the
 * main thread: a ResultCallback runs on completion, and on failure both a NodeFallbackListener and
 * an OptionsPanelBindingBase run, each given the same scope and job.
 */
package app.notification;

import kotlin.jvm.functions.Function2;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.ResultKt;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;

import common.OptionsPanelBindingBase;

import fallback.NodeFallbackListener;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import listeners.FunctionListener;

import app.model2.NotificationForWatch;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WearNodeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final NotificationForWatch notification;
    public final CoroutineScope scope;
    public final Job job;

    public WearNodeLoader(
            Context context,
            NotificationForWatch notification,
            CoroutineScope scope,
            Job job,
            Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.notification = notification;
        this.scope = scope;
        this.job = job;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        CoroutineScope scope = this.scope;
        Job job = this.job;
        NotificationForWatch notification = this.notification;
        return new WearNodeLoader(context, notification, scope, job, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        WearNodeLoader loader = (WearNodeLoader) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Job job = this.job;
        CoroutineScope scope = this.scope;
        // The default node id, used when no id has been saved.
        String defaultNode = "LannoVo";
        Context context = this.context;
        ResultKt.throwOnFailure(o);
        ObjectRef nodeRef;
        MessageClient client;
        String targetNode;
        Gson gson;
        try {
            // The calls below may raise ExecutionException without declaring it.
            if (false) {
                throw (ExecutionException) null;
            }
            nodeRef = new ObjectRef();
            // Mode 0 opens the preferences file privately.
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.zoho.myzoho.prefs", 0);
            String string = sharedPreferences.getString("wearOsNode", "LannoVo");
            // Guards against a null from getString, even though a default is passed.
            nodeRef.element = string != null ? string : defaultNode;
            client = Wearable.getMessageClient(context);
            targetNode = (String) nodeRef.element;
            gson = JsonProvider.gson;
        } catch (ExecutionException e) {
            return Unit.INSTANCE;
        }
        NotificationForWatch notification = this.notification;
        try {
            if (false) {
                throw (ExecutionException) null;
            }
            String json = gson.toJson(notification);
            byte[] bytes = json.getBytes(Charsets.UTF_8);
            Task task = client.sendMessage(targetNode, "Notification_PATH", bytes);
            // The kind 0 callback, wrapped by FunctionListener with kind 4, runs when the task
            // completes, whether it succeeded or failed.
            ResultCallback callback = new ResultCallback(scope, job, 0);
            FunctionListener listener = new FunctionListener(callback, 4);
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnCompleteListener(executor, listener);
            Context context2 = this.context;
            // Receives the same nodeRef object, not a copy of its current value.
            task.addOnFailureListener(executor, new NodeFallbackListener(scope, context2, nodeRef, notification, job, 1));
            task.addOnFailureListener(executor, new OptionsPanelBindingBase(18, scope, job));
        } catch (ExecutionException e) {
            // Sending is best effort; failures are ignored.
        }
        // Returns right after the listeners are registered; the outcome of the send arrives only
        // through them.
        return Unit.INSTANCE;
    }
}
