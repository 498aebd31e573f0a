/*
 * Adapts a SnackListener into a click handler: each click calls onSuccess, whatever view was
 * clicked.
 */
package com.zoho.accounts.zohoutil.snackbar

import android.view.View
import com.zoho.accounts.zohossoutil.listner.SnackListener

internal class SnackBarDesignDisplayTitleWithDescriptionSnackBarClosure(private val listener: SnackListener) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.onSuccess()
    }
}
