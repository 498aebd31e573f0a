/*
 * Holds the state of a drag whose value is a nullable Boolean: the current value, the pixel
 * offset, the velocity and the anchor set, each kept as Compose state so readers recompose when it
 * changes. settle and animateTo run their work through mutex.mutate. Each then ends, even on
 * failure or cancellation, by snapping currentValue to the closest anchor when the offset lies
 * within 0.5 of it. targetValue decides where a released drag should land, from the offset, the
 * velocity and a 70% distance rule. The offset starts as NaN and must be set before getOffset is
 * read.
 */
package app.anchored

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import app.callbacks.StateInitializer
import app.drag.DragDelegate
import kotlin.math.abs

internal class AnchoredDragState(
    initialValue: Boolean?,
    initialAnchors: SheetAdapter,
    val config: DragConfig,
    val scope: Y.s0_2,
) {

    val mutex = SqlQuery()

    val dragDelegate = DragDelegate(this)

    val currentValue = mutableStateOf(initialValue)

    val derivedOffset = derivedStateOf(SecretSaveSource(this, 3))

    init {
        derivedStateOf(SecretSaveSource(this, 2))
    }

    /**
     * NaN marks an offset that layout has not set yet; getOffset throws while it stays NaN.
     */
    val offset = mutableFloatStateOf(Float.NaN)

    init {
        y0.P0_2.a
        G0.a_2(0)
        y0.E_2(K0.o_2.j().g())
    }

    val velocity = mutableFloatStateOf(0f)

    val pendingTarget = mutableStateOf(null)

    /**
     * Starts with an empty map and is replaced by initialAnchors in the init block below.
     */
    val anchors = mutableStateOf(SheetAdapter(emptyMap()))

    val deltaAccessor = DeviceDetails2(this)

    init {
        anchors.value = initialAnchors
        val initializer = StateInitializer(9, this, initialValue)
        // Runs the initializer only if no drag holds the lock right now.
        val lock = mutex.lock
        if (lock.f()) {
            try {
                initializer.invoke()
            } finally {
                lock.l(null)
            }
        }
    }

    /**
     * The finally block brings currentValue in line with where the offset actually stopped.
     * Example: with anchors at 0 and 300 and the offset at 299.7, closestAnchor picks the anchor
     * at 300, the distance 0.3 is at most 0.5, and currentValue becomes that anchor; at 299 the
     * value is left unchanged.
     */
    suspend fun settle(velocity: Z.w0_2, target: Ac.q_2) {
        try {
            mutex.mutate(velocity, DragBlock(target, this, null))
        } finally {
            val closest = getAnchors().closestAnchor(offset.h())
            if (closest != null &&
                abs(offset.h() - getAnchors().positionOf(closest)) <= 0.5f &&
                true
            ) {
                setCurrentValue(closest)
            }
        }
    }

    suspend fun animateTo(
        targetValue: Any?,
        velocity: Z.w0_2,
        animationSpec: FocusChangeHandler
    ) {
        // A target that is not a key of the anchor map cannot be animated to, so it is only
        // recorded as the current value and no block runs.
        if (!(getAnchors().anchorMap as Map<*, *>).containsKey(targetValue)) {
            setCurrentValue(targetValue)
            return
        }
        try {
            mutex.mutate(velocity, AnimateToBlock(this, targetValue, animationSpec, null))
        } finally {
            // Clears pendingTarget whatever the outcome, so a finished or cancelled animation
            // leaves no pending target behind.
            pendingTarget.value = null
            val closest = getAnchors().closestAnchor(offset.h())
            if (closest != null &&
                abs(offset.h() - getAnchors().positionOf(closest)) <= 0.5f &&
                true
            ) {
                setCurrentValue(closest)
            }
        }
    }

    /**
     * Returns target unless the offset has moved far enough, or fast enough, away from target's
     * position. With target at 0, the other anchor at 100 and a slow drag, the threshold is 0 +
     * 100 × 0.7 = 70, so offset 80 returns that anchor and offset 50 returns target. Going the
     * other way, with target at 100 and the other anchor at 0, the threshold is 100 − 70 = 30, so
     * offset 20 returns the anchor. A velocity at or past config.velocityThreshold in the drag's
     * direction skips the distance check. The !! calls throw if getAnchorInDirection finds no
     * anchor.
     */
    fun targetValue(currentOffset: Float, currentVelocity: Float, target: Any?): Any? {
        val currentAnchors = getAnchors()
        val currentAnchor = currentAnchors.positionOf(target)
        val velocityThreshold = config.velocityThreshold

        // An offset already at target's position, or a target with a NaN position, returns target
        // unchanged.
        if (currentAnchor != currentOffset && !currentAnchor.isNaN()) {
            if (currentAnchor < currentOffset) {
                if (currentVelocity >= velocityThreshold) {
                    return currentAnchors.getAnchorInDirection(currentOffset, true)!!
                }
                val lowerAnchor = currentAnchors.getAnchorInDirection(currentOffset, true)!!
                val absoluteThreshold = abs(
                    abs(abs(currentAnchors.positionOf(lowerAnchor) - currentAnchor) * 0.7f) + currentAnchor
                )
                if (!(currentOffset < absoluteThreshold)) {
                    return lowerAnchor
                }
            } else {
                if (currentVelocity <= -velocityThreshold) {
                    return currentAnchors.getAnchorInDirection(currentOffset, false)!!
                }
                val upperAnchor = currentAnchors.getAnchorInDirection(currentOffset, false)!!
                val absoluteThreshold = abs(
                    currentAnchor - abs(abs(currentAnchor - currentAnchors.positionOf(upperAnchor)) * 0.7f)
                )
                // Negative offsets are compared against the threshold by their magnitude.
                val passed = if (currentOffset < 0f) {
                    !(abs(currentOffset) < absoluteThreshold)
                } else {
                    !(currentOffset > absoluteThreshold)
                }
                if (passed) {
                    return upperAnchor
                }
            }
        }
        return target
    }

    fun getAnchors(): SheetAdapter {
        return anchors.value as SheetAdapter
    }

    fun getOffset(): Float {
        if (offset.h().isNaN()) {
            throw IllegalStateException(
                "The offset was read before being initialized. " +
                    "Did you access the offset in a phase before layout, like effects or composition?"
            )
        }
        return offset.h()
    }

    /**
     * Only null or a Boolean can be stored; any other value fails the cast with a
     * ClassCastException.
     */
    fun setCurrentValue(t: Any?) {
        currentValue.value = t as Boolean?
    }

}
