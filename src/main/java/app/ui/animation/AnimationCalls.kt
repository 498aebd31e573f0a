@file:JvmName("AnimationCalls")

package app.ui.animation

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier

/*
 * animation's Modifier.animateContentSize() with its default spring, for the Java composables:
 * the default-argument form they were decompiled to can't be called from Java.
 */

fun animateContentSize(modifier: Modifier): Modifier = modifier.animateContentSize()
