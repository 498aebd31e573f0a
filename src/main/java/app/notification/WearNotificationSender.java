/*
 * A coroutine body that picks a watch node from a capability lookup, saves its id, and sends the
 * notification to it. The node chosen is the first nearby node, else the first node in the set,
 * else a fixed default id. The chosen id is written into the shared nodeRef and persisted under
 * wearOsNode, the key WearNodeLoader reads. The notification is then serialized with
 * JsonProvider's Gson and sent on Notification_PATH, and a kind 1 ResultCallback handles
 * completion on the main thread.
 */
package app.notification;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import kotlin.jvm.functions.Function2;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.ResultKt;

import M6.D2_2;

import android.content.Context;

import listeners.FunctionListener;

import java.util.Iterator;
import java.util.Set;

import app.model2.NotificationForWatch;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.prefs.PrefsHelper;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WearNotificationSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final ObjectRef nodeRef;
    public final NotificationForWatch notification;
    public final CoroutineScope scope;
    public final Job job;

    public WearNotificationSender(
            Context context,
            ObjectRef nodeRef,
            NotificationForWatch notification,
            CoroutineScope scope,
            Job job,
            Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.nodeRef = nodeRef;
        this.notification = notification;
        this.scope = scope;
        this.job = job;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        CoroutineScope scope = this.scope;
        Job job = this.job;
        ObjectRef nodeRef = this.nodeRef;
        NotificationForWatch notification = this.notification;
        return new WearNotificationSender(context, nodeRef, notification, scope, job, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        WearNotificationSender sender = (WearNotificationSender) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        sender.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        g6.h_2 settings = g6.h_2.c;
        Context context = this.context;
        // The awaited value is cast to CapabilityInfo, so a result of any other type fails here.
        Object capabilityInfo = D2_2.await(new Z6.d_2(context, settings, 0).f());
        Set nodes = ((CapabilityInfo) capabilityInfo).getNodes();
        Iterable iterable = (Iterable) nodes;
        Iterator iterator = iterable.iterator();
        String firstId;
        Object candidate;
        // Prefer the first node flagged in field r.
        do {
            // isNearby decides the preference. The loop stops at the first nearby node and leaves
            // candidate null once the set is exhausted.
            boolean hasNext = iterator.hasNext();
            firstId = null;
            if (!hasNext) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!((Node) candidate).isNearby());
        Node preferredNode = (Node) candidate;
        String nodeId;
        // The fallback also runs when the nearby node has a null id. The assignment inside the
        // condition sets nodeId only when preferredNode is non-null.
        if (preferredNode == null || (nodeId = preferredNode.getId()) == null) {
            // Takes the first node in the set's iteration order, nearby or not. For example, with
            // A (not nearby) and B (nearby), B was already chosen above; with only A, A is used
            // here; with an empty set, the default id is used.
            Node firstNode = (Node) CollectionsKt.firstOrNull(iterable);
            if (firstNode != null) {
                firstId = firstNode.getId();
            }
            if (firstId == null) {
                // The same default id that WearNodeLoader falls back to.
                nodeId = "LannoVo";
            } else {
                nodeId = firstId;
            }
        }
        ObjectRef nodeRef = this.nodeRef;
        nodeRef.element = nodeId;
        // Persisted before the send, so the id is saved even if sending fails.
        PrefsHelper.put(PrefsHelper.getPreferences(context), "wearOsNode", nodeRef.element);
        MessageClient client = Wearable.getMessageClient(context);
        String targetNode = (String) nodeRef.element;
        String json = JsonProvider.gson.toJson(notification);
        byte[] bytes = json.getBytes(Charsets.UTF_8);
        Task task = client.sendMessage(targetNode, "Notification_PATH", bytes);
        CoroutineScope scope = this.scope;
        Job job = this.job;
        ResultCallback callback = new ResultCallback(scope, job, 1);
        FunctionListener listener = new FunctionListener(callback, 5);
        // Only a completion listener is added here; no failure listeners are registered.
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        return Unit.INSTANCE;
    }
}
