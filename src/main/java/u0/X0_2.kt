@file:JvmName("X0_2")

package u0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Renamed name of material3's Scaffold file: [a] the field is the spacing kept between the floating
 * action button and the content's edge (16 dp), [a] the function hands on to Scaffold, colors being
 * their packed values and the position FabPosition's number (0 start, 1 center, 2 end, 3 end
 * overlay). Each slot its Java caller leaves out (its default flag set) takes Scaffold's default. In
 * Kotlin because Scaffold's JVM name is mangled; top-level, so the Compose changed/default flags line
 * up with Scaffold's own parameters as the callers computed them.
 */
@JvmField
val a: Float = 16f

@Composable
fun a(
    modifier: Modifier? = Modifier,
    topBar: (@Composable () -> Unit)? = {},
    bottomBar: (@Composable () -> Unit)? = {},
    snackbarHost: (@Composable () -> Unit)? = {},
    floatingActionButton: (@Composable () -> Unit)? = {},
    floatingActionButtonPosition: Int = 2,
    containerColor: Long = MaterialTheme.colorScheme.background.value.toLong(),
    contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
    contentWindowInsets: WindowInsets? = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) = Scaffold(
    modifier = modifier ?: Modifier,
    topBar = topBar ?: {},
    bottomBar = bottomBar ?: {},
    snackbarHost = snackbarHost ?: {},
    floatingActionButton = floatingActionButton ?: {},
    floatingActionButtonPosition = when (floatingActionButtonPosition) {
        0 -> FabPosition.Start
        1 -> FabPosition.Center
        3 -> FabPosition.EndOverlay
        else -> FabPosition.End
    },
    containerColor = Color(containerColor.toULong()),
    contentColor = Color(contentColor.toULong()),
    contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
    content = content,
)
