package app.ui.material;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * material's LocalColors (the theme's colour set), which Kotlin code outside the library can't name
 * (it is internal there); its JVM accessor is public.
 */
public final class MaterialLocals {
    private MaterialLocals() {
    }

    public static final ProvidableCompositionLocal<Colors> colors = ColorsKt.getLocalColors();
}
