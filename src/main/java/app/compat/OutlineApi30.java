package app.compat;

import android.graphics.Outline;
import android.graphics.Path;

/** Outline calls of API 30 and above, where any path is taken. */
public final class OutlineApi30 {
    private OutlineApi30() {
    }

    public static void clip(Outline outline, Path path) {
        outline.setPath(path);
    }
}
