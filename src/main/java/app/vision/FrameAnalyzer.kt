package app.vision

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import app.scanner.ui.BarcodeScannerFragment
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.zoho.accounts.lannovo.v2.utils.qr.graphicview.GraphicOverlay
import overlay.GraphicOverlayListener
import payload.PayloadSource
import payload.TextPayload
import scanner.BarcodeScanListener

/**
 * The scanner's ML Kit path (used when Play services has ML Kit, "isMlKitAvailable"): each frame
 * is searched for QR codes and the codes found go to the host activity (a BarcodeScanListener,
 * and a GraphicOverlayListener with the overlay they are drawn on). Frames that arrive while the
 * fragment is paused are dropped.
 */
class FrameAnalyzer(private val fragment: BarcodeScannerFragment) {

    private val scanner: BarcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    )

    @ExperimentalGetImage
    fun process(image: ImageProxy, overlay: GraphicOverlay) {
        val mediaImage = image.image
        if (!fragment.scanning || mediaImage == null) {
            image.close()
            return
        }
        scanner.process(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees))
            .addOnSuccessListener { barcodes ->
                deliver(barcodes.map { TextPayload(PayloadSource(it.rawValue, it.valueType, it.wifi)) }, overlay)
            }
            // The frame is closed only once ML Kit is done with it, so the camera sends the next.
            .addOnCompleteListener { image.close() }
    }

    private fun deliver(payloads: List<TextPayload>, overlay: GraphicOverlay) {
        if (!fragment.scanning || payloads.isEmpty()) return
        val barcodes: MutableList<Any?> = payloads.toMutableList()
        val activity = fragment.activity
        (activity as? BarcodeScanListener)?.onBarcodesDetected(barcodes, false)
        (activity as? GraphicOverlayListener)?.onBarcodesDrawn(barcodes, overlay)
    }

    fun stop() {
        scanner.close()
    }
}
