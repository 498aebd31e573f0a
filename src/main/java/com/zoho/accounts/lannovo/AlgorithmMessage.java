/*
 * Protobuf lite builder that hands a GeneratedMessageLite instance to the inherited builder
 * constructor and adds nothing else.
 */
package com.zoho.accounts.lannovo;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class AlgorithmMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AlgorithmMessage(GeneratedMessageLite instance) {
        super(instance);
    }
}
