/*
 * A single instance, built when the class is first used, roots every path in FileCache's cache
 * directory. Names are built as time_name, streams are copied into files there, and a "temp"
 * subfolder holds images read from a stream. Copies use one 8 KB loop that deletes the partial
 * target on IOException. checkImageDimension reads only the bounds first, and decodes the full
 * bitmap only when the longer side exceeds 1920. Methods that copy or scale return the source file
 * when writing fails.
 */
package com.zoho.livechat.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.zoho.livechat.android.ZohoLiveChat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

/**
 * Files of the chat's shared images and attachments: where they are kept (the SDK's file cache),
 * their names, copies and sizes.
 */
public class ImageUtils {

    /**
     * The constructor reads the application from ZohoLiveChat, so it must be available when this
     * class is first touched.
     */
    public static final ImageUtils INSTANCE = new ImageUtils();

    public final FileCache fileCache;

    /**
     * Images larger than this on either side are scaled down before they are shared.
     */
    private static final int MAX_DIMENSION = 1920;

    private ImageUtils() {
        fileCache = new FileCache(ZohoLiveChat.getApplicationManager().getApplication());
    }

    private Context getContext() {
        return ZohoLiveChat.getApplicationManager().getApplication();
    }

    /**
     * The subfolder is created on first use, so callers can write into it directly.
     */
    private File getDirectory(String name) {
        File directory = new File(fileCache.getCacheDir(), name);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * The name a file is kept under: its time, then its own name.
     */
    public String getFileName(String name, long time) {
        // For name "a.png" and time 1700 this gives "1700_a.png".
        return time + "_" + name;
    }

    public File getFileFromDisk(String name) {
        return new File(fileCache.getCacheDir(), name);
    }

    public String getFileNameFromUri(Uri uri) {
        String name = null;
        Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // A missing DISPLAY_NAME column (index -1) or an empty cursor falls back to the
                // uri's last path segment, so a uri ending in "/42" gives "42".
                if (index >= 0 && cursor.moveToFirst()) {
                    name = cursor.getString(index);
                }
            } finally {
                cursor.close();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name;
    }

    public File writeImageToFile(InputStream stream, String name) {
        File file = new File(getDirectory("temp"), name);
        copy(stream, file);
        return file;
    }

    /**
     * Copies the image into the folder of shared images.
     */
    public File putImageInSdcard(File image, String name) {
        File file = getFileFromDisk(name);
        // When the target is the image itself, nothing is copied and that file is returned.
        if (!file.equals(image)) {
            try {
                copy(new FileInputStream(image), file);
            } catch (IOException e) {
                e.printStackTrace();
                return image;
            }
            // copy deletes the target on failure, so a missing file means the copy failed and the
            // original is returned.
            if (!file.exists()) {
                return image;
            }
        }
        return file;
    }

    /**
     * Keeps the file being shared under the name and returns its path.
     */
    public String putFileinCache(InputStream stream, String name) {
        File file = getFileFromDisk(name);
        copy(stream, file);
        return file.getAbsolutePath();
    }

    /**
     * The photo, scaled down into a copy under the name when it is larger than the chat shares.
     */
    public File checkImageDimension(File image, String name) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getAbsolutePath(), bounds);
        // When bounds decoding fails, outWidth and outHeight are -1, so largest is -1 and the
        // original image is returned.
        int largest = Math.max(bounds.outWidth, bounds.outHeight);
        if (largest <= MAX_DIMENSION) {
            return image;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
        if (bitmap == null) {
            return image;
        }
        // For a 4000x3000 photo, scale is 0.48, giving 1920x1440.
        float scale = (float) MAX_DIMENSION / largest;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        File file = getFileFromDisk(name);
        try (OutputStream out = new FileOutputStream(file)) {
            // The copy is always JPEG at quality 90, whatever the source format.
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return image;
        }
        return file;
    }

    public Hashtable getDimensions(int width, int height) {
        Hashtable dimensions = new Hashtable();
        dimensions.put("width", width);
        dimensions.put("height", height);
        return dimensions;
    }

    private void copy(InputStream stream, File file) {
        // try-with-resources closes the caller's stream as well as the output file.
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The partly written file is removed, so a leftover file never looks like a complete
            // copy.
            file.delete();
        }
    }
}
