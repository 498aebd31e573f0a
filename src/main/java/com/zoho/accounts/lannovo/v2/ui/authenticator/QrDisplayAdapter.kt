/*
 * Shows each string of qrList as a QR code image in a RecyclerView row. Binding starts a coroutine
 * in the given owner's lifecycleScope that runs generateQr for that row's string. generateQr
 * encodes the string with ZXing into a bit matrix, paints set modules black and the rest white
 * into a bitmap, and sets it on the holder's ImageView.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

import com.zoho.accounts.lannovo.R

import kotlinx.coroutines.launch

class QrDisplayAdapter(qrDataList: List<String>, private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<QrDisplayAdapter.QrViewHolder>() {

    var qrList: List<String> = qrDataList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QrViewHolder {
        return QrViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.qr_image_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: QrViewHolder, position: Int) {
        // Because it runs in the owner's lifecycle scope, the coroutine is cancelled when that
        // lifecycle is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            generateQr(holder.qr,qrList[position])
        }
    }

    override fun getItemCount(): Int {
        return qrList.size
    }

    private fun generateQr(image: ImageView, data: String) {
        val writer = QRCodeWriter()
        try {
            // 824 by 824 is the requested size; the loops below use the matrix's own width and
            // height.
            val bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, 824, 824)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 stores two bytes per pixel with no alpha, so an 824 by 824 image takes
            // 1,357,952 bytes.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
                image.setImageBitmap(bmp)
            }
        } catch (e: WriterException) {
            // On an encoding failure the trace is printed and the ImageView keeps whatever it
            // already showed.
            e.printStackTrace()
        }
    }

    class QrViewHolder(view: View): RecyclerView.ViewHolder(view){
        val qr = view.findViewById<ImageView>(R.id.qrImage)
    }
}
