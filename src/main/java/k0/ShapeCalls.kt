@file:JvmName("ShapeCalls")

package k0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/*
 * RoundedCornerShape(size) for the Java callers of k0.e_2: the library's JVM name for it
 * (RoundedCornerShape-0680j_4) can't be written in Java. The size comes in dp.
 */

fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
