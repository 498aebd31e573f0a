/*
 * Presents an existing content object with its body channel replaced by another ByteReadChannel.
 * The other four values are copied from the original once, at construction.
 */
package net.jalvovia.client;

import io.ktor.utils.io.ByteReadChannel;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelContentWrapper extends Pc.d_2 {
    public final ByteReadChannel channel;
    public final Long contentLength;
    public final Mc.x_2 contentType;
    /**
     * Holds the value of originalContent.b(), typed as ContentType, and b() returns it.
     */
    public final io.ktor.http.ContentType headers;
    public final Mc.n_2 version;

    /**
     * Both arguments must be non-null. The values are copied here, so later changes to
     * originalContent are not reflected.
     */
    public ChannelContentWrapper(Pc.e_2 originalContent, ByteReadChannel channel) {
        Intrinsics.checkNotNullParameter(originalContent, "originalContent");
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
        this.headers = originalContent.b();
        this.contentLength = originalContent.a();
        this.contentType = originalContent.d();
        this.version = originalContent.c();
    }

    @Override
    public final Long a() {
        return this.contentLength;
    }

    @Override
    public final io.ktor.http.ContentType b() {
        return this.headers;
    }

    @Override
    public final Mc.n_2 c() {
        return this.version;
    }

    @Override
    public final Mc.x_2 d() {
        return this.contentType;
    }

    @Override
    public final ByteReadChannel e() {
        return this.channel;
    }
}
