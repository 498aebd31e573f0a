/*
 * Carries the suspended state of ExceptionManager.loadStats, whose locals are kept in the mutable
 * fields across a suspension. Each resume stores the result, sets the sign bit of stateBits and
 * re-enters loadStats with this object.
 */
package app.zennonix.stats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import lang.ObjectHolder;

import java.util.ArrayList;

import org.json.JSONArray;

public final class CrashStatsLoadContinuation extends ContinuationImpl {
    public ObjectHolder jsonRef;
    public int index;
    public Object result;
    public int stateBits;
    public ExceptionManager repository2;
    public Object value;
    public Object ids;
    public JSONArray jsonArray;
    public ArrayList items;
    public ObjectHolder listRef;
    public final ExceptionManager repository;

    public CrashStatsLoadContinuation(ExceptionManager repository, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE leaves the low bits of stateBits as they were.
        this.stateBits |= Integer.MIN_VALUE;
        return ExceptionManager.loadStats(this.repository, this);
    }
}
