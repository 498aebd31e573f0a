package com.zoho.accounts.lannovo;

import com.google.protobuf.d1_2;

/**
 * Marker interface for OtpTypeMessage; declares nothing of its own.
 */
public interface OtpTypeMessageOrBuilder extends d1_2 {
}
