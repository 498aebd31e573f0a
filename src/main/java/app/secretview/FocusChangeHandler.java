package app.secretview;

import androidx.lifecycle.Q;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The source handler of ApiResultUtilsKt.mapLiveData: each value of the source goes through the
 * callback and what the callback gives is set on the result.
 */
public final class FocusChangeHandler implements Function1 {
    public final Q result;
    public final Function1 callback;

    public FocusChangeHandler(Q result, Function1 callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        this.result.i(this.callback.invoke(value));
        return Unit.INSTANCE;
    }
}
