/*
 * Callback for load outcomes: success, error, initial load, or no content.
 */
package com.zoho.desksdkui

interface ZDBaseCallback {
    fun onSuccess()
    fun onError(exception: Exception)
    fun onLoadInitial()
    fun onNoContent()
}
