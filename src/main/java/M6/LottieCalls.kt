@file:JvmName("LottieCalls")

package M6

import androidx.compose.runtime.Composable
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/*
 * For the Java callers of M6.C_2: rememberLottieComposition of a raw resource, whose spec
 * (LottieCompositionSpec.RawRes) is an inline class that Java can't build.
 */

@Composable
fun rememberRawComposition(resId: Int): LottieCompositionResult =
    rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
