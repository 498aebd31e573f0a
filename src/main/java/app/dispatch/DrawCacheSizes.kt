@file:JvmName("DrawCacheSizes")

package app.dispatch

import androidx.compose.ui.draw.CacheDrawScope

/*
 * The size of a drawWithCache block's scope for Java callers (TaggedLambda kind 11): Size is an
 * inline class, so CacheDrawScope's size getter has a mangled JVM name Java can't call.
 */

/** The width of the area being drawn, in pixels. */
fun width(scope: CacheDrawScope): Float = scope.size.width

/** The height of the area being drawn, in pixels. */
fun height(scope: CacheDrawScope): Float = scope.size.height
