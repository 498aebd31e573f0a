package storage;

import java.io.File;

/**
 * Empties a scratch directory: every file and folder inside it is deleted, the directory itself
 * stays (the secret editors remove it afterwards with deleteRecursively). A missing directory or
 * a plain file has nothing to clean.
 */
public final class FileCleaner {
    private FileCleaner() {
    }

    public static void clean(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clean(child);
            }
            child.delete();
        }
    }
}
