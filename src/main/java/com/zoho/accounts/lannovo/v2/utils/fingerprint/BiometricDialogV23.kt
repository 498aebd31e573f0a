/*
 * Shows a bottom sheet for a fingerprint attempt, with the app icon, a title, subtitle,
 * description, status line and one cancel button. The views are looked up once when the dialog is
 * built, and the setters write into them. When the user closes the sheet, the CancellationSignal
 * from setCancellationSignal is cancelled and the BiometricCallback gets onAuthenticationFailed.
 * enableLoading and disableLoadingAndEnableTick swap the fingerprint area for a loading view, then
 * finish it with an animated check mark.
 */
package com.zoho.accounts.lannovo.v2.utils.fingerprint

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.CancellationSignal
import androidx.transition.TransitionManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.utils.views.CheckView

class BiometricDialogV23 internal constructor(activity: Activity, biometricCallback: BiometricCallback) : BottomSheetDialog(activity, R.style.FingerPrintBottomSheetDialogTheme),View.OnClickListener{

    private var btnCancel: Button? = null
    private var imgLogo: ImageView? = null
    private var imgFingerprint: ImageView? = null
    private var itemTitle: TextView? = null
    private var itemStatus: TextView? = null
    private var itemSubtitle: TextView? = null
    private var itemDescription: TextView? = null
    private val biometricCallback: BiometricCallback = biometricCallback
    /**
     * Null until setCancellationSignal is called; onClick and cancel use it with !!, so it must be
     * set before the user can close the sheet.
     */
    private var cancellationSignal:CancellationSignal?=null

    init {
        // Assigns every view field before any setter can run, since setTitle and the others
        // dereference those fields with !!.
        setDialogView()
    }

    fun setCancellationSignal(cancellationSignal: CancellationSignal){
        this.cancellationSignal = cancellationSignal
    }

    private fun setDialogView() {
        val view = layoutInflater.inflate(R.layout.fingerprint_bottom_sheet, null)
        setContentView(view)
       btnCancel = findViewById(R.id.btn_cancel)
        btnCancel!!.setOnClickListener(this)
        imgLogo = findViewById(R.id.img_logo)
        imgFingerprint = findViewById(R.id.img_fingerprint)
        itemTitle = findViewById(R.id.item_title)
        itemStatus = findViewById(R.id.item_status)
        itemSubtitle = findViewById(R.id.item_subtitle)
        itemDescription = findViewById(R.id.item_description)
        updateLogo()
    }



    /**
     * Set the title text for the dialog
     * @param title title text
     */
    fun setTitle(title: String) {
        itemTitle!!.text = title
    }

    /**
     * Set the status text for the dialog
     * @param status status( failed / success) text
     */
    internal fun updateStatus(status: String) {
        itemStatus!!.text = status
        // Hiding the icon before beginDelayedTransition makes the transition record it as gone, so
        // it fades back in with the failed background and info image set below.
        imgFingerprint!!.visibility = View.GONE
        val transitionsContainer = imgFingerprint!!.parent as ViewGroup
        TransitionManager.beginDelayedTransition(transitionsContainer)
        imgFingerprint!!.setBackgroundResource(R.drawable.bg_fingerprint_failed)
        imgFingerprint!!.setImageResource(R.drawable.tpa_info_icon)
        imgFingerprint!!.visibility = View.VISIBLE
    }

    /**
     * Sets the Subtitle text for the dialog
     * @param subtitle  text
     */
    internal fun setSubtitle(subtitle: String) {
        itemSubtitle!!.text = subtitle
    }

    /**
     * Set the description associated with current authentication attempt
     * @param description
     */
    fun setDescription(description:String){
        itemDescription!!.text = description

    }

    /**
     * Set the label for the "negative" button that appears on the dialog.
     * @param negativeButtonText Negative text
     */
    internal fun setButtonText(negativeButtonText: String) {
        btnCancel!!.text = negativeButtonText
    }

    /**
     * Shows the application icon as the logo
     */
    private fun updateLogo() {
        try {
            // getApplicationIcon throws if the package name is not found; the exception is printed
            // and the logo stays empty without stopping the dialog.
            val pm = context.packageManager
            val drawable = pm.getApplicationIcon(context.packageName)
            imgLogo!!.setImageDrawable(drawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View) {
        // dismiss does not pass through the cancel override, so this path cancels the signal and
        // reports the failure itself, once.
        dismiss()
        cancellationSignal!!.cancel()
        biometricCallback.onAuthenticationFailed()
    }

    internal fun enableLoading(){
        // INVISIBLE rather than GONE keeps the fingerprint area's space, so the sheet keeps its
        // height while loading shows.
        findViewById<View>(R.id.loading_view)!!.visibility = View.VISIBLE
        findViewById<View>(R.id.biometric_view)!!.visibility = View.INVISIBLE


    }

    override fun cancel() {
        // Reached when the sheet is cancelled, for example by the back key or a touch outside; the
        // pending authentication is stopped and reported as a failure.
        super.cancel()
        cancellationSignal!!.cancel()
        biometricCallback.onAuthenticationFailed()

    }

    internal fun disableLoadingAndEnableTick(){
        // Meant to follow enableLoading: it hides the spinner, shows the check mark and animates
        // it with check(), then reveals the divider.
        findViewById<View>(com.zoho.accounts.lannovo.sharedmodule.R.id.progress)!!.visibility = View.INVISIBLE
        val checkMark = findViewById<CheckView>(R.id.check_mark)!!
        checkMark.visibility = View.VISIBLE
        checkMark.check()
        findViewById<View>(R.id.div)!!.visibility = View.VISIBLE

    }

}
