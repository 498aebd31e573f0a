package runtime;

import androidx.compose.runtime.Composer;

/** Renamed name of the runtime's Composer.Companion; EMPTY is its empty slot marker (Composer.Empty). */
public final class ComposerCompanion {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerCompanion() {
    }
}
