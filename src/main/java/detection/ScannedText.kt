package detection

/**
 * Text read from a QR code; value is null when nothing could be read.
 */
class ScannedText(val value: String?)
