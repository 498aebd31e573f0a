/*
 * Process-wide singleton whose geo-range feature is set to ENABLED at class load; the field
 * remains mutable.
 */
package vault.flags;

import features.FeatureState;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE;
    public FeatureState geoRangeState;

    static {
        FeatureFlags flags = new FeatureFlags();
        flags.geoRangeState = FeatureState.ENABLED;
        INSTANCE = flags;
    }
}
