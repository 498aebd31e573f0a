package app.migration;

/**
 * Passes a result to the draft source on the coroutine's dispatcher: onSuccess or onFailure with
 * the message.
 */
public final class ResultCallbackCoroutine extends td.i implements Bd.n_2 {
    public final String message;
    public final SecretDraftSource callback;

    public ResultCallbackCoroutine(String message, SecretDraftSource callback, rd.c_2 continuation) {
        super(2, continuation);
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final rd.c_2 create(Object value, rd.c_2 completion) {
        return new ResultCallbackCoroutine(message, callback, completion);
    }

    @Override
    public final Object i(Object value, Object value1) {
        ResultCallbackCoroutine coroutine = (ResultCallbackCoroutine) create((Ee.B_2) value, (rd.c_2) value1);
        nd.C_2 unit = nd.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        sd.a_2 suspended = sd.a_2.COROUTINE_SUSPENDED;
        // Rethrows an earlier failure, so neither callback runs.
        L6.Q4_2.c(result);
        SecretDraftSource callback = this.callback;
        String message = this.message;
        // A null message means success
        if (message == null) {
            callback.onSuccess();
        } else {
            callback.onFailure(message);
        }
        return nd.C_2.a;
    }
}
