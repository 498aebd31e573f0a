/*
 * File and camera helpers. A file or content Uri is resolved to a local File; when the provider
 * rejects the query, the content is copied into a temporary file in the app cache. Other helpers
 * close resources while ignoring every failure and pick the other camera id on a device listing
 * ids "0" and "1".
 */
package app.paywall;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import camera.CameraAccessException;
import camera.CameraLookup;

public abstract class FileUtils {
    /**
     * Null is accepted and skipped; any Throwable from close, including errors, is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns null unless the list holds both "0" and "1" and the requested facing is 0 or 1.
     */
    public static String findAlternateCameraId(CameraLookup cameraManager, Integer lensFacing, List cameraIds) throws CameraAccessException {
        if (lensFacing == null) {
            return null;
        }
        if (cameraIds.contains("0") && cameraIds.contains("1")) {
            if (lensFacing.intValue() == 1) {
                // For facing 1 the result is "1" only when camera "0" itself reports facing 1;
                // otherwise the result is null.
                return ((Integer) cameraManager.getCharacteristics("0").get(CameraCharacteristics.LENS_FACING)).intValue() == 1 ? "1" : null;
            } else if (lensFacing.intValue() == 0) {
                // Mirror case: for facing 0 the result is "0" only when camera "1" reports facing
                // 0.
                return ((Integer) cameraManager.getCharacteristics("1").get(CameraCharacteristics.LENS_FACING)).intValue() == 0 ? "0" : null;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * A file Uri maps straight to its path, and a content Uri is looked up through the resolver.
     * Any other scheme, or a null Uri, gives null.
     */
    public static File getFileFromUri(Context context, ContentResolver resolver, Uri uri) {
        if (uri != null) {
            if ("file".equals(uri.getScheme())) {
                return new File(uri.getPath());
            }
            if ("content".equals(uri.getScheme())) {
                String[] projection = {"_data", "_display_name"};
                Cursor cursor = null;
                try {
                    // The cursor is closed in finally on every exit, including the copy fallback
                    // below.
                    cursor = resolver.query(uri, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex;
                        // gallery3d content is read from the display name column
                        if (uri.toString().startsWith("content://com.google.android.gallery3d")) {
                            columnIndex = cursor.getColumnIndex("_display_name");
                        } else {
                            columnIndex = cursor.getColumnIndex("_data");
                        }
                        // -1 means the provider lacks the column; a null or empty path also falls
                        // through to null.
                        if (columnIndex != -1) {
                            String path = cursor.getString(columnIndex);
                            if (!TextUtils.isEmpty(path)) {
                                return new File(path);
                            }
                        }
                    }
                    return null;
                } catch (IllegalArgumentException e) {
                    // the query was rejected, so copy the content into a temporary file
                    return copyUriToTempFile(context, resolver, uri);
                } catch (SecurityException e) {
                    // A permission refusal gives null with no copy attempt, unlike
                    // IllegalArgumentException.
                    return null;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Copies the readable content into a new temporary file in the cache directory and returns it;
     * nothing here deletes that file later.
     */
    public static File copyUriToTempFile(Context context, ContentResolver resolver, Uri uri) {
        if (uri != null) {
            FileInputStream input = null;
            FileOutputStream output = null;
            ParcelFileDescriptor parcelFileDescriptor = null;
            try {
                parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                input = new FileInputStream(fileDescriptor);
                String absolutePath = File.createTempFile("image", "tmp", context.getCacheDir()).getAbsolutePath();
                output = new FileOutputStream(absolutePath);
                byte[] buffer = new byte[4096];
                int read;
                // Only the bytes actually read are written, so a final partial chunk of the
                // 4096-byte buffer is not padded.
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                return new File(absolutePath);
            } catch (IOException e) {
                // A temporary file already created before the failure stays in the cache.
                return null;
            } finally {
                // closeQuietly skips nulls, so streams never opened are ignored; all three are
                // closed even if one close fails.
                closeQuietly(input);
                closeQuietly(output);
                closeQuietly(parcelFileDescriptor);
            }
        }
        return null;
    }
}
