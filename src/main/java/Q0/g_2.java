package Q0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/**
 * Renamed name of ui's draw modifiers: b is Modifier.clip, g Modifier.paint with its defaults mask
 * (bit 3 contentScale, 4 alpha, 5 colorFilter), through PaintCalls (Kotlin). Each member hands on
 * to the library.
 */
public final class g_2 {
    private g_2() {
    }

    public static Modifier b(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    public static Modifier g(Modifier modifier, Painter painter, ContentScale contentScale, float alpha, ColorFilter colorFilter, int mask) {
        return PaintCalls.paint(modifier, painter, contentScale, alpha, colorFilter, mask);
    }
}
