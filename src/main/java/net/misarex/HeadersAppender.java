/*
 * Adds each header key and value pair it receives to an OkHttp Request.Builder, dropping
 * Content-Length when omitContentLength is set; every call that gets past the null checks returns
 * Unit.
 */
package net.misarex;

import kotlin.jvm.functions.Function2;

import vault.network.CharsetList;

import java.util.List;

import kotlin.Unit;

import okhttp3.Request;
import kotlin.jvm.internal.Intrinsics;


public final class HeadersAppender implements Function2 {
    public final boolean omitContentLength;
    public final Request.Builder builder;

    public HeadersAppender(boolean omitContentLength, Request.Builder builder) {
        this.omitContentLength = omitContentLength;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object keyArg, Object valueArg) {
        String key = (String) keyArg;
        String value = (String) valueArg;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        if (this.omitContentLength) {
            List list = CharsetList.entries;
            // equals is case-sensitive, so a header named "content-length" still passes; addHeader
            // keeps earlier values, so a repeated key gives repeated headers.
            if (!key.equals("Content-Length")) {
                builder.addHeader(key, value);
            }
        } else {
            builder.addHeader(key, value);
        }
        return Unit.INSTANCE;
    }
}
