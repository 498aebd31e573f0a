/*
 * Describes one audit event to log: an optional name, group, event constant, exception trace,
 * error message and model flag, plus a required screen and SSO-account flag. The mask constructor
 * is what ArmEventsConfigSerializer calls when decoding. It fills absent optional fields with the
 * same defaults the serializer skips on output, so a round trip keeps the values. The
 * four-argument constructor builds a config directly with a fixed screen and flag. equals and
 * hashCode cover all eight fields.
 */
package app.session;

import kotlinx.serialization.internal.EnumsKt;




import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import events.EventMeta;
import kotlin.LazyKt;

@Serializable
public final class ArmEventsConfig {

    /**
     * The Companion hands out ArmEventsConfigSerializer.INSTANCE. The $childSerializers entries
     * line up with descriptor indices 0 to 7. PUBLICATION mode may build the enum serializer more
     * than once under contention, but every reader sees one stored instance.
     */
    public static final ArmEventsConfigCompanion Companion = new ArmEventsConfigCompanion();

    // Only the event element needs a lazily created serializer
    public static final Lazy[] $childSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("events.EventMeta", EventMeta.values())), null, null, null, null, null};

    public final String errorMessage;

    public final EventMeta event;

    public final String eventGroup;

    public final String eventName;

    public final String exceptionTrace;
    public final boolean isSSOAccount;
    public final boolean model;
    public final String screen;

    /**
     * Bit i of mask marks element i as decoded: eventName 1, eventGroup 2, event 4, exceptionTrace
     * 8, errorMessage 16, model 32, screen 64, isSSOAccount 128.
     */
    public ArmEventsConfig(int mask, String eventName, String eventGroup, EventMeta event, String exceptionTrace, String errorMessage, boolean model, String screen, boolean isSSOAccount) {
        // screen and isSSOAccount are required; the rest take their defaults when absent
        if (192 != (mask & 192)) {
            // Example: mask 197 (128+64+4+1) passes the check. Mask 65 lacks 128, so isSSOAccount
            // is reported missing and construction throws.
            PluginExceptionsKt.throwMissingFieldException(mask, 192, ArmEventsConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((mask & 1) == 0) {
            this.eventName = null;
        } else {
            this.eventName = eventName;
        }
        if ((mask & 2) == 0) {
            this.eventGroup = null;
        } else {
            this.eventGroup = eventGroup;
        }
        if ((mask & 4) == 0) {
            this.event = null;
        } else {
            this.event = event;
        }
        if ((mask & 8) == 0) {
            // The default is the four-character text "null", not a null reference. serialize
            // compares against that same text to decide whether to skip this field and
            // errorMessage.
            this.exceptionTrace = "null";
        } else {
            this.exceptionTrace = exceptionTrace;
        }
        if ((mask & 16) == 0) {
            this.errorMessage = "null";
        } else {
            this.errorMessage = errorMessage;
        }
        if ((mask & 32) == 0) {
            this.model = false;
        } else {
            this.model = model;
        }
        this.screen = screen;
        this.isSSOAccount = isSSOAccount;
    }

    /**
     * Direct constructor: event is left null and model false, while screen is fixed to "-" and
     * isSSOAccount to true whatever the caller wants.
     */
    public ArmEventsConfig(String eventName, String eventGroup, String exceptionTrace, String errorMessage) {
        this.eventName = eventName;
        this.eventGroup = eventGroup;
        this.event = null;
        this.exceptionTrace = exceptionTrace;
        this.errorMessage = errorMessage;
        this.model = false;
        this.screen = "-";
        this.isSSOAccount = true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArmEventsConfig)) {
            return false;
        }
        ArmEventsConfig armEventsConfig = (ArmEventsConfig) obj;
        // event is an enum, so identity comparison suffices; strings go through the null-safe
        // Intrinsics.areEqual.
        return Intrinsics.areEqual(this.eventName, armEventsConfig.eventName) && Intrinsics.areEqual(this.eventGroup, armEventsConfig.eventGroup) && this.event == armEventsConfig.event && Intrinsics.areEqual(this.exceptionTrace, armEventsConfig.exceptionTrace) && Intrinsics.areEqual(this.errorMessage, armEventsConfig.errorMessage) && this.model == armEventsConfig.model && Intrinsics.areEqual(this.screen, armEventsConfig.screen) && this.isSSOAccount == armEventsConfig.isSSOAccount;
    }

    @Override
    public int hashCode() {
        String eventName = this.eventName;
        // eventName, eventGroup and event contribute 0 when null. The fold multiplies by 31
        // between fields and adds isSSOAccount last.
        int hash = (eventName == null ? 0 : eventName.hashCode()) * 31;
        String eventGroup = this.eventGroup;
        int hash2 = (hash + (eventGroup == null ? 0 : eventGroup.hashCode())) * 31;
        EventMeta event = this.event;
        return Boolean.hashCode(this.isSSOAccount) + (((((hash2 + (event != null ? event.hashCode() : 0)) * 31 + this.exceptionTrace.hashCode()) * 31 + this.errorMessage.hashCode()) * 31 + Boolean.hashCode(this.model)) * 31 + this.screen.hashCode()) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ArmEventsConfig(eventName=");
        builder.append(this.eventName);
        builder.append(", eventGroup=");
        builder.append(this.eventGroup);
        builder.append(", event=");
        builder.append(this.event);
        builder.append(", exceptionTrace=");
        builder.append(this.exceptionTrace);
        builder.append(", errorMessage=");
        builder.append(this.errorMessage);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", screen=");
        builder.append(this.screen);
        builder.append(", isSSOAccount=");
        return builder.append(this.isSSOAccount).append(")").toString();
    }
}
