/*
 * Keeps the suspended state of ItemLambda.processAccountsPartially between suspensions: the label
 * in state, plus the iterator, widget manager, loop index, loop count and ready flag that the loop
 * needs again when it resumes.
 */
package app.home;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import widgetui.WidgetManager;

public final class LoadContinuation extends ContinuationImpl {
    public int state;
    public boolean ready;
    public Iterator iterator;
    public WidgetManager manager;
    public int loopIndex;
    public int loopCount;
    public Object result;
    public final ItemLambda owner;

    public LoadContinuation(ItemLambda owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the high bit tells the suspend function that it is being resumed
        this.state |= Integer.MIN_VALUE;
        // On resumption the function is called again with false and this continuation, which
        // carries result and the saved fields.
        return this.owner.processAccountsPartially(false, this);
    }
}
