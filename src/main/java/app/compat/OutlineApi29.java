package app.compat;

import android.graphics.Outline;
import android.graphics.Path;

/** Outline calls of API 29 and below: the path must be convex. */
public final class OutlineApi29 {
    private OutlineApi29() {
    }

    public static void clip(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
