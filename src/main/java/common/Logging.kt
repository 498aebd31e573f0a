package common

import android.util.Log

/**
 * Logs the message as an error under the receiver's class name; the message is built only here.
 */
inline fun Any.logError(message: () -> String) {
    Log.e(this::class.java.simpleName, message())
}
