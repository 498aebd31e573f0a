/*
 * Converts ArmAuditState to and from kotlinx.serialization's structured form, using an
 * eight-element descriptor whose first three elements are required and whose last five are
 * optional. deserialize reads elements in whatever order the decoder reports them and records each
 * one in a bitmask. It then passes the mask and the values to ArmAuditState's serializer
 * constructor, which checks the required fields and fills in defaults. serialize always writes the
 * required fields and writes an optional one only when it differs from its default or the format
 * asks for defaults. The element indexes must agree across the descriptor, childSerializers, the
 * decode switch, the encode calls and slot 3 of ArmAuditState.lazySerializers.
 */
package app.session;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ArmAnalyticsConfigSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already set when the descriptor is built with it
     * as its owning serializer.
     */
    public static final ArmAnalyticsConfigSerializer instance = new ArmAnalyticsConfigSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 8 must equal the number of addElement calls; the boolean on each
        // element marks it optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.accounts.arm.armLogs.ArmAnalyticsConfig", instance, 8);
        pluginGeneratedSerialDescriptor.addElement("ssoVersion", false);
        pluginGeneratedSerialDescriptor.addElement("clientId", false);
        pluginGeneratedSerialDescriptor.addElement("accountsUrl", false);
        pluginGeneratedSerialDescriptor.addElement("dcPrefix", true);
        pluginGeneratedSerialDescriptor.addElement("clearOldEventsOnCount", true);
        pluginGeneratedSerialDescriptor.addElement("versionName", true);
        pluginGeneratedSerialDescriptor.addElement("versionCode", true);
        pluginGeneratedSerialDescriptor.addElement("armUrl", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 3 (dcPrefix) holds a serializer; it is the enum serializer, created lazily and
        // shared with ArmAuditState.
        Lazy[] lazySerializers = ArmAuditState.lazySerializers;
        KSerializer[] serializers = new KSerializer[8];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = (KSerializer) lazySerializers[3].getValue();
        serializers[4] = IntSerializer.INSTANCE;
        serializers[5] = stringSerializer;
        serializers[6] = stringSerializer;
        serializers[7] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = ArmAnalyticsConfigSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = ArmAuditState.lazySerializers;
        String ssoVersion = null;
        String clientId = null;
        String accountsUrl = null;
        ArmEndpoint dcPrefix = null;
        String versionName = null;
        String versionCode = null;
        String armUrl = null;
        // Element i sets bit 1 << i. For example, decoding ssoVersion, clientId, accountsUrl and
        // armUrl gives 1|2|4|0x80 = 0x87, and the constructor fills in defaults for the unset bits
        // 3 to 6.
        int seen = 0;
        int clearOldEventsOnCount = 0;
        boolean hasMore = true;
        while (hasMore) {
            // -1 is the decoder's end-of-structure signal.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    hasMore = false;
                    continue;
                case 0:
                    ssoVersion = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    clientId = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    accountsUrl = composite.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    // The previously decoded dcPrefix is passed as the old value, so a repeated
                    // key is decoded against it.
                    dcPrefix = (ArmEndpoint) composite.decodeSerializableElement(descriptor, 3, (KSerializer) lazySerializers[3].getValue(), dcPrefix);
                    seen |= 8;
                    continue;
                case 4:
                    clearOldEventsOnCount = composite.decodeIntElement(descriptor, 4);
                    seen |= 0x10;
                    continue;
                case 5:
                    versionName = composite.decodeStringElement(descriptor, 5);
                    seen |= 0x20;
                    continue;
                case 6:
                    versionCode = composite.decodeStringElement(descriptor, 6);
                    seen |= 0x40;
                    continue;
                case 7:
                    armUrl = composite.decodeStringElement(descriptor, 7);
                    seen |= 0x80;
                    continue;
                default:
                    // Any index outside 0..7 aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // The constructor throws a missing-field exception when any of the low three bits is
        // unset, for example seen = 0x85, where clientId is absent.
        return new ArmAuditState(seen, ssoVersion, clientId, accountsUrl, dcPrefix, clearOldEventsOnCount, versionName, versionCode, armUrl);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ArmAnalyticsConfigSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ArmAuditState config = (ArmAuditState) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(config, "value");
        SerialDescriptor descriptor = ArmAnalyticsConfigSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, config.ssoVersion);
        composite.encodeStringElement(descriptor, 1, config.clientId);
        String accountsUrl = config.accountsUrl;
        composite.encodeStringElement(descriptor, 2, accountsUrl);
        // An element is skipped when it equals the default the constructor would restore, ARM
        // here, unless the format asks for defaults to be encoded.
        boolean encodeDcPrefix = composite.shouldEncodeElementDefault(descriptor, 3);
        ArmEndpoint dcPrefix = config.dcPrefix;
        if (encodeDcPrefix || dcPrefix != ArmEndpoint.ARM) {
            composite.encodeSerializableElement(descriptor, 3, (KSerializer) ArmAuditState.lazySerializers[3].getValue(), dcPrefix);
        }
        boolean encodeCount = composite.shouldEncodeElementDefault(descriptor, 4);
        int clearOldEventsOnCount = config.clearOldEventsOnCount;
        if (encodeCount || clearOldEventsOnCount != 2000) {
            composite.encodeIntElement(descriptor, 4, clearOldEventsOnCount);
        }
        boolean encodeVersionName = composite.shouldEncodeElementDefault(descriptor, 5);
        String versionName = config.versionName;
        // The default is the AppContext version name that the constructor reads through
        // getAccountInfo, so a value equal to it is omitted and restored on decode.
        if (encodeVersionName || !Intrinsics.areEqual(versionName, config.getAccountInfo().getVersionName())) {
            composite.encodeStringElement(descriptor, 5, versionName);
        }
        boolean encodeVersionCode = composite.shouldEncodeElementDefault(descriptor, 6);
        String versionCode = config.versionCode;
        if (encodeVersionCode || !Intrinsics.areEqual(versionCode, config.getAccountInfo().getVersionCode())) {
            composite.encodeStringElement(descriptor, 6, versionCode);
        }
        boolean encodeArmUrl = composite.shouldEncodeElementDefault(descriptor, 7);
        String armUrl = config.armUrl;
        // The default armUrl is accountsUrl with every "accounts" replaced by the endpoint prefix.
        // If getUrlPrefix() returned "p", then "a.accounts.b" gives "a.p.b", and a stored armUrl
        // equal to that is left out.
        if (encodeArmUrl || !Intrinsics.areEqual(armUrl, accountsUrl.replace("accounts", dcPrefix.getUrlPrefix()))) {
            composite.encodeStringElement(descriptor, 7, armUrl);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so this array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
