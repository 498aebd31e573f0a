/*
 * Hooks a response observer into a client by wrapping the given save function in a HookLambda.
 * That HookLambda intercepts the client's receive pipeline at its AFTER phase.
 */
package app.responses;

import client.RequestPluginConfig;

import kotlin.Function;

import kotlin.jvm.functions.Function3;

import app.http.response.ReceivePipelinePhases;

import lambdas.HookLambda;

import plugins.ClientHook;
import kotlin.jvm.internal.Intrinsics;


public final class ResponseObserverInstaller implements ClientHook {
    public static final ResponseObserverInstaller instance = new ResponseObserverInstaller();

    @Override
    public final void install(RequestPluginConfig client, Function saveFunction) {
        Function3 exportSave = (Function3) saveFunction;
        Intrinsics.checkNotNullParameter(client, "client");
        HookLambda handler = new HookLambda(exportSave, null, 7);
        client.receivePipeline.intercept(ReceivePipelinePhases.AFTER, handler);
    }
}
