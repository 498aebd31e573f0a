package payload

/**
 * A barcode the scanner read, from the camera or from a picked image.
 */
class TextPayload(@JvmField val result: PayloadSource)
