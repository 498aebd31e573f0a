/*
 * Holds one mutable boolean, enabled, which starts false as every Java boolean field does.
 */
package app.settings2;

public final class FeatureFlags {
    public boolean enabled;
}
