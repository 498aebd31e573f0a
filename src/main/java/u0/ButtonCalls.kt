@file:JvmName("ButtonCalls")

package u0

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Color

/*
 * For the Java callers of u0.i (material3's ButtonDefaults): ButtonColors.copy and the button's
 * minimum height, whose JVM names are mangled (Color and Dp are inline classes).
 */

fun withContainerColor(colors: ButtonColors, containerColor: Long): ButtonColors =
    colors.copy(containerColor = Color(containerColor.toULong()))

fun buttonMinHeight(): Float = ButtonDefaults.MinHeight.value
