/*
 * Sends every stored auth record to a connected watch as JSON. The body loads all records and
 * stops early when there are none. It then refreshes the view model's connected node and, only
 * when a node id is known, serializes the list with the shared Gson and sends it as UTF-8 bytes on
 * the "/totp_modified" path, with a completion listener run on the main executor. An
 * ExecutionException from these steps marks the watch as unreachable instead of propagating.
 */
package app.tpa;

import app.auth.flow.LambdaDispatcher;
import app.db.query.TextCharsets;
import app.model.WatchMessenger;
import kotlin.ResultKt;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.adapters.ListenerAdapter;
import kotlin.Unit;
import tasks.MainExecutor;
import tasks.PendingTask;
import wearable.parcel.WearServices;

import java.util.List;
import java.util.concurrent.ExecutionException;

public final class SendTotpModifiedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupViewModel viewModel;

    public SendTotpModifiedCoroutine(GroupViewModel groupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = groupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendTotpModifiedCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendTotpModifiedCoroutine sendTotpModifiedCoroutine = (SendTotpModifiedCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendTotpModifiedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        GroupViewModel groupViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            // the calls below may throw ExecutionException without declaring it
            if (false) {
                throw (ExecutionException) null;
            }
            List allAuthRecords = LannoVoDbHelper.getAllAuthRecords();
            // An empty list returns before any node lookup, so nothing is sent and
            // isWatchReachable keeps its current value.
            if (allAuthRecords.isEmpty()) {
                return unit;
            }
            GroupViewModel.refreshConnectedNode(groupViewModel);
            // nodeId is read after refreshConnectedNode, so a send goes to the node just found. A
            // null id means no message is sent.
            if (groupViewModel.nodeId != null) {
                String json = GsonHolder.gson.toJson(allAuthRecords);
                WatchMessenger watchMessenger = WearServices.getMessageClient(groupViewModel.application);
                String str = groupViewModel.nodeId;
                byte[] bytes = json.getBytes(TextCharsets.UTF_8);
                PendingTask sendMessageTask = watchMessenger.sendMessage(str, bytes, "/totp_modified");
                // The send result is handled later by the listener; this coroutine returns without
                // waiting for delivery.
                sendMessageTask.addListener(MainExecutor.INSTANCE, new ListenerAdapter(new LambdaDispatcher(groupViewModel, 21), 22));
            }
            return unit;
        } catch (ExecutionException unused) {
            groupViewModel.isWatchReachable = false;
            return unit;
        }
    }
}
