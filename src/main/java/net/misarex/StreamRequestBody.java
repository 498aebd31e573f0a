/*
 * OkHttp request body that streams from a ByteReadChannel which bodyProvider creates only when
 * OkHttp calls writeTo. The bytes are copied through an Okio source adapter into the sink, the
 * source is closed after both success and failure, and a failure that is not an IOException
 * reaches OkHttp wrapped in WrappedIoException.
 */
package net.misarex;

import plugins.config.SourceAdapter;

import content.util.ExceptionUtils;

import kotlin.jvm.functions.Function0;

import io.ktor.utils.io.ByteReadChannel;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;


import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import kotlin.jvm.internal.Intrinsics;

public final class StreamRequestBody extends RequestBody {
    public final Long length;
    public final Function0 bodyProvider;

    public StreamRequestBody(Long length, Function0 bodyProvider) {
        this.length = length;
        this.bodyProvider = bodyProvider;
    }

    @Override
    public final MediaType contentType() {
        // null means this body adds no Content-Type; any such header has to come from the request
        // itself.
        return null;
    }

    @Override
    public final long contentLength() {
        Long l = this.length;
        if (l != null) {
            return l.longValue();
        }
        // -1 tells OkHttp the length is unknown, which is the case whenever length is null.
        return -1;
    }

    @Override
    public final boolean isOneShot() {
        // OkHttp does not retransmit a one-shot body, so a retry never asks bodyProvider for a
        // second channel.
        return true;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        try {
            ByteReadChannel byteChannel = (ByteReadChannel) this.bodyProvider.invoke();
            Intrinsics.checkNotNullParameter(byteChannel, "<this>");
            BufferedSource source = Okio.buffer(new SourceAdapter(byteChannel, 1));
            Long written;
            try {
                written = sink.writeAll(source);
            } catch (Throwable writeError) {
                // On a write failure the source is still closed; a close failure is attached as
                // suppressed, so the write error stays the one thrown.
                try {
                    source.close();
                } catch (Throwable suppressed) {
                    ExceptionUtils.addSuppressed(writeError, suppressed);
                }
                throw writeError;
            }
            Throwable closeError = null;
            try {
                source.close();
            } catch (Throwable error) {
                written = null;
                closeError = error;
            }
            if (closeError == null) {
                written.getClass();
            } else {
                throw closeError;
            }
        } catch (IOException e) {
            // IOExceptions from the write or the close pass through unchanged.
            throw e;
        } catch (Throwable error) {
            // Anything else, such as the NullPointerException raised when bodyProvider returns
            // null, is wrapped so that writeTo throws only IOException.
            throw new WrappedIoException(error);
        }
    }
}
