package app.wrapped

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.draw

/**
 * Draws a content draw scope's content into another canvas: Compose's draw(density, direction,
 * canvas, size) swaps the scope's draw context to that canvas (no graphics layer) for the block and
 * restores it after. In Kotlin because draw's JVM name is mangled.
 */
object PictureDrawing {
    @JvmStatic
    fun recordContent(scope: ContentDrawScope, canvas: android.graphics.Canvas) {
        scope.draw(scope, scope.layoutDirection, Canvas(canvas), scope.size) {
            scope.drawContent()
        }
    }
}
