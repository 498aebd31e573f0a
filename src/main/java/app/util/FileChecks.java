package app.util;

import java.io.File;

/**
 * The vault SDK's folder check: each folder of a path (zv_sdk_files, then the account's folder in
 * it) is made when it is missing, so the paths built from it and the deletes that follow run on
 * folders that exist (AccountStorageImpl.deleteFiles).
 */
public final class FileChecks {
    private FileChecks() {
    }

    public static void check(File folder) {
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }
}
