package e0;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Renamed name of androidx.compose.foundation.layout.Arrangement's arrangements; each field hands on
 * to the library's value: d a row's default (start), e the space between a row's first and last child.
 */
public final class h_2 {
    public static final Arrangement.Horizontal d = Arrangement.INSTANCE.getStart();
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getSpaceBetween();

    private h_2() {
    }
}
