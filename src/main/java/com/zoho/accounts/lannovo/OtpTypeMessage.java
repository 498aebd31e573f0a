/*
 * Protobuf lite builder that wraps a GeneratedMessageLite instance and presents it through
 * OtpTypeMessageOrBuilder.
 */
package com.zoho.accounts.lannovo;

import com.google.protobuf.GeneratedMessageLite;

public final class OtpTypeMessage extends GeneratedMessageLite.Builder implements OtpTypeMessageOrBuilder {
    public OtpTypeMessage(GeneratedMessageLite instance) {
        super(instance);
    }
}
