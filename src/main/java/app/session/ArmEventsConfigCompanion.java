/*
 * Exposes ArmEventsConfig's serializer, always the shared ArmEventsConfigSerializer singleton.
 */
package app.session;

import kotlinx.serialization.KSerializer;

public final class ArmEventsConfigCompanion {

    public final KSerializer serializer() {
        return ArmEventsConfigSerializer.INSTANCE;
    }
}
