/*
 * Exports the picker's selected accounts to a file the user chose. It flattens the items of every
 * selected folder list, turns each item into text, joins them one per line, and writes the result
 * as UTF-8 to the stream the content resolver opens for the URI. After the write it logs a success
 * event to two analytics sinks. The body never suspends. A failure from opening, writing or
 * closing the stream reaches the caller as the same throwable.
 */
package app.tpa;

import android.content.ContentResolver;
import android.net.Uri;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import account.FolderItemList;
import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.dispatch2.FunctionDispatcher;
import app.export.GsonSerializerHolder;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReadUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentResolver $contentResolver;
    public final Uri $fileUri;
    public final GroupMemberPickerFragment this$0;

    public ReadUriCoroutine(ContentResolver contentResolver, Uri fileUri, GroupMemberPickerFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.$contentResolver = contentResolver;
        this.$fileUri = fileUri;
        this.this$0 = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReadUriCoroutine coroutine = new ReadUriCoroutine(this.$contentResolver, this.$fileUri, this.this$0, continuation);
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReadUriCoroutine coroutine = (ReadUriCoroutine) create(obj, (Continuation) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // The finally block below closes this stream even if gathering or writing throws.
            OutputStream outputStream = this.$contentResolver.openOutputStream(this.$fileUri);
            try {
            Iterable selectedItems = this.this$0.getSelectedItems();
            ArrayList arrayList = new ArrayList<>();
            // Items keep the order of the selected lists and then of each list; for example, lists
            // [a, b] and [c] give a, b, c.
            for (FolderItemList folderItemList : (Iterable<FolderItemList>) selectedItems) {
                CollectionsKt.addAll(arrayList, folderItemList.items);
            }
            Object gson = GsonSerializerHolder.gson;
            // Joins the items with a newline and no prefix or suffix, so a, b, c become three
            // lines with no trailing newline. A limit of -1 means no truncation, so the "..."
            // marker never appears. The FunctionDispatcher transform turns each item into text.
            String string = CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", (kotlin.jvm.functions.Function1) new FunctionDispatcher(22));
            // With a null stream nothing is written, yet control still reaches the success logging
            // after the finally block.
            if (outputStream != null) {
                Intrinsics.checkNotNullParameter(string, "data");
                Charset charset = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
                byte[] bytes = string.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                outputStream.write(bytes);
            }
            } finally {
            if (outputStream != null) {
                outputStream.close();
            }
            }
            // Analytics errors are reported as non-fatals and logged here, so they never fail an
            // export that has already been written.
            try {
                CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                AnalyticsEventLogger.logEvent("EXPORT_ACCOUNTS_AS_FILE_SUCCESSFUL-V3_TPA_PAGE", null);
                AnalyticsLogger.INSTANCE.trackEvent("EXPORT_ACCOUNTS_AS_FILE_SUCCESSFUL-V3_TPA_PAGE");
            } catch (Exception e) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(e, null);
                AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                e.printStackTrace();
                AnalyticsLogger.logError$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Errors from opening, writing or closing the stream leave the coroutine from here.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
