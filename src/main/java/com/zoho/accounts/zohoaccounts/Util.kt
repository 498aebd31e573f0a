package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper

import java.util.HashMap

/**
 * Small helpers of the SDK.
 */
object Util {

    /**
     * The error code the server's error string names, or general_error for one it does not.
     */
    @JvmStatic
    fun errorFromString(error: String?): IAMErrorCodes {
        if (error.isNullOrEmpty()) {
            return IAMErrorCodes.general_error
        }
        return try {
            IAMErrorCodes.valueOf(error)
        } catch (e: IllegalArgumentException) {
            val errorCode = IAMErrorCodes.general_error
            errorCode.trace = Throwable(error)
            errorCode
        }
    }

    @JvmStatic
    fun toErrorCode(error: String?): IAMErrorCodes {
        return errorFromString(error)
    }

    /**
     * A general_error carrying message as its trace.
     */
    @JvmStatic
    fun errorWithMessage(message: String): IAMErrorCodes {
        val errorCode = IAMErrorCodes.general_error
        errorCode.trace = Throwable(message)
        return errorCode
    }

    /**
     * The parameters of a query string such as "a=1&b=2"; an empty map for null.
     */
    @JvmStatic
    fun toParamsMap(params: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (params.isNullOrEmpty()) {
            return map
        }
        for (pair in params.split("&")) {
            val index = pair.indexOf('=')
            if (index > 0) {
                map[Uri.decode(pair.substring(0, index))] = Uri.decode(pair.substring(index + 1))
            }
        }
        return map
    }

    @JvmStatic
    fun getParamMap(params: String?): HashMap<String, String> {
        return toParamsMap(params)
    }

    @JvmStatic
    fun getFromStoredPref(context: Context, key: String): String? {
        return PreferenceHelper.getPreference(context, key)
    }

    /**
     * The SDK runs its server calls in coroutines.
     */
    @JvmStatic
    fun useCoroutines(): Boolean = true

    @JvmStatic
    fun isOnMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun isSuccessful(iamToken: IAMToken?): Boolean = iamToken != null && iamToken.status == IAMErrorCodes.OK

    @JvmStatic
    fun isTokenValid(iamToken: IAMToken?): Boolean = isSuccessful(iamToken) && iamToken!!.token != null

    @JvmStatic
    fun reportError(throwable: Throwable) {
        LogUtil.logThrowable(throwable)
    }

    /**
     * The app token sent with the auth request when the app set one.
     */
    @JvmStatic
    fun getAppToken(): String? = IAMConfig.instance.tokenConfig

    /**
     * No user has signed in through the SDK yet.
     */
    @JvmStatic
    fun isNewApp(context: Context): Boolean {
        return DBHelper.getInstance(context) != null && DBHelper.getAllUsers().isEmpty()
    }

    @JvmStatic
    fun isWeChatInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
