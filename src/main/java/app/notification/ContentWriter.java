/*
 * A two-argument function object whose meaning depends on kind. Kind 0 writes the text as UTF-8
 * bytes to a content URI through a ContentResolver. Any other kind renders the text as a count
 * label in Compose. Every throwable, including checked ones, leaves through rethrow unchanged.
 */
package app.notification;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.text.Charsets;

import kotlin.io.CloseableKt;

import android.content.ContentResolver;
import android.net.Uri;

import app.auth.NotificationsUiKt;

import java.io.OutputStream;

import kotlin.Unit;


public final class ContentWriter implements Function2 {
    public final int kind;
    public final String text;

    public ContentWriter(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        try {
            Unit unit = Unit.INSTANCE;
            String text = this.text;
            switch (this.kind) {
                case 0:
                    {
                        // For kind 0, the arguments must be a Uri and a ContentResolver, in that
                        // order.
                        Uri uri = (Uri) o;
                        ContentResolver resolver = (ContentResolver) o1;
                        OutputStream stream = resolver.openOutputStream(uri);
                        // A null stream means the resolver returned none, and the text is then not
                        // written at all.
                        if (stream != null) {
                            try {
                                byte[] bytes = text.getBytes(Charsets.UTF_8);
                                stream.write(bytes);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    // Closes the stream, attaching any error from close to the
                                    // original one, and then lets the original error propagate.
                                    CloseableKt.closeFinally(stream, e);
                                }
                            }
                            // Reached only after a successful write, so the stream is closed once.
                            stream.close();
                        }
                        return unit;
                    }
                default:
                    {
                        Composer composer = (Composer) o;
                        int changed = (Integer) o1;
                        // Checks the low two bits of changed: the value 2 makes shouldRender
                        // false, while 0, 1 or 3 make it true.
                        boolean shouldRender = (changed & 3) != 2;
                        int firstBit = changed & 1;
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.shouldExecute(shouldRender, firstBit)) {
                            NotificationsUiKt.countLabel(text, composerImpl, 0);
                        } else {
                            // Skipping keeps what was composed before for this group.
                            composerImpl.skipToGroupEnd();
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions pass through a method that declares none.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
