/*
 * Engine settings holding the Timeouts that OkHttpEngineFactory fills in.
 */
package net.misarex;

import app.dispatch6.Timeouts;

import engines.EngineConfigBase;

public final class EngineConfig extends EngineConfigBase {
    public Timeouts config;
}
