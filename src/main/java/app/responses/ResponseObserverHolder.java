/*
 * Builds the shared "ResponseObserver" client plugin once, at class load, from the default config
 * factory and a ConfigLambda.
 */
package app.responses;

import app.paywall.ClientPluginFactory;

import lambdas.ConfigLambda;

import plugins.ClientPlugin;

public abstract class ResponseObserverHolder {
    public static final ClientPlugin responseObserver = ClientPluginFactory.createClientPlugin("ResponseObserver", ResponseDataFactory.DEFAULT_FACTORY, new ConfigLambda(26));
}
