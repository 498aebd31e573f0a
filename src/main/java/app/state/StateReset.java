package app.state;

import java.util.LinkedHashSet;

import cache.CacheHelper;

import debug.DebugFlags;

/**
 * Clears the shared cache; reading the flags set has no other effect here.
 */
public final class StateReset {
    public static void reset() {
        LinkedHashSet flags = DebugFlags.flags;
        CacheHelper.clear();
    }
}
