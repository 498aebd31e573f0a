/*
 * Handles a tap on the pager. It first awaits h() on the press scope. If no hold was in progress,
 * it moves to the next page, resets the Lottie view and progress, and logs the move; otherwise it
 * logs the hold release. The hold flag is cleared in both cases.
 */
package app.wrapped

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.auth.flow.AnalyticsLogger
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref

suspend fun PageNavigationCoroutine(
    pagerstate: PressGestureScope, dragState: Offset,
    totalPages: Int, lottieAnimationView: Ref.ObjectRef<LottieAnimationView?>,
    progress: MutableFloatState, selectedPage: MutableState<Int>,
    hold: MutableState<Boolean>
) {
    pagerstate.h()
    if (!hold.value) {
        // The last index is totalPages - 1, so with 5 pages a tap on page 4 changes nothing.
        if (selectedPage.value < totalPages - 1) {
            lottieAnimationView.element?.setProgress(0f)
            progress.floatValue = 0f
            val lottieView = lottieAnimationView.element
            if (lottieView != null) lottieView.clearAnimation()
            val previousPage = selectedPage.value
            selectedPage.value = previousPage + 1
            // The page has already been incremented, so a move from 2 to 3 logs "from_2_to_3".
            AnalyticsLogger.sendEvent("screen_navigated_from_${selectedPage.value - 1}_to_${selectedPage.value}_via_click", "Wrapped_2024")
        }
    } else {
        AnalyticsLogger.sendEvent("on_hold_released_on_screen_${selectedPage.value}", "Wrapped_2024")
    }
    hold.value = false
}
