/*
 * Singleton factory for the ExpandFlag engine: createClient fills an EngineConfig with a default
 * Timeouts built from 20, runs the caller's block on it, then hands the finished config to the
 * engine.
 */
package net.misarex;

import app.dispatch6.Timeouts;

import engines.Engine;
import engines.EngineFactory;

import setup.EngineConfigBlock;

public final class OkHttpEngineFactory implements EngineFactory {
    public static final OkHttpEngineFactory INSTANCE = new OkHttpEngineFactory();

    @Override
    public final Engine createClient(EngineConfigBlock block) {
        // read only so that the engine class is initialized first
        Object companion = ExpandFlag.Companion;
        EngineConfig config = new EngineConfig();
        // default configuration callback, the block may adjust it afterwards
        config.config = new Timeouts(20);
        block.invoke(config);
        return new ExpandFlag(config);
    }

    @Override
    public final boolean equals(Object other) {
        // Any instance equals any other and all share one constant hash, in line with the single
        // INSTANCE.
        if (this == other) {
            return true;
        }
        if (!(other instanceof OkHttpEngineFactory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1133440277;
    }

    @Override
    public final String toString() {
        return "OkHttp";
    }
}
