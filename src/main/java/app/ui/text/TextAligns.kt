@file:JvmName("TextAligns")

package app.ui.text

import androidx.compose.ui.text.style.TextAlign

/*
 * ui-text's TextAlign.Center for the Java composables, which built it from its value (3): the
 * value class's constructor and boxing can't be written in Java, so it comes boxed from here.
 */

@JvmName("center")
fun center(): TextAlign? = TextAlign.Center
