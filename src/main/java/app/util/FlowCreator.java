/*
 * Builds an execution context by combining a ChildJob of the given job with a KeyedContextElement
 * stored under HandlerKey.
 */
package app.util;

import app.paywall.ContextCombiner;
import contexts.ExecutionContext;
import kotlinx.coroutines.ChildJob;
import coroutines.HandlerKey;
import kotlinx.coroutines.Job;
import font.KeyedContextElement;

public abstract class FlowCreator {

    public static final ExecutionContext createFlow(Job initialValue) {
        return ContextCombiner.combine(
                new ChildJob(initialValue),
                new KeyedContextElement(HandlerKey.INSTANCE, 1));
    }
}
