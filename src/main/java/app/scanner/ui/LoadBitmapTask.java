/*
 * Opens the given content URI read-only through the activity's ContentResolver and decodes it into
 * a Bitmap, as a Kotlin suspend lambda. create copies the activity and URI into a fresh instance
 * for each run, and invoke chains create with invokeSuspend, which finishes in one pass without
 * suspending. The result is the Bitmap, or null when the resolver gives no descriptor or the file
 * is not found.
 */
package app.scanner.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LoadBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BarcodeReaderActivity activity;
    public final Uri uri;

    public LoadBitmapTask(BarcodeReaderActivity activity, Uri uri, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadBitmapTask(this.activity, this.uri, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Casts p0 to CoroutineScope, so any other first argument fails with ClassCastException.
        return ((LoadBitmapTask)this.create((kotlinx.coroutines.CoroutineScope)p0, (Continuation)p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows at once if the coroutine was resumed with a failure, before the file is
            // touched.
            ResultKt.throwOnFailure(result);
            try {
                ParcelFileDescriptor pfd = this.activity.getContentResolver().openFileDescriptor(this.uri, "r");
                if (pfd != null) {
                    FileDescriptor fd = pfd.getFileDescriptor();
                    Intrinsics.checkNotNullExpressionValue(fd, "getFileDescriptor(...)");
                    Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fd);
                    // decodeFileDescriptor returns null for data it cannot decode, and this check
                    // turns that into an exception instead of a null result.
                    Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFileDescriptor(...)");
                    pfd.close();
                    return bitmap;
                }
            } catch (FileNotFoundException notFound) {}
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from close()) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
