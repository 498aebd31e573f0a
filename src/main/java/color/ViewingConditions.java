package color;

import androidx.compose.material3.internal.colorUtil.Frame;

/** Renamed material3 colour-science viewing conditions (Frame). */
public final class ViewingConditions {
    public static final Frame DEFAULT = Frame.Companion.getDefault();

    private ViewingConditions() {
    }
}
