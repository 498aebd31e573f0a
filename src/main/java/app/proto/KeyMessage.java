/*
 * Holds a protobuf lite message with three fields: an int version (field 1), a byte-string key
 * value (field 2) and a FolderFragment public key (field 3). A single default instance is
 * registered when the class loads, and builder creation and parsing both start from it. The
 * runtime drives the message through i, which answers each MethodToInvoke request. Static setters
 * write fields straight onto a given message, and getters read them back.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;
import com.google.crypto.tink.shaded.protobuf.g_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

public final class KeyMessage extends GeneratedMessageLite {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Created lazily in the GET_PARSER branch; volatile so a parser stored by one thread is seen
     * fully built by the others.
     */
    private static volatile Parser PARSER = null;
    public static final int PUBLIC_KEY_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Declared before the static block, so the registration there never receives null.
     */
    private static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();
    /**
     * Starts empty rather than null, so a message whose key value was never set still returns a
     * usable ByteString.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    /**
     * Stays null until set; getPublicKey hides that by returning FolderFragment's default
     * instance.
     */
    private FolderFragment publicKey_;
    private int version_;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyMessage.class, DEFAULT_INSTANCE);
    }

    public static KeyMessageBuilder newBuilder() {
        return (KeyMessageBuilder) DEFAULT_INSTANCE.h();
    }

    /**
     * Decodes data against the default instance's layout; malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static KeyMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Puts the version back to the value a new message starts with, e.g. a version of 5 becomes 0.
     */
    public static void clearVersion(KeyMessage keyMessage) {
        keyMessage.version_ = 0;
    }

    public static void setKeyValue(KeyMessage keyMessage, g_2 value) {
        keyMessage.getClass();
        keyMessage.keyValue_ = value;
    }

    public static void setPublicKey(KeyMessage keyMessage, FolderFragment folderFragment) {
        keyMessage.getClass();
        keyMessage.publicKey_ = folderFragment;
    }

    public final FolderFragment getPublicKey() {
        FolderFragment folderFragment = this.publicKey_;
        return folderFragment == null ? FolderFragment.getDefaultInstance() : folderFragment;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object i(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyMessage();
            case NEW_BUILDER:
                return new KeyMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Names follow the order of field numbers 1, 2 and 3, matching the *_FIELD_NUMBER
                // constants above.
                Object[] objects = new Object[]{"version_", "keyValue_", "publicKey_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The first read skips the lock; the second read inside it stops two threads that
                // both saw null from each creating a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new v_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // A value of 1 reports the message as already initialized, so no required-field
                // check is run.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // The initialized state is fixed, so there is nothing to store.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }
}
