package com.zoho.accounts.lannovo.v2.utils.qr

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * The scanner's message dialogs: a title, a message and one button. onDismiss runs however the
 * dialog goes away (the button, or back and outside taps when cancelable).
 */
class PopupDialog {

    fun showAlert(
        activity: Activity,
        title: String,
        message: String,
        buttonText: String,
        cancelable: Boolean,
        onDismiss: () -> Unit
    ) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(buttonText, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }

    /**
     * As showAlert, with the icon (tinted iconColor) beside the title when showIcon is set.
     */
    fun showAlertWithIcon(
        activity: Activity,
        title: String,
        showIcon: Boolean,
        message: String,
        buttonText: String,
        cancelable: Boolean,
        @DrawableRes icon: Int,
        onDismiss: () -> Unit,
        @ColorRes iconColor: Int
    ) {
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(buttonText, null)
            .setOnDismissListener { onDismiss() }
        if (showIcon) {
            ContextCompat.getDrawable(activity, icon)?.mutate()?.let { drawable ->
                DrawableCompat.setTint(drawable, ContextCompat.getColor(activity, iconColor))
                builder.setIcon(drawable)
            }
        }
        builder.show()
    }
}
