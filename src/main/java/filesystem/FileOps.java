package filesystem;

import java.io.File;

/**
 * Folder helpers of the vault's data clearing (FocusCallbackLambda kind 13).
 */
public final class FileOps {
    private FileOps() {
    }

    /**
     * Makes sure the folder exists: a missing one is created with its parents, an existing one is
     * left as it is.
     */
    public static void prepare(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
