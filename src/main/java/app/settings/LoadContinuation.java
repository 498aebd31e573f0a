/*
 * Continuation object that carries values across a suspension of WearSyncViewModel.sendTotpData
 * and hands control back to it on resume.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LoadContinuation extends ContinuationImpl {
    public int index;
    public Object result;
    public int label;
    public final WearSyncViewModel owner;
    public boolean flag;
    public List items;
    public ArrayList results;
    public Iterator iterator;
    public List entries;
    public String text;

    public LoadContinuation(WearSyncViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * On resume it stores the incoming value in result, then re-enters sendTotpData with this
     * object.
     */
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the object as being resumed before it is passed back
        // in.
        this.label |= Integer.MIN_VALUE;
        return owner.sendTotpData(null, false, this);
    }
}
