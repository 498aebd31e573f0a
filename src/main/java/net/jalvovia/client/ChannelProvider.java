/*
 * A Function1 that ignores its HttpResponse argument and always returns the stored channel. In
 * mode 0 it also requires the argument to be non-null, reporting it as "$this$replaceResponse".
 * Any other mode skips that check.
 */
package net.jalvovia.client;

import io.ktor.utils.io.ByteReadChannel;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelProvider implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final ByteReadChannel channel;

    public ChannelProvider(ByteReadChannel channel, int mode) {
        this.mode = mode;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        // The cast runs for every mode, so a non-HttpResponse argument throws ClassCastException,
        // while null passes the cast.
        io.ktor.client.statement.HttpResponse response = (io.ktor.client.statement.HttpResponse) obj;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "$this$replaceResponse");
                return this.channel;
            default:
                return this.channel;
        }
    }
}
