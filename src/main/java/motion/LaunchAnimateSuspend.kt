/*
 * Animates state.position from its current value to target, holding state.mutex at default
 * priority, starting from zero velocity with the default spec and passing each frame to
 * ThemeColorUpdater.
 */
package motion

import animation.AnimationSpecs
import mutation.MutationPriority
import theme.ThemeColorUpdater
import app.ui.material.ThemeColors

internal class LaunchAnimateSuspend(private val state: ThemeColors, private val target: Float) {
    suspend fun launch() {
        state.mutex.mutate(MutationPriority.Default) {
            AnimationSpecs.animateValue(
                initialValue = state.position.floatValue(),
                targetValue = target,
                initialVelocity = 0f,
                animationSpec = AnimationSpecs.defaultSpec(),
                block = ThemeColorUpdater(state, 19)
            )
        }
    }
}
