package app.update;

import helpers.CacheHelper;

/** Renamed name for the update module's debug-log hook; hands on to CacheHelper's. */
public final class ZennonixAppUpdate {
    private ZennonixAppUpdate() {
    }

    public static void onUpdateSkipped() {
        CacheHelper.debugLog();
    }
}
