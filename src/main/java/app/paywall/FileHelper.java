package app.paywall;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import java.io.File;

/**
 * DataStore's file placement: a DataStore file lives under the app's files directory, in datastore/.
 */
public final class FileHelper {
    private FileHelper() {
    }

    public static File resolve(Context context, String fileName) {
        return DataStoreFile.dataStoreFile(context, fileName);
    }
}
