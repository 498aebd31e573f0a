package app.zennonix;

import kotlin.jvm.internal.Intrinsics;

/*
 * First-commit lines that were taken out of MigrationController with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// MigrationController.java, first-commit lines 139-150
    /**
     * State-store form: initialState is copied into stateMap, and cache and listeners hold per-key
     * flows.
     */
    public MigrationController(Map map) {
        Intrinsics.checkNotNullParameter(map, "initialState");
        this.stateMap = od.z_2.l(map);
        this.data = new LinkedHashMap();
        this.cache = new LinkedHashMap();
        this.listeners = new LinkedHashMap();
        this.callback = new b.e_2(this, 2);
    }
