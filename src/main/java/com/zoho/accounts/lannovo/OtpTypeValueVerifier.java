/*
 * Protobuf enum verifier in which a number counts as in range exactly when
 * MigrationPayload.OtpType.forNumber finds a constant for it, so a null result means out of range,
 * with one shared INSTANCE.
 */
package com.zoho.accounts.lannovo;

import com.google.protobuf.Internal;

public final class OtpTypeValueVerifier implements Internal.EnumVerifier {
    public static final OtpTypeValueVerifier INSTANCE = new OtpTypeValueVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return GoogleAuthProto.MigrationPayload.OtpType.forNumber(i) != null;
    }
}
