package logging

import android.util.Log
import helpers.CacheHelper

/**
 * The analytics SDK's logger. Lines reach logcat only while the SDK's debug logging is on
 * (CacheHelper.isLoggingEnabled), so a release run prints nothing.
 */
object AppticsLogger {

    private const val TAG = "Zennonix"

    @JvmStatic
    fun debug(message: String) {
        if (CacheHelper.isLoggingEnabled()) {
            Log.d(TAG, message)
        }
    }

    @JvmStatic
    fun log(message: String) {
        if (CacheHelper.isLoggingEnabled()) {
            Log.i(TAG, message)
        }
    }

    @JvmStatic
    fun error(message: String) {
        if (CacheHelper.isLoggingEnabled()) {
            Log.e(TAG, message)
        }
    }

    @JvmStatic
    fun warn(message: String?, throwable: Throwable?) {
        if (CacheHelper.isLoggingEnabled()) {
            Log.w(TAG, message, throwable)
        }
    }
}
