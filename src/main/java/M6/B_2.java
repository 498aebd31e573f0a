package M6;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieAnimationKt;

/**
 * Renamed name of lottie-compose's LottieAnimationKt: b is LottieAnimation(composition, modifier,
 * contentScale) with the callers' changed flags and defaults mask (the mask leaves every other
 * parameter at its default, so the values passed for them are not read). The int after the
 * modifier is a placeholder the callers pass; it is not used.
 */
public final class B_2 {
    private B_2() {
    }

    public static void b(LottieComposition composition, Modifier modifier, int unused, ContentScale contentScale, Composer composer, int changed, int changed1, int mask) {
        LottieAnimationKt.LottieAnimation(composition, modifier, false, false, null, 0.0F, 0, false, false, false, false, null, false, false, null, null, contentScale, false, false, null, false, null, composer, changed, changed1, 0, mask);
    }
}
