/*
 * Keeps SDK-wide state in one lazily created instance and forwards token requests to the
 * ZDAuthenticationInterface given to init. init must run before getAuthToken. Until then the
 * returning form gives an empty string and the callback form does nothing, and both only print a
 * notice. The error callback, base URL and log flag are stored here for other code to read.
 * Reading an unset error callback or an empty base URL prints a notice but still returns the
 * stored value.
 */
package com.zoho.desk.core

import android.content.Context
import android.os.Build

class ZDeskSdk private constructor() : ZDAuthenticationInterface {

    private var mCallback: ZDAuthenticationInterface? = null
    private var mErrorCallback: ZDErrorOnLoginInterface? = null
    private var mContext: Context? = null
    var zdEnableLogs = false
    /**
     * Each assignment puts the new value and a space in front of the current agent, so values
     * build up: setting "A" and then "B" gives "B A " followed by the device default.
     */
    var userAgent: String = "/ZohoDeskMobileSDK/; " + Build.BRAND + "; "+Build.MODEL + "; "+Build.DISPLAY + "; "+Build.MANUFACTURER+"; "
        set(value) {
            field = value+" "+ field
        }
    var baseUrl: String = ""
        get() {
            if (field.isEmpty()) {
                println(BASE_URL_MSG)
            }
            return field
        }
    val context :Context?
        get() {
            return mContext
        }
    val errorCallback: ZDErrorOnLoginInterface?
        get() {
            if (mErrorCallback == null) {
                println(ERROR_MSG)
            }
            return mErrorCallback
        }

    fun setErrorCallBack(errorCallback: ZDErrorOnLoginInterface) {
        mErrorCallback = errorCallback
    }

    companion object {
        var INSTANCE: ZDeskSdk? = null
        fun getInstance(): ZDeskSdk {
            // The first call creates the instance and later calls reuse it, but INSTANCE is public
            // and mutable, so other code can replace it.
            if (INSTANCE == null) {
                INSTANCE = ZDeskSdk()
            }

            return INSTANCE as ZDeskSdk
        }
        /**
         * The same single instance as getInstance(), in the property form the SDK's Kotlin callers use.
         */
        val instance: ZDeskSdk
            @JvmName("instance") get() = getInstance()
        const val INIT_MSG = "DeskSdk Need to be initialised"
        const val BASE_URL_MSG = "baseUrl Need to be initialised For example: https://desk.zoho.com"
        const val ERROR_MSG = "ZDErrorOnLoginInterface Need to be initialised"
    }

    /**
     * A later call replaces both the stored callback and the context.
     */
    fun init(callback: ZDAuthenticationInterface, context: Context){
        mCallback = callback
        mContext = context
    }

            /**
    *  fun getAuthToken(): String
    *
    *
    *  @returns String OAuth-Token
    */

    override fun getAuthToken(): String {
        if (mCallback  == null) {
            println(INIT_MSG)
        }
        // Without init this returns an empty string instead of throwing.
        return mCallback?.getAuthToken()?: ""
    }

    /**
    *  fun getAuthToken(callback: ZDSdkInterface)
    *
    *
    *  @param callback
    */
    override fun getAuthToken(callback: ZDSdkInterface) {
        if (mCallback  == null) {
            println(INIT_MSG)
        }
        // Without init the callback is never called, so a caller waiting on setOAuthToken or
        // onOAuthTokenFetchFailed hears neither.
        mCallback?.getAuthToken(callback)
    }
}
