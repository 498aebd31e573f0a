package net.jalvovia.client;

public final class ParseContinuation extends td.c_2 {
    public Object result;
    public int label;

    public ParseContinuation(rd.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so parseBody continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return BodyLogging.parseBody(null, null, null, null, null, this);
    }
}
