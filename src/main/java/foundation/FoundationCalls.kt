@file:JvmName("FoundationCalls")

package foundation

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/*
 * Modifier.background(color, shape) for the Java callers of foundation.Foundation: the library's
 * JVM name for it (background-bw27NRU) can't be written in Java.
 */

@JvmName("background")
fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
