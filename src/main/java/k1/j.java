package k1;

import androidx.compose.ui.layout.ContentScale;

/**
 * Renamed name of androidx.compose.ui.layout.ContentScale.Companion's scales; each field hands on to
 * the library's value (a Crop, c FillHeight).
 */
public final class j {
    public static final ContentScale a = ContentScale.Companion.getCrop();
    public static final ContentScale c = ContentScale.Companion.getFillHeight();

    private j() {
    }
}
