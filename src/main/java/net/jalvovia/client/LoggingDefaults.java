package net.jalvovia.client;

import L6.P4_2;

public abstract class LoggingDefaults {
    public static final int DEFAULT_VALUE;

    static {
        // The static block registers an Ac.v_2 with P4_2 when this class is first loaded.
        DEFAULT_VALUE = 0;
        P4_2.c(new Ac.v_2(4));
    }
}
