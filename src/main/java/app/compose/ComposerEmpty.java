package app.compose;

import androidx.compose.runtime.Composer;

/** Renamed name of Compose runtime's Composer.Empty; hands on to it. */
public final class ComposerEmpty {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerEmpty() {
    }
}
