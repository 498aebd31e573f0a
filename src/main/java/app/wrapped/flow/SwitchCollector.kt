/*
 * Each emitted value goes through a when on kind to one of several unrelated handlers, and source
 * and target are cast to whatever that handler needs. Kind 0 forwards values to a downstream
 * collector until a predicate rejects one. Kinds 1 and 2 keep a list of open interactions and
 * publish state derived from it. Kind 3 moves an offset animation. The remaining kinds hand the
 * value to methods of the passed objects. The collector keeps no state of its own; all of it lives
 * in the objects given to the constructor, and a wrong kind for those objects fails with a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wrapped.flow

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

// Shared collector; `kind` selects which collected flow this instance handles.
class SwitchCollector(
    private val kind: Int,
    private val source: kotlin.Any,
    private val target: kotlin.Any,
) : FlowCollector<kotlin.Any?> {

    override suspend fun emit(value: kotlin.Any?) {
        when (kind) {
            // Kind 0: values pass to the target collector while the predicate accepts them; the
            // first rejected value throws an abort owned by this collector, which ends collection
            // without reaching the target.
            0 -> if (!(source as suspend (kotlin.Any?) -> Boolean)(value)) throw AbortFlowException(this) else (target as FlowCollector<kotlin.Any?>).emit(value)
            // Kind 1: a Focus is added, and an Unfocus removes its own Focus by reference, so the
            // target is true while any focus is still open; other interactions leave the list as
            // it is but still republish the state.
            1 -> {
                val interaction = value as Interaction
                source as ArrayList<Interaction>
                when (interaction) {
                    is FocusInteraction.Focus -> source.add(interaction)
                    is FocusInteraction.Unfocus -> source.remove(interaction.focus)
                }
                target as MutableState<Boolean>
                target.value = source.isNotEmpty()
            }
            // Kind 2: Enter, Focus and Press stay in the list until their matching Exit, Unfocus,
            // Release or Cancel removes that same object.
            2 -> {
                val interaction = value as Interaction
                source as MutableObjectList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press -> source.add(interaction)
                    is HoverInteraction.Exit -> source.remove(interaction.enter)
                    is FocusInteraction.Unfocus -> source.remove(interaction.focus)
                    is PressInteraction.Release -> source.remove(interaction.press)
                    is PressInteraction.Cancel -> source.remove(interaction.press)
                }
                // Bit mask of the active interactions: 1 focus, 2 hover, 4 press.
                var flags = 0
                // Example: with a hover and a press open, flags is 2 or 4 = 6; after the Release
                // removes the press, the next emit gives 2.
                source.forEach { item ->
                    if (item is HoverInteraction.Enter) {
                        flags = flags or 2
                    } else if (item is FocusInteraction.Focus) {
                        flags = flags or 1
                    } else if (item is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                (target as l0.X_2).b.i(flags)
            }
            // Kind 3: only when both offsets are specified and y differs does the animation start
            // in a new coroutine on the target scope, so emit returns before it ends; any other
            // change, such as an x-only change or an unspecified offset, snaps at once inside
            // emit.
            3 -> {
                val targetValue = value as Offset
                source as Animatable<Offset, AnimationVector2D>
                if (
                    source.value.isSpecified
                    && targetValue.isSpecified
                    && source.value.y != targetValue.y
                ) {
                    (target as CoroutineScope).launch { source.animateTo(targetValue) }
                } else {
                    source.snapTo(targetValue)
                }
            }
            // Kind 4: passes the target and then the value to c on the source.
            4 -> {
                val item = value as s4.c_2
                val request = target as w4.n_2
                (source as s4.e_2).c(request, item)
            }
            // Kind 5: a Press goes to an object taken from source.L, and the result is kept in
            // source.M so that a later Release or Cancel can call d() on it; other interactions go
            // to source.d with the target scope.
            5 -> {
                source as t0.a_2
                val interaction = value as Interaction

                when (interaction) {
                    is PressInteraction.Press -> {
                        var container = source.L
                        // Filled from source.H only on the first press and stored back in
                        // source.L, so later presses reuse it.
                        if (container == null) {
                            container = L6.v6_2.d(source.H)
                            source.L = container
                        }
                        val hostView = container.a(source)
                        hostView.b(interaction, source.g, source.X, source.Y, (source.x.value as T0.s_2).a, (source.y.value as t0.f_2).d, source.Z)
                        source.M.value = hostView
                    }
                    is PressInteraction.Release -> (source.M.value as t0.j?)?.d()
                    is PressInteraction.Cancel -> {
                        (source.M.value as t0.j?)?.d()
                    }
                    else -> source.d.d(interaction, target as CoroutineScope)
                }
            }
            else -> {
                // Any other kind: press interactions go to I0 when q0 is true and to r0 otherwise;
                // every other interaction goes to an object cached in n0.
                source as t0.b_2
                val interaction = value as Interaction
                if (interaction is PressInteraction) {
                    if (source.q0) source.I0(interaction) else source.r0.a(interaction)
                } else {
                    var stateLayer = source.n0
                    // The first non-press builds the object from m0 and j0 and calls
                    // m1.f_2.l(source) before caching it; later calls reuse it.
                    if (stateLayer == null) {
                        stateLayer = W0.a_2(source.m0, source.j0)
                        m1.f_2.l(source)
                        source.n0 = stateLayer
                    }
                    stateLayer.d(interaction, target as CoroutineScope)
                }
            }
        }
    }
}
