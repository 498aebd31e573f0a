package app.settings

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.ui.platform.ViewLayer

/**
 * ShapeOutlineProvider
 *
 * A ViewOutlineProvider whose outline depends on [shapeType]:
 * - 2, 3, 9: full-size rectangle with a transparent outline.
 * - 7: copies the outline cached by the view, if any.
 * - 8: outline of a compose ViewLayer.
 * - any other value: rounded rectangle with a corner radius of 70.
 */
class ShapeOutlineProvider(val shapeType : Int) : ViewOutlineProvider() {
    /**
     * Outline depends only on shapeType; each branch assumes the non-null view or outline it
     * dereferences.
     */
    override fun getOutline(view: View?, outline : Outline?) {

        when(shapeType){

            2, 3, 9 -> {
                outline!!.setRect(0, 0, view!!.width, view.height)
                // Zero alpha keeps the rectangle for clipping while casting no shadow.
                outline.setAlpha(0f)
            }

            7 -> {
                // For any other view type the outline is left as received.
                if (view is W0.m_2) {
                    val cachedOutline = view.x
                    if (cachedOutline != null) {
                        outline!!.set(cachedOutline)
                    }
                }
            }

            8 -> {
                com.google.crypto.tink.shaded.protobuf.W_2.z(view as ViewLayer)
                // This branch never returns normally; it always ends by throwing.
                throw NullPointerException()
            }

            else -> {
                if (outline != null) {
                    // A null outline is skipped here, but a null view still throws.
                    outline.setRoundRect(0, 0, view!!.width, view.height, 70f)
                }
            }

        }

    }

}
