@file:JvmName("FontCalls")

package L6

import androidx.compose.ui.text.font.Font

/*
 * Font(resId) for the Java callers of L6.V_2: the library's JVM name for it (Font-YpTlLL0) can't
 * be written in Java.
 */

fun font(resId: Int): Font = Font(resId)
