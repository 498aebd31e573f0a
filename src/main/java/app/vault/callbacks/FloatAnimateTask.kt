/*
 * Runs a decay animation that treats startValue as a velocity and returns a float velocity. The
 * result is whatever velocityLeft holds when the animation ends, or the animation state's own
 * velocity if it is cancelled. FrameCallback shares velocityLeft, lastValue, sharedState and host,
 * so frame updates pass through those references.
 */
package app.vault.callbacks

import animation.Animations
import animation.Converters
import animation.DecayMotion
import animation.FrameCallback
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class FloatAnimateTask(
    val startValue: Float,
    val host: FlingController,
    val sharedState: SharedScrollState,
) : suspend (CoroutineScope) -> Float {
    override suspend fun invoke(parentScope: CoroutineScope): Float {
        val initialVelocity = startValue
        // Magnitudes of 1 or less, and NaN, skip the animation and come back unchanged; for
        // example, 0.8f returns 0.8f.
        if (!(Math.abs(initialVelocity) > 1.0f)) return initialVelocity
        val velocityLeft = Ref.FloatRef()
        velocityLeft.element = initialVelocity
        val lastValue = Ref.FloatRef()
        val motionState = Animations.createState(28, initialVelocity)
        try {
            val decay = host.decay
            val onFrame = FrameCallback(lastValue, sharedState, velocityLeft, host, 2)
            val currentValue = motionState.valueState.value
            val velocityVector = motionState.velocityVector
            Animations.animate(
                motionState,
                DecayMotion(decay, Converters.floatConverter, currentValue, velocityVector),
                Long.MIN_VALUE,
                onFrame
            )
        } catch (e: CancellationException) {
            // Cancellation is absorbed here and not rethrown, so the caller gets the remaining
            // velocity instead of an exception.
            velocityLeft.element =
                (motionState.converter.fromVector.invoke(motionState.velocityVector) as Number).toFloat()
        }
        return velocityLeft.element
    }
}
