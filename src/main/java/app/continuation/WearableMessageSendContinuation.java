/*
 * Holds the state of a suspended sendMessage call on the wearable message service, keeping label,
 * result, text and items between resumptions.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.zoho.accounts.lannovo.v2.service.WearableMessageService;

import java.util.List;

public final class WearableMessageSendContinuation extends ContinuationImpl {

    public final WearableMessageService service;
    public int label;
    public Object result;
    public String text;
    public List items;

    public WearableMessageSendContinuation(WearableMessageService wearableMessageService, ContinuationImpl completion) {
        super(completion);
        this.service = wearableMessageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets label's top bit, then re-enters the static sendMessage
        // with null for both middle arguments.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WearableMessageService.sendMessage(this.service, null, null, this);
    }
}
