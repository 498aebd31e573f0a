package scanner

/**
 * Told of the barcodes (TextPayload items) found in one camera frame or one picked image; the list
 * is empty when there were none.
 */
interface BarcodeScanListener {

    fun onBarcodesDetected(list: MutableList<Any?>, fromImport: Boolean)
}
