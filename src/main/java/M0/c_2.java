package M0;

import androidx.compose.ui.Alignment;

/**
 * Renamed name of androidx.compose.ui.Alignment.Companion's alignments; each field hands on to the
 * library's value. d is a box's content alignment (the default, top start), g and y place a dismiss or
 * close icon in its box (top end; centre end, beside a centred title), Y is a row's vertical alignment.
 */
public final class c_2 {
    public static final Alignment d = Alignment.Companion.getTopStart();
    public static final Alignment g = Alignment.Companion.getTopEnd();
    public static final Alignment y = Alignment.Companion.getCenterEnd();
    public static final Alignment.Vertical Y = Alignment.Companion.getCenterVertically();

    private c_2() {
    }
}
