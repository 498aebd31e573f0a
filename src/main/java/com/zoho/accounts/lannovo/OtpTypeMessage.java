package com.zoho.accounts.lannovo;

import com.google.protobuf.n0_2;
import com.google.protobuf.t0_2;

/**
 * Builder-style wrapper over the given message instance; adds nothing beyond the base class.
 */
public final class OtpTypeMessage extends n0_2 implements OtpTypeMessageOrBuilder {
    public OtpTypeMessage(t0_2 instance) {
        super(instance);
    }
}
