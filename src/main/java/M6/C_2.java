package M6;

import androidx.compose.runtime.Composer;

import U4.q_2;
import U4.r_2;

/**
 * Renamed name of lottie-compose's RememberLottieCompositionKt: c is rememberLottieComposition of a
 * raw resource spec, through LottieCalls (Kotlin).
 */
public final class C_2 {
    private C_2() {
    }

    public static q_2 c(r_2 spec, Composer composer) {
        return new q_2(LottieCalls.rememberRawComposition(spec.resId, composer, 0));
    }
}
