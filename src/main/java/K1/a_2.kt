package K1

import androidx.compose.ui.unit.Constraints

/**
 * Renamed name of ui-unit's Constraints as the Java callers use it: [g] hands on to maxHeight (the
 * JVM names of the value class are mangled, so the call is made here in Kotlin).
 */
object a_2 {
    /** maxHeight of [constraints], a boxed Constraints. */
    @JvmStatic
    fun g(constraints: Any): Int = (constraints as Constraints).maxHeight
}
