@file:JvmName("ShapeCalls")

package app.ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/*
 * foundation's RoundedCornerShape in dp for the Java Shapes: its JVM names for dp sizes
 * (RoundedCornerShape-0680j_4, RoundedCornerShape-a9UjIt4) can't be written in Java.
 */

fun rounded(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
    RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
