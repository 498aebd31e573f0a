package U4;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieCompositionResult;

/**
 * Renamed name of lottie-compose's LottieCompositionResult, as M6.C_2 returns it; getValue hands on
 * to the result (null until the composition has loaded).
 */
public final class q_2 {
    public final LottieCompositionResult result;

    public q_2(LottieCompositionResult result) {
        this.result = result;
    }

    public LottieComposition getValue() {
        return this.result.getValue();
    }
}
