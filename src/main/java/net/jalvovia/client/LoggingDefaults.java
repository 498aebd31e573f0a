package net.jalvovia.client;

import kotlin.LazyKt;

public abstract class LoggingDefaults {
    public static final int DEFAULT_VALUE;

    static {
        // The static block registers an Ac.v_2 with LazyKt when this class is first loaded.
        DEFAULT_VALUE = 0;
        LazyKt.lazy(new Ac.v_2(4));
    }
}
