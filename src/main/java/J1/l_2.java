package J1;

import androidx.compose.ui.text.style.TextDecoration;

/** Renamed name of ui-text's TextDecoration; each member hands on to it. */
public final class l_2 {
    public static final TextDecoration c = TextDecoration.Companion.getUnderline();

    private l_2() {
    }
}
