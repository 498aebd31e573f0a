/*
 * Sits between a caller and BarcodeReaderActivity and only forwards data. On creation it clears
 * any fragment in fm_container, then launches the scanner with request code 1209 and the caller's
 * scan_type and gallery_picker extras. When the scanner returns, onActivityResult copies the
 * relevant extras into a new result intent and then finishes. The caller therefore sees only this
 * activity's result and never the scanner's intent.
 */
package com.zoho.accounts.lannovo.v2.utils.qr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.zoho.accounts.lannovo.R

class CommonBarcodeReaderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanQrFromCamera()
    }

    /**
     * A fragment found in fm_container is removed before the scanner starts. A failure in that
     * transaction is printed and ignored, so the scanner is still launched.
     */
    private fun scanQrFromCamera() {
        try {
            val fragmentManager: FragmentManager = supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            val fragment: Fragment? = fragmentManager.findFragmentById(R.id.fm_container)
            if (fragment != null) {
                transaction.remove(fragment)
            }
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The two Boolean arguments go to getLaunchIntent as given. If the caller's intent lacks
        // them, scan_type defaults to 0 and gallery_picker to false.
        startActivityForResult(BarcodeReaderActivity.getLaunchIntent(this@CommonBarcodeReaderActivity,
                true, false).apply {
            putExtra("scan_type", intent.getIntExtra("scan_type", 0))
            putExtra("gallery_picker", intent.getBooleanExtra("gallery_picker", false))
        }, 1209)
    }

    /**
     * requestCode and resultCode are not checked here. Only whether data is null decides between
     * RESULT_OK and RESULT_CANCELED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            if (data != null) {
                val scanType = data.getIntExtra("scan_type", 0)
                val intent = Intent().apply {
                    putExtra("groupId", data.getStringExtra("groupId"))
                    // With scan_type 1, the result carries a list of barcodes, plus enc_provider
                    // when it is present. Any other type returns a single barcode string and the
                    // scan type. If tpa_manual_add_click is present, only groupId and that flag,
                    // set to 0, are returned.
                    if (scanType == 1) {
                        putStringArrayListExtra(KEY_CAPTURED_BARCODE, data.getStringArrayListExtra(KEY_CAPTURED_BARCODE))
                        val encryptionProvider: String? = data.getStringExtra("enc_provider")
                        encryptionProvider?.let {
                            putExtra("enc_provider", it)
                        }
                    } else {
                        if (data.hasExtra("tpa_manual_add_click")) {
                            putExtra("tpa_manual_add_click", 0)
                        } else {
                            putExtra(KEY_CAPTURED_BARCODE, data.getStringExtra(KEY_CAPTURED_BARCODE))
                            putExtra("scan_type", scanType)
                        }
                    }
                }
                setResult(Activity.RESULT_OK, intent)
            } else {
                Log.d("barbar", "nothing")
                setResult(Activity.RESULT_CANCELED)
            }
        } catch (e: Exception) {
            Log.d("Common Barcode reader", e.message!!)

        }
        super.onActivityResult(requestCode, resultCode, data)
        // The activity finishes after every result, which hands the result set above back to its
        // caller.
        finish()
    }


    companion object {
        const val KEY_CAPTURED_BARCODE = "key_captured_barcode"

        /**
         * The intent carries no extras, so scan_type and gallery_picker take their defaults unless
         * the caller adds them.
         */
        fun getLaunchBarcodeReaderIntent(activity: Activity?): Intent {
            return Intent(activity, CommonBarcodeReaderActivity::class.java)
        }
    }
}
