package ui

import androidx.compose.ui.Modifier

/**
 * A modifier element that only marks the element it is chained onto (the wrapped screen's back
 * row), so the row can be found in a modifier chain with `any { it is MarkerModifier }`. It
 * neither measures, draws nor handles input. Every instance is equal, so a new instance on each
 * recomposition is no change to the chain.
 */
class MarkerModifier : Modifier.Element {

    override fun equals(other: kotlin.Any?): Boolean = other is MarkerModifier

    override fun hashCode(): Int = MarkerModifier::class.hashCode()
}
