/*
 * Contract for running a script with a consumer, reporting whether work is pending, and taking
 * back a script's result.
 */
package app.jsbridge;

import app.vault.ValueConsumer;

public interface JsEvaluator {
    void evaluate(String str, ValueConsumer valueConsumer);

    boolean isIdle();

    void handleResult(String str);
}
