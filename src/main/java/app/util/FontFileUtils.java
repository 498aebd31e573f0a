/*
 * Helpers for font files kept on disk or behind content URIs. They copy a raw resource or any
 * stream into a file, pick a fresh name in the app cache directory, and memory-map a URI
 * read-only. copyRawResourceToFile opens the resource and passes it to copyStreamToFile, which
 * writes the stream but does not close it. Expected I/O failures come back as false or null rather
 * than as exceptions.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class FontFileUtils {

    /**
     * Accepts null and drops any IOException from close, so finally blocks can call it on streams
     * that never opened.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    public static boolean copyRawResourceToFile(File file, Resources resources, int resId) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resId);
            return copyStreamToFile(file, inputStream);
        } finally {
            // Runs even when the copy throws; inputStream is still null if openRawResource failed,
            // which closeQuietly allows.
            closeQuietly(inputStream);
        }
    }

    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // Disk writes are allowed for the copy; the previous policy is restored on every path.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            try {
                // The false flag truncates, so an existing file is overwritten from its start
                // instead of appended to.
                fileOutputStream = new FileOutputStream(file, false);
                // Reads may return fewer bytes than the buffer holds, for example 1024, 1024 and
                // then 452 for a 2500-byte stream, followed by -1.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        // At end of stream the output is closed, then the policy is restored
                        // before success is reported; a close failure is still ignored.
                        closeQuietly(fileOutputStream);
                        StrictMode.setThreadPolicy(policy);
                        return true;
                    }
                }
            } catch (IOException iOException) {
                iOException.getMessage();
                // A failed open or write yields false, and whatever was already written stays in
                // the file.
                closeQuietly(fileOutputStream);
                StrictMode.setThreadPolicy(policy);
                return false;
            }
        } catch (Throwable th) {
            // Any other throwable also closes the output and restores the policy, then propagates
            // unchanged.
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(policy);
            throw th;
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        // Without a cache directory there is nowhere to create the file.
        if (cacheDir == null) {
            return null;
        }
        // For example, pid 1234 and tid 56 give ".font1234-56-", and the loop appends 0 to 99.
        String str = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // Tries up to 100 suffixes until a new file can be created.
        for (int i = 0; i < 100; i++) {
            File file2 = new File(cacheDir, str + i);
            try {
                // createNewFile returns false when the name already exists, so the loop tries the
                // next suffix; an IOException counts as a miss too.
                if (file2.createNewFile()) {
                    return file2;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }

    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        try {
            // A missing file raises FileNotFoundException, an IOException, which the outer catch
            // turns into null.
            ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r", null);
            if (openFileDescriptor == null) {
                if (openFileDescriptor != null) {
                    openFileDescriptor.close();
                    return null;
                }
                return null;
            }
            try {
                FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor());
                try {
                    FileChannel channel = fileInputStream.getChannel();
                    // Maps the whole file, from position 0 for channel.size() bytes; the mapping
                    // stays usable after the stream and descriptor close below.
                    MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                    fileInputStream.close();
                    openFileDescriptor.close();
                    return map;
                } catch (Throwable th) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            } catch (Throwable th3) {
                try {
                    openFileDescriptor.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
                throw th3;
            }
        } catch (IOException unused) {
            return null;
        }
    }
}
