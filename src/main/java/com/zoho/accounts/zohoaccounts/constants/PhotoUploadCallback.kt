package com.zoho.accounts.zohoaccounts.constants

/**
 * Told when a profile picture upload has ended, whether it succeeded or failed.
 */
abstract class PhotoUploadCallback {
    abstract fun onUploadFinished()
}
