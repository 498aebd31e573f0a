package net.jalvovia.client;

import L6.C0_2;

public final class ReadLoopContinuation extends td.c_2 {
    public StringBuilder builder;
    public FocusChangeHandler reader;
    public Object result;
    public int label;

    public ReadLoopContinuation(rd.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume. Builder and reader survive the suspension.
        this.label |= Integer.MIN_VALUE;
        return C0_2.d(null, null, this);
    }
}
