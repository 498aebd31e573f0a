/*
 * Keeps the suspended state of ExceptionManager.process between suspension points. The fields hold
 * the values that process reads back when it resumes, and invokeSuspend re-enters process with
 * this same object.
 */
package app.zennonix.stats;

import holders.ValueHolder;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONArray;

public final class SqlQuery extends ContinuationImpl {
    public ExceptionManager stateOwner;
    public Object stateArg;
    public Object stateValue;
    public int suspendFlags;
    public final ExceptionManager outer;
    public Object result;
    public ValueHolder pendingFlow;
    public JSONArray jsonArray;
    public int lineIndex;
    public ArrayList itemList;
    public ValueHolder flowCollector;

    public SqlQuery(ExceptionManager exceptionManager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = exceptionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is saved here for process to read before it continues.
        this.result = obj;
        // sign bit marks this call as a resumption of the suspended work
        this.suspendFlags |= Integer.MIN_VALUE;
        return ExceptionManager.process(this.outer, this);
    }
}
