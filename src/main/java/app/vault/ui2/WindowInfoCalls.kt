@file:JvmName("WindowInfoCalls")

package app.vault.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo

/*
 * The window's container height in pixels (LocalWindowInfo.current.containerSize.height) for the
 * Java composables: the library's JVM name for containerSize (getContainerSize-YbymL2g) can't be
 * written in Java.
 */

@OptIn(InternalComposeApi::class)
fun containerHeight(composer: Composer): Int =
    (composer.consume(LocalWindowInfo) as WindowInfo).containerSize.height
