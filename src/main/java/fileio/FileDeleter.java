package fileio;

import java.io.File;

/**
 * Renamed name of kotlin.io.FilesKt (its file utilities); each member hands on to the library.
 */
public final class FileDeleter {
    private FileDeleter() {
    }

    public static boolean deleteRecursively(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
