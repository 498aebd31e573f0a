/*
 * Final builder class whose state comes entirely from its superclass; clone and
 * getDefaultInstanceForType forward to inherited members.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class ProtoBuilderB extends u_2 implements MessageLiteOrBuilder {

    @Override
    public final Object clone() {
        return c_4();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return a;
    }
    /**
     * The default instance passed in goes straight to the superclass constructor; nothing else is
     * stored here.
     */
    public ProtoBuilderB(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
