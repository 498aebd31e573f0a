/*
 * Coroutine body that writes the selected authenticator secrets to an output stream as plain text,
 * one entry per line, then logs a success event. It flattens the items of every selected
 * FolderItemList, converts each through a FunctionDispatcher(22) transform joined with newlines,
 * and writes the result as UTF-8. Any exception is rethrown unchanged to the coroutine caller.
 */
package app.tpa;

import account.FolderItemList;
import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.dispatch2.FunctionDispatcher;
import app.export.GsonSerializerHolder;
import com.google.gson.Gson;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExportAccountsToFile extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GroupMemberPickerFragment $viewModel;
    /**
     * Optional destination; null skips writing, and a non-null stream is closed on both the
     * success and the failure path.
     */
    public final OutputStream $output;

    public ExportAccountsToFile(GroupMemberPickerFragment folderFragment, OutputStream outputStream, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = folderFragment;
        this.$output = outputStream;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ExportAccountsToFile(this.$viewModel, this.$output, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its non-suspending body at once, returning Unit.
        ExportAccountsToFile exportAccountsToFile = (ExportAccountsToFile) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        exportAccountsToFile.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            ArrayList arrayList = new ArrayList();
            Iterator it = this.$viewModel.getSelectedItems().iterator();
            while (it.hasNext()) {
                kotlin.collections.CollectionsKt.addAll(arrayList, ((FolderItemList) it.next()).items);
            }
            Gson gson = GsonSerializerHolder.gson;
            // Limit -1 means no truncation, so the "..." marker never appears; for items a and b
            // the text is the transform of a, a newline, then the transform of b, with no trailing
            // newline, and an empty selection gives an empty string.
            String strJoinToString$default = kotlin.collections.CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", (kotlin.jvm.functions.Function1) new FunctionDispatcher(22));
            OutputStream outputStream = this.$output;
            if (outputStream != null) {
                Intrinsics.checkNotNullParameter(strJoinToString$default, "data");
                Charset charsetForName = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(charsetForName, "forName(...)");
                byte[] bytes = strJoinToString$default.getBytes(charsetForName);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                try {
                    outputStream.write(bytes);
                } catch (Throwable writeError) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
            }
            // A failed write closes the stream above and jumps to the outer catch, so no success
            // event is logged.
            if (outputStream != null) {
                // Closing after a good write can also throw, which likewise skips the success
                // event.
                outputStream.close();
            }
            // With a null stream this still runs although nothing was written.
            try {
                AnalyticsEventLogger.trackEventAndGroup("EXPORT_ACCOUNTS_AS_FILE_SUCCESSFUL-V3_TPA_PAGE", null);
                AnalyticsLogger.INSTANCE.logEvent("EXPORT_ACCOUNTS_AS_FILE_SUCCESSFUL-V3_TPA_PAGE");
            } catch (Exception e) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(e, null);
                AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                e.printStackTrace();
                AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
