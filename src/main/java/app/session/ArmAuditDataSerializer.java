/*
 * Converts ArmAuditData to and from kotlinx.serialization's structured form under a
 * thirteen-element descriptor. Elements 0 to 10 are marked required, and Event and EventGroup are
 * optional. deserialize collects the values in the order the decoder reports them, tracks them
 * with a bitmask, and passes the mask to the ArmAuditData constructor together with the values.
 * serialize always writes the eleven required elements in index order and writes the two optional
 * ones only when they are not the empty string or the format asks for defaults. The indexes in the
 * descriptor, childSerializers, the switch and the encode calls must stay in step.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ArmAuditDataSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so the descriptor receives a non-null owner.
     */
    public static final ArmAuditDataSerializer instance = new ArmAuditDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 13 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.accounts.arm.armLogs.ArmAuditData", instance, 13);
        // These capitalised names are the keys that appear in the encoded form, not the Java field
        // names.
        pluginGeneratedSerialDescriptor.addElement("IsSSOAccount", false);
        pluginGeneratedSerialDescriptor.addElement("Model", false);
        pluginGeneratedSerialDescriptor.addElement("ClientId", false);
        pluginGeneratedSerialDescriptor.addElement("UserAgent", false);
        pluginGeneratedSerialDescriptor.addElement("AuditedTime", false);
        pluginGeneratedSerialDescriptor.addElement("IpAddress", false);
        pluginGeneratedSerialDescriptor.addElement("AppSession", false);
        pluginGeneratedSerialDescriptor.addElement("ExceptionTrace", false);
        pluginGeneratedSerialDescriptor.addElement("SSOVersionName", false);
        pluginGeneratedSerialDescriptor.addElement("AppVersionName", false);
        pluginGeneratedSerialDescriptor.addElement("AppVersionCode", false);
        pluginGeneratedSerialDescriptor.addElement("Event", true);
        pluginGeneratedSerialDescriptor.addElement("EventGroup", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array positions are element indexes. Elements 4 (AuditedTime) and 6 (AppSession) are
        // longs, 0 is a boolean, 1 is an int and the rest are strings.
        KSerializer[] serializers = new KSerializer[13];
        serializers[0] = BooleanSerializer.INSTANCE;
        serializers[1] = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        serializers[4] = longSerializer;
        serializers[5] = stringSerializer;
        serializers[6] = longSerializer;
        serializers[7] = stringSerializer;
        serializers[8] = stringSerializer;
        serializers[9] = stringSerializer;
        serializers[10] = stringSerializer;
        serializers[11] = stringSerializer;
        serializers[12] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = ArmAuditDataSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Element i sets bit 1 << i. For example, all eleven required elements and no optional one
        // give 0x7FF, and Event alone adds 0x800.
        int seen = 0;
        boolean isSSOAccount = false;
        int model = 0;
        String clientId = null;
        String userAgent = null;
        String ipAddress = null;
        String exceptionTrace = null;
        String ssoVersionName = null;
        String appVersionName = null;
        String appVersionCode = null;
        String event = null;
        String eventGroup = null;
        // Primitive locals start at 0 or false and strings at null when their element never
        // appears. Deciding whether that is acceptable is left to the ArmAuditData constructor,
        // which receives seen.
        long auditedTime = 0L;
        long appSession = 0L;
        boolean hasMore = true;
        while (hasMore) {
            // -1 ends the loop when the decoder reports the end of the structure.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    hasMore = false;
                    continue;
                case 0:
                    isSSOAccount = composite.decodeBooleanElement(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    model = composite.decodeIntElement(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    clientId = composite.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    userAgent = composite.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    auditedTime = composite.decodeLongElement(descriptor, 4);
                    seen |= 0x10;
                    continue;
                case 5:
                    ipAddress = composite.decodeStringElement(descriptor, 5);
                    seen |= 0x20;
                    continue;
                case 6:
                    appSession = composite.decodeLongElement(descriptor, 6);
                    seen |= 0x40;
                    continue;
                case 7:
                    exceptionTrace = composite.decodeStringElement(descriptor, 7);
                    seen |= 0x80;
                    continue;
                case 8:
                    ssoVersionName = composite.decodeStringElement(descriptor, 8);
                    seen |= 0x100;
                    continue;
                case 9:
                    appVersionName = composite.decodeStringElement(descriptor, 9);
                    seen |= 0x200;
                    continue;
                case 10:
                    appVersionCode = composite.decodeStringElement(descriptor, 10);
                    seen |= 0x400;
                    continue;
                case 11:
                    event = composite.decodeStringElement(descriptor, 11);
                    seen |= 0x800;
                    continue;
                case 12:
                    eventGroup = composite.decodeStringElement(descriptor, 12);
                    seen |= 0x1000;
                    continue;
                default:
                    // Any index outside 0..12 aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // The argument order follows the element indexes, with the mask first.
        return new ArmAuditData(seen, isSSOAccount, model, clientId, userAgent, auditedTime, ipAddress, appSession, exceptionTrace, ssoVersionName, appVersionName, appVersionCode, event, eventGroup);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ArmAuditDataSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ArmAuditData data = (ArmAuditData)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(data, "value");
        SerialDescriptor descriptor = ArmAuditDataSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // The required elements are written unconditionally, in the same order as their descriptor
        // indexes.
        composite.encodeBooleanElement(descriptor, 0, data.isSSOAccount);
        composite.encodeIntElement(descriptor, 1, data.model);
        composite.encodeStringElement(descriptor, 2, data.clientId);
        composite.encodeStringElement(descriptor, 3, data.userAgent);
        composite.encodeLongElement(descriptor, 4, data.auditedTime);
        composite.encodeStringElement(descriptor, 5, data.ipAddress);
        composite.encodeLongElement(descriptor, 6, data.appSession);
        composite.encodeStringElement(descriptor, 7, data.exceptionTrace);
        composite.encodeStringElement(descriptor, 8, data.ssoVersionName);
        composite.encodeStringElement(descriptor, 9, data.appVersionName);
        composite.encodeStringElement(descriptor, 10, data.appVersionCode);
        // Event is omitted when it equals the empty string, unless the format asks for defaults to
        // be encoded.
        boolean encodeEvent = composite.shouldEncodeElementDefault(descriptor, 11);
        String event = data.event;
        if(encodeEvent || !Intrinsics.areEqual(event, "")) {
            composite.encodeStringElement(descriptor, 11, event);
        }

        // EventGroup follows the same rule as Event.
        boolean encodeEventGroup = composite.shouldEncodeElementDefault(descriptor, 12);
        String eventGroup = data.eventGroup;
        if(encodeEventGroup || !Intrinsics.areEqual(eventGroup, "")) {
            composite.encodeStringElement(descriptor, 12, eventGroup);
        }

        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so this array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
