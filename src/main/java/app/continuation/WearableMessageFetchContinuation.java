/*
 * Holds the state of the wearable message service's suspended fetchMessages call: label and
 * result, plus text, item lists, an iterator and a counter, which this class itself never reads.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.zoho.accounts.lannovo.v2.service.WearableMessageService;

import java.util.Iterator;
import java.util.List;

public final class WearableMessageFetchContinuation extends ContinuationImpl {

    public final WearableMessageService service;
    public int label;
    public Object result;
    public String text;
    public List items;
    public Iterator itemIterator;
    public List pendingItems;
    public int counter;

    public WearableMessageFetchContinuation(WearableMessageService wearableMessageService, ContinuationImpl completion) {
        super(completion);
        this.service = wearableMessageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resumption it stores the value, sets label's top bit, and re-enters fetchMessages
        // with null as the first argument and itself as the continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int i = WearableMessageService.REQUEST_CODE;
        return this.service.fetchMessages(null, this);
    }
}
