package app.ui.layout;

import androidx.compose.foundation.layout.Arrangement;

/** Renamed name of foundation-layout's Arrangement constants; each member hands on to them. */
public final class Arrangements {
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();

    private Arrangements() {
    }
}
