package tasks;


import com.zoho.sdk.vault.rest.ApiResponse;

import dispatch.ResponseDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MediatorLiveData;

/**
 * A response's dispatch put on the vault's serial queue (SuccessDetailsTask, kind 10), so it
 * keeps its order with the other queued work. kind only tells apart the places that build one.
 */
public final class QueuedTask extends Lambda implements Function0 {
    public final ResponseDispatcher dispatcher;
    public final ApiResponse response;
    public final MediatorLiveData liveData;
    public final int kind;

    public QueuedTask(ResponseDispatcher dispatcher, ApiResponse response, MediatorLiveData liveData, int kind) {
        super(0);
        this.dispatcher = dispatcher;
        this.response = response;
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.dispatcher.dispatch(this.response, this.liveData);
        return Unit.INSTANCE;
    }
}
