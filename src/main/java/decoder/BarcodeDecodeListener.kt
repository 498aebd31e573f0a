package decoder

import detection.ScannedText

/**
 * Told of the text the scanner decodes: as soon as it is seen (onTextDetected) and once it is
 * taken as the scan's result (onTextScanned); fromImport is set for text read from a picked image.
 */
interface BarcodeDecodeListener {

    fun onTextDetected(scannedText: ScannedText)

    fun onTextScanned(scannedText: ScannedText, fromImport: Boolean)
}
