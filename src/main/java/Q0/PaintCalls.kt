@file:JvmName("PaintCalls")

package Q0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/*
 * For the Java callers of Q0.g_2.g: Modifier.paint, whose defaults method is synthetic. A set bit of
 * the callers' defaults mask (3 contentScale, 4 alpha, 5 colorFilter) takes paint's default for that
 * parameter; sizeToIntrinsics and alignment, which the callers don't pass, keep theirs.
 */

fun paint(
    modifier: Modifier,
    painter: Painter,
    contentScale: ContentScale?,
    alpha: Float,
    colorFilter: ColorFilter?,
    mask: Int
): Modifier = modifier.paint(
    painter,
    contentScale = if (mask and 8 != 0) ContentScale.Inside else contentScale!!,
    alpha = if (mask and 16 != 0) DefaultAlpha else alpha,
    colorFilter = if (mask and 32 != 0) null else colorFilter
)
