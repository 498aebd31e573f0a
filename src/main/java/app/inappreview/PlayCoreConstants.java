/*
 * Holds a static HashMap named cache, created empty when the class is first loaded; nothing shown
 * here adds entries to it.
 */
package app.inappreview;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;


public abstract class PlayCoreConstants {
    public static final HashMap cache;

    static {
        String VersionName = "PlayCoreVersion";
        new HashSet<>(Arrays.asList("native", "unity"));
        cache = new HashMap<>();
        ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ").concat(VersionName);
    }
}
