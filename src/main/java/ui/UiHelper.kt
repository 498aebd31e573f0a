package ui

import android.app.Activity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Small ways screens tell the user something.
 */
object UiHelper {

    /**
     * A short toast with message.
     */
    @JvmStatic
    fun showError(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A dialog with the message and an OK button.
     */
    @JvmStatic
    fun showInfo(activity: Activity, @StringRes message: Int) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Has the screen reader (when one is on) speak message.
     */
    @JvmStatic
    fun sendAccessibilityAnnouncement(activity: Activity, message: String) {
        activity.window.decorView.announceForAccessibility(message)
    }
}
