/*
 * Helpers for a text field's selection handles and for reading HTTP responses. CursorHandle draws
 * one start or end handle from a TextFieldSelectionManager, works out whether the handles are
 * crossed and the height of the handle's line, and wires drags back to the manager.
 * isCursorInBounds tells whether a handle's position lies within the field's visible bounds.
 * readSource decodes a Ktor response body to text, and getSourceMetadata returns the request
 * behind a response.
 */
package app.paywall

import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.DpSize
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.utils.io.charsets.decode
import kotlinx.io.Source

import java.nio.charset.Charset
import kotlin.math.min

object TextHandles {
    @Composable
    fun CursorHandle(isStart: Boolean, direction: ResolvedTextDirection, manager: TextFieldSelectionManager) {
        // Remembered per isStart and manager, so the same drag observer and offset provider
        // survive recomposition and pointerInput is not restarted needlessly.
        val observer = remember(isStart, manager) {
            manager.handleDragObserver(isStart)
        }
        val offsetProvider = remember(isStart, manager) {
            OffsetProvider { manager.getHandlePosition(isStart) }
        }
        val handlesCrossed = manager.value.selection.reversed
        val offset = if (isStart) manager.value.selection.start else manager.value.selection.end

        // Height of the line holding the handle, 0 when there is no layout or the offset lies outside it
        val layoutResult = manager.state?.layoutResult?.value
        val lineHeight = if (layoutResult != null && offset >= 0 && layoutResult.layoutInput.text.text.isNotEmpty()) {
            val multiParagraph = layoutResult.multiParagraph
            val line = min(
                multiParagraph.getLineForOffset(offset),
                min(multiParagraph.maxLines - 1, multiParagraph.lineCount - 1)
            )
            if (offset <= multiParagraph.getLineEnd(line, false)) {
                multiParagraph.getLineHeight(line)
            } else {
                0f
            }
        } else {
            0f
        }

        // Keyed on observer, so gesture detection restarts only when a new observer is remembered.
        val modifier = Modifier.pointerInput(
            observer,
            PointerInputEventHandler { detectDownAndDragGesturesWithObserver(observer) }
        )
        SelectionHandle(offsetProvider, isStart, direction, handlesCrossed, DpSize.Zero, lineHeight, modifier)
    }

    suspend fun readSource(body: HttpResponse, defaultCharset: Charset): String {
        val contentType = body.contentType()
        val declaredCharset = contentType?.charset()
        // The charset from Content-Type wins, and defaultCharset applies only when none is
        // declared.
        val decoder = (declaredCharset ?: defaultCharset).newDecoder()
        val source = body.call.body<Source>()
        return decoder.decode(source)
    }

    fun getSourceMetadata(body: HttpResponse): HttpRequest {
        return body.call.request
    }

    fun isCursorInBounds(manager: TextFieldSelectionManager, isStartHandle: Boolean): Boolean {
        // Having no layout coordinates yet counts as out of bounds.
        val layoutCoordinates = manager.state?.layoutCoordinates ?: return false
        val layoutBounds = layoutCoordinates.visibleBounds()
        val selectionHandleCoordinates = manager.getHandlePosition(isStartHandle)
        // All four comparisons are inclusive, so a handle exactly on an edge counts as in bounds.
        return layoutBounds.left <= selectionHandleCoordinates.x &&
                selectionHandleCoordinates.x <= layoutBounds.right &&
                layoutBounds.top <= selectionHandleCoordinates.y &&
                selectionHandleCoordinates.y <= layoutBounds.bottom
    }
}
