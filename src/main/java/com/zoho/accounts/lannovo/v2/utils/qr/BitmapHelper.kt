/*
 * Scales a bitmap so one side exactly matches maxWidth or maxHeight, keeping the aspect ratio,
 * which also enlarges small images; when either limit is zero or negative, the input bitmap is
 * returned unchanged.
 */
package com.zoho.accounts.lannovo.v2.utils.qr

import android.graphics.Bitmap

/**
 * Helper class to handle bitmap with proper sizes.
 */
object BitmapHelper {
	fun resize(bitmap: Bitmap, maxWidth: Int = 1200, maxHeight: Int = 1600): Bitmap {
		var resizedBitmap = bitmap;
		var width = maxWidth
		var height = maxHeight
		if (maxHeight > 0 && maxWidth > 0) {
			val fMaxWidth = maxWidth.toFloat()
			val fMaxHeight = maxHeight.toFloat()
			val ratioBitmap: Float = (bitmap.width.toFloat()) / (bitmap.height.toFloat())
			val ratioMax: Float = (fMaxWidth) / (fMaxHeight)
			// Example with the defaults and a 4000x3000 bitmap: 0.75 < 1.333, so the height
			// becomes 1200 / 1.333 = 900, giving 1200x900.
			if (ratioMax > ratioBitmap) {
				width = (fMaxHeight * ratioBitmap).toInt()
			} else {
				height = (fMaxWidth / ratioBitmap).toInt()
			}
			resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
		}
		return resizedBitmap
	}
}
