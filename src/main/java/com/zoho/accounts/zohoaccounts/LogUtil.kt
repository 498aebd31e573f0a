package com.zoho.accounts.zohoaccounts

object LogUtil {

    @JvmStatic
    fun logException(e: Exception?) {
    }

    @JvmStatic
    fun logThrowable(ex: Throwable) {
    }
}
