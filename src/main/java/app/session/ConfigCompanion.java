/*
 * Returns the shared ArmAnalyticsConfigSerializer.instance on every call.
 */
package app.session;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    public final KSerializer serializer() {
        return ArmAnalyticsConfigSerializer.instance;
    }
}
