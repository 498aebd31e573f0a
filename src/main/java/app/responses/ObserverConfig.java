/*
 * Mutable holder for a response observer's suspend block and ConfigLambda; both start null.
 */
package app.responses;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import lambdas.ConfigLambda;

public final class ObserverConfig {
    public SuspendLambda block;
    public ConfigLambda config;
}
