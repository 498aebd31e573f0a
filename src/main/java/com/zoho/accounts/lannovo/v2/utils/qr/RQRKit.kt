package com.zoho.accounts.lannovo.v2.utils.qr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import detection.ScannedText
import payload.PayloadSource
import payload.TextPayload

/**
 * Reads QR codes from an image, such as one picked from the gallery (ZXing, on the calling
 * thread).
 */
class RQRKit {

    /**
     * Every QR code the last decode found, in the order ZXing reported them.
     */
    val payloadList: MutableList<TextPayload> = mutableListOf()

    /**
     * Reads the image at uri and every QR code in it. Returns the first code's text, or null when
     * the image has none or cannot be read.
     */
    fun decodeBitmapUrl(context: Context, uri: Uri): ScannedText? {
        payloadList.clear()
        val bitmap = try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } ?: return null
        val results = decode(bitmap)
        for (result in results) {
            payloadList.add(TextPayload(PayloadSource(result, Barcode.TYPE_TEXT)))
        }
        return results.firstOrNull()?.let { ScannedText(it) }
    }

    private fun decode(bitmap: Bitmap): List<String> {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
        val hints = mapOf(DecodeHintType.TRY_HARDER to true)
        return try {
            QRCodeMultiReader().decodeMultiple(binaryBitmap, hints).mapNotNull { it.text }
        } catch (e: NotFoundException) {
            emptyList()
        }
    }
}
