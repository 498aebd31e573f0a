package q0;

import androidx.compose.material.ContentAlphaKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Renamed name of material's LocalContentAlpha; hands on to it. */
public final class D_2 {
    public static final ProvidableCompositionLocal<Float> a = ContentAlphaKt.getLocalContentAlpha();

    private D_2() {
    }
}
