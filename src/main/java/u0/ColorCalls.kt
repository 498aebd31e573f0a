@file:JvmName("ColorCalls")

package u0

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/*
 * For the Java callers of u0.u_2 (material3's contentColorFor) and of material3's
 * CardDefaults.cardColors, whose JVM names are mangled (Color is an inline class). Colours are
 * their packed value, as the Java callers hold them.
 */

@Composable
fun contentColorFor(color: Long): Long =
    androidx.compose.material3.contentColorFor(Color(color.toULong())).value.toLong()

@Composable
fun cardColors(
    containerColor: Long,
    contentColor: Long,
    disabledContainerColor: Long,
    disabledContentColor: Long
): CardColors = CardDefaults.cardColors(
    Color(containerColor.toULong()),
    Color(contentColor.toULong()),
    Color(disabledContainerColor.toULong()),
    Color(disabledContentColor.toULong())
)
