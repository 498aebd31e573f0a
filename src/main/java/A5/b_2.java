package A5;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.ArrayList;

/**
 * Renamed name of ui-graphics' PathBuilder as a material icon's path uses it: b is its node list (the
 * callers add absolute nodes to it directly), d and f its relative horizontal and vertical lines. Each
 * member hands on to PathBuilder. The int is the shrinker's kind number; it picks nothing here.
 */
public final class b_2 {
    private final PathBuilder builder = new PathBuilder();
    public final ArrayList b = (ArrayList) builder.getNodes();

    public b_2(int kind) {
    }

    public final void d(float dx) {
        builder.horizontalLineToRelative(dx);
    }

    public final void f(float dy) {
        builder.verticalLineToRelative(dy);
    }
}
