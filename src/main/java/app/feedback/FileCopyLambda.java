/*
 * Copies an InputStream into a file inside a coroutine, as a Kotlin suspend lambda written in
 * Java. create binds a copy of the captured file, stream and buffer to a new continuation, invoke
 * runs that copy, and invokeSuspend does the copy in one pass without suspending. Any failure,
 * checked or not, reaches the caller unchanged.
 */
package app.feedback;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class FileCopyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputStream inputStream;
    public final File outputFile;
    /**
     * Supplied by the caller; its length sets how many bytes each read may take.
     */
    public final byte[] buffer;

    public FileCopyLambda(File file, InputStream inputStream, byte[] bArr, Continuation continuation) {
        super(2, continuation);
        this.outputFile = file;
        this.inputStream = inputStream;
        this.buffer = bArr;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileCopyLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Reuses the same stream and buffer, so two runs of this lambda would share one stream.
        return new FileCopyLambda(outputFile, inputStream, buffer, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure, this rethrows it before any file is
            // opened.
            ResultKt.throwOnFailure(obj);
            // Creates or truncates the target file, and throws if its directory is missing.
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            InputStream inputStream2 = inputStream;
            byte[] bArr = buffer;
            try {
                // read returns -1 at end of stream; with a 4096-byte buffer, a 10000-byte input is
                // written as 4096, 4096 and 1808 bytes before the loop stops.
                for (int read = inputStream2.read(bArr); read > 0; read = inputStream2.read(bArr)) {
                    fileOutputStream.write(bArr, 0, read);
                }
            } finally {
                // The streams are closed whether the copy succeeds or fails.
                try {
                    // The input is closed first, and the nested finally still closes the output if
                    // that close throws.
                    inputStream2.close();
                } finally {
                    fileOutputStream.close();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // passes checked I/O exceptions on without declaring them
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
