/*
 * Resets shared state by clearing the cache held in CacheHelper.
 */
package app.state;

import base.AppticsModule;
import java.util.LinkedHashSet;

import helpers.CacheHelper;


public final class StateReset {
    public static void reset() {
        LinkedHashSet flags = AppticsModule.modules;
        CacheHelper.clear();
    }
}
