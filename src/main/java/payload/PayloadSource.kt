package payload

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * One decoded barcode: its text, which is also its raw value, its value type as ML Kit numbers
 * them (Barcode.TYPE_WIFI, 9, is a Wi-Fi network) and, for a Wi-Fi code, the network's details.
 */
class PayloadSource @JvmOverloads constructor(
    val text: String?,
    val type: Int,
    val details: Barcode.WiFi? = null
) {
    val rawValue: String?
        get() = text
}
