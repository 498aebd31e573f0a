/*
 * Creates two FeatureInfo constants once, when the class loads, built from 1 with CLIENT_TELEMETRY
 * and from 7 with moduleinstall. Each is also wrapped in a one-element array that holds that same
 * instance, so the single and array forms always share one object.
 */
package app.feature;

import capabilities.FeatureInfo;

public abstract class FeatureIds {
    public static final FeatureInfo CLIENT_TELEMETRY_FEATURE;
    public static final FeatureInfo[] CLIENT_TELEMETRY_FEATURES;
    public static final FeatureInfo MODULE_INSTALL_FEATURE;
    public static final FeatureInfo[] MODULE_INSTALL_FEATURES;

    static {
        FeatureInfo telemetry = new FeatureInfo(1L, "CLIENT_TELEMETRY");
        FeatureInfo[] telemetryFeatures = {telemetry};
        CLIENT_TELEMETRY_FEATURE = telemetry;
        CLIENT_TELEMETRY_FEATURES = telemetryFeatures;
        FeatureInfo moduleInstall = new FeatureInfo(7L, "moduleinstall");
        MODULE_INSTALL_FEATURE = moduleInstall;
        MODULE_INSTALL_FEATURES = new FeatureInfo[]{moduleInstall};
    }
}
