/*
 * Protobuf enum map that turns a wire number into a MigrationPayload.Algorithm constant through
 * forNumber, which gives null for numbers it does not know.
 */
package com.zoho.accounts.lannovo;

import com.google.protobuf.Internal;

public final class AlgorithmValueConverter implements Internal.EnumLiteMap {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int i) {
        return GoogleAuthProto.MigrationPayload.Algorithm.forNumber(i);
    }
}
