/*
 * Converts ArmEventsConfig to and from any kotlinx.serialization format. A static descriptor lists
 * eight elements in a fixed order, and four things share it: the element indices in deserialize
 * and serialize, the mask bits handed to the ArmEventsConfig mask constructor, and the
 * childSerializers array. Decoding only collects values and a presence mask, leaving the
 * required-field check and defaults to that constructor. Encoding skips optional elements still at
 * their defaults unless the format asks for them.
 */
package app.session;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import events.EventMeta;

public final class ArmEventsConfigSerializer implements GeneratedSerializer {

    public static final ArmEventsConfigSerializer INSTANCE;

    private static final SerialDescriptor descriptor;
    static {
        // The descriptor is given this serializer instance and a capacity of eight, matching the
        // eight addElement calls below.
        ArmEventsConfigSerializer serializer = new ArmEventsConfigSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.accounts.arm.armLogs.ArmEventsConfig", serializer, 8);
        // addElement's second argument marks an element optional. Only screen and isSSOAccount are
        // added as required, matching the 192 check in the ArmEventsConfig mask constructor.
        pluginDescriptor.addElement("eventName", true);
        pluginDescriptor.addElement("eventGroup", true);
        pluginDescriptor.addElement("event", true);
        pluginDescriptor.addElement("exceptionTrace", true);
        pluginDescriptor.addElement("errorMessage", true);
        pluginDescriptor.addElement("model", true);
        pluginDescriptor.addElement("screen", false);
        pluginDescriptor.addElement("isSSOAccount", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = ArmEventsConfig.$childSerializers;
        String eventName = null;
        String eventGroup = null;
        EventMeta event = null;
        String exceptionTrace = null;
        String errorMessage = null;
        String screen = null;
        // mask gains bit 1 << index for each element read. Unread locals keep null or false, and
        // the constructor replaces them with the field defaults.
        int mask = 0;
        boolean model = false;
        boolean isSSOAccount = false;
        boolean reading = true;
        while (reading) {
            // decodeElementIndex returns the next element's index in whatever order the input
            // holds, or -1 once the structure is finished.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // A repeated key overwrites the local and sets the same bit again, so the last
                    // occurrence wins.
                    eventName = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, eventName);
                    mask |= 1;
                    continue;
                case 1:
                    eventGroup = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, eventGroup);
                    mask |= 2;
                    continue;
                case 2:
                    event = (EventMeta) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), event);
                    mask |= 4;
                    continue;
                case 3:
                    exceptionTrace = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    mask |= 8;
                    continue;
                case 4:
                    errorMessage = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    mask |= 16;
                    continue;
                case 5:
                    model = compositeDecoder.decodeBooleanElement(serialDescriptor, 5);
                    mask |= 32;
                    continue;
                case 6:
                    screen = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    mask |= 64;
                    continue;
                case 7:
                    isSSOAccount = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
                    mask |= 128;
                    continue;
                default:
                    // Any index outside 0 to 7 cannot be mapped to a field and aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input holding only screen and isSSOAccount gives mask 192. The result has a
        // null name, group and event, the text "null" as trace and message, and model false.
        return new ArmEventsConfig(mask, eventName, eventGroup, event, exceptionTrace, errorMessage, model, screen, isSSOAccount);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ArmEventsConfig config = (ArmEventsConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(config, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // shouldEncodeElementDefault returns true when the format is set to encode defaults, and
        // that forces each optional write below even for null or "null".
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        ArmEventsConfigCompanion companion = ArmEventsConfig.Companion;
        // Optional elements are written only when they differ from their defaults
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || config.eventName != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, config.eventName);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || config.eventGroup != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, config.eventGroup);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || config.event != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) ArmEventsConfig.$childSerializers[2].getValue(), config.event);
        }
        // The comparison is against the text "null", the constructor's default for both this field
        // and errorMessage.
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(config.exceptionTrace, "null")) {
            output.encodeStringElement(serialDescriptor, 3, config.exceptionTrace);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(config.errorMessage, "null")) {
            output.encodeStringElement(serialDescriptor, 4, config.errorMessage);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || config.model) {
            output.encodeBooleanElement(serialDescriptor, 5, config.model);
        }
        // Required elements are written unconditionally, so decoding the output always sets bits
        // 64 and 128.
        output.encodeStringElement(serialDescriptor, 6, config.screen);
        output.encodeBooleanElement(serialDescriptor, 7, config.isSSOAccount);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = ArmEventsConfig.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must match the descriptor. The first three serializers are wrapped as nullable
        // because those fields may hold null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[2].getValue()), stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, stringSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ArmEventsConfig has no type parameters, so the library's empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
