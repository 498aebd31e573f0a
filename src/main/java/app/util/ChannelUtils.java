/*
 * Fans one byte read channel out into two byte channels. copyChannel runs the work on a global
 * coroutine that belongs to no caller. splitChannel creates the two destinations itself and runs
 * the work in the scope it is given, so cancelling that scope stops the split. Both register a
 * ChannelCloser on the launched job, and that handler receives both destinations when the job
 * ends.
 */
package app.util;

import channels.ChannelCloser;
import channels.CopyToBothTask;
import channels.SplitTask;
import common.CharSequenceWrapper;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ByteReadChannel;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelUtils {

    /**
     * Launches the copy on the global scope with the unconfined dispatcher, so it outlives any
     * caller scope; the completion handler closes both destinations however the copy ends.
     */
    public static final void copyChannel(ByteReadChannel channel, ByteChannel channel1, ByteChannel channel2) {
        Intrinsics.checkNotNullParameter(channel, "<this>");
        Intrinsics.checkNotNullParameter(channel1, "first");
        CoroutineBuilders.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), null, new CopyToBothTask(channel, channel1, channel2, null), 2).invokeOnCompletion(new ChannelCloser(channel1, channel2, 0));
    }

    public static final CharSequenceWrapper splitChannel(ByteReadChannel channel, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(channel, "<this>");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        // Both destinations are created with auto-flush on, so written bytes become readable
        // without an explicit flush.
        ByteChannel channel1 = io.ktor.utils.io.ByteChannelKt.ByteChannel(true);
        ByteChannel channel2 = io.ktor.utils.io.ByteChannelKt.ByteChannel(true);
        CoroutineBuilders.launch(coroutineScope, null, null, new SplitTask(channel, channel1, channel2, null), 3).invokeOnCompletion(new ChannelCloser(channel1, channel2, 1));
        return new CharSequenceWrapper(channel1, channel2);
    }
}
