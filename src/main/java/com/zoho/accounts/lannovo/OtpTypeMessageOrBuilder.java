/*
 * Marker interface that adds no members to protobuf's MessageLiteOrBuilder.
 */
package com.zoho.accounts.lannovo;

import com.google.protobuf.MessageLiteOrBuilder;

public interface OtpTypeMessageOrBuilder extends MessageLiteOrBuilder {
}
