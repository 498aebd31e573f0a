/*
 * Deferred call that delivers one script result to its consumer when invoked; the evaluators post
 * it to a serial queue. Both mode branches do the same thing: mode 0 comes from QueuedJsEvaluator
 * and 1 from StackJsEvaluator. In either case the consumer gets the value and Unit is returned.
 */
package app.jsbridge;

import kotlin.jvm.internal.Lambda;

import app.vault.ValueConsumer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class JsResultTask extends Lambda implements Function0 {
    public final ValueConsumer callback;
    public final int mode;
    public final String value;

    public JsResultTask(ValueConsumer callback, String value, int mode) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.accept(this.value);
                return Unit.INSTANCE;
            default:
                this.callback.accept(this.value);
                return Unit.INSTANCE;
        }
    }
}
