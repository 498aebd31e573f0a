package lambdas;

import kotlin.jvm.functions.Function0;

/** A () -> Unit callback as the widget's row hands it on (a Function0 seen under the shrunk build's name). */
public final class Lambda0 implements Function0 {
    public final Function0 action;

    private Lambda0(Function0 action) {
        this.action = action;
    }

    public static Lambda0 of(Object action) {
        return action instanceof Lambda0 ? (Lambda0) action : new Lambda0((Function0) action);
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
