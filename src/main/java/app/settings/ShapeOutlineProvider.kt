package app.settings

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * ShapeOutlineProvider
 *
 * A ViewOutlineProvider whose outline depends on [shapeType]:
 * - 2, 3, 9: full-size rectangle with a transparent outline.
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

            else -> {
                if (outline != null) {
                    // A null outline is skipped here, but a null view still throws.
                    outline.setRoundRect(0, 0, view!!.width, view.height, 70f)
                }
            }

        }

    }

}
