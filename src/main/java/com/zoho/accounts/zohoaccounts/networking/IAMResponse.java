/*
 * Immutable holder of one reply's raw body bytes and headers, stored exactly as passed in.
 */
package com.zoho.accounts.zohoaccounts.networking;

import java.util.Map;

public final class IAMResponse {
    public final Map headers;
    public final byte[] data;

    public IAMResponse(byte[] data, Map headers) {
        this.data = data;
        this.headers = headers;
    }
}
