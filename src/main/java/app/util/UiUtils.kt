package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/**
 * Small helpers the screens share for clipboard work.
 */
object UiUtils {

    /**
     * Puts text on the clipboard as plain text and shows message as a short toast.
     */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?, message: String) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text))
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
