/*
 * Pairs a script with the consumer that should receive its result, forming one unit of work for
 * StackJsEvaluator's current slot and stack. Equality and hashing use both fields, so two tasks
 * with the same script and the same consumer compare equal.
 */
package app.jsbridge;

import app.vault.ValueConsumer;
import kotlin.jvm.internal.Intrinsics;


public final class EvaluationTask {
    public final ValueConsumer callback;
    public final String javascript;

    public EvaluationTask(String javascript, ValueConsumer valueConsumer) {
        // Only the script is checked for null; the consumer is stored as given.
        Intrinsics.checkNotNullParameter(javascript, "javascript");
        this.javascript = javascript;
        this.callback = valueConsumer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EvaluationTask)) {
            return false;
        }
        EvaluationTask evaluationTask = (EvaluationTask) other;
        return Intrinsics.areEqual(this.javascript, evaluationTask.javascript) && Intrinsics.areEqual(this.callback, evaluationTask.callback);
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode() + (this.javascript.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EvaluationTask(javascript=" + this.javascript + ", valueCallback=" + this.callback + ")";
    }
}
