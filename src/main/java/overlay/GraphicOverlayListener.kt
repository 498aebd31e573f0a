package overlay

import com.zoho.accounts.lannovo.v2.utils.qr.graphicview.GraphicOverlay

/**
 * Told once the barcodes of a camera frame are drawn on the scanner's overlay.
 */
interface GraphicOverlayListener {

    fun onBarcodesDrawn(barcodes: MutableList<Any?>, overlay: GraphicOverlay)
}
