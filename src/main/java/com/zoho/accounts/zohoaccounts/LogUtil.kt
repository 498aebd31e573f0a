package com.zoho.accounts.zohoaccounts

import android.util.Log

object LogUtil {

    /**
     * A step of the sign-in and sync flows (e.g. "CREATE PASSPHRASE => LAUNCH SYNC FAIL"), logged
     * at debug level.
     */
    @JvmStatic
    fun log(message: String) {
        Log.d("LogUtil", message)
    }

    @JvmStatic
    fun logException(e: Exception?) {
    }

    @JvmStatic
    fun logThrowable(ex: Throwable) {
    }
}
