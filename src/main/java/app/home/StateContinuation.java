/*
 * Keeps the suspended state of ItemLambda.refreshAccounts between suspensions: the label in state,
 * plus the iterator, widget manager, loop index and loop count that are needed again on
 * resumption.
 */
package app.home;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import widgetui.WidgetManager;

public final class StateContinuation extends ContinuationImpl {
    public int state;
    public Iterator iterator;
    public WidgetManager manager;
    public int loopIndex;
    public int loopCount;
    public Object value;
    public final ItemLambda owner;

    public StateContinuation(ItemLambda owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // the high bit tells the suspend function that it is being resumed
        this.state |= Integer.MIN_VALUE;
        // Resumption re-enters refreshAccounts with this continuation, whose value field holds the
        // result just received.
        return this.owner.refreshAccounts(this);
    }
}
