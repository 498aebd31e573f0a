/*
 * Shows a bottom sheet with the time-based one-time code for the user looked up by zuid, and
 * renews it every 30-second window. onResume generates a code and calls startTimer. startTimer
 * paints the progress ring green, shows the code, and starts a CountDownTimer and a progress
 * animation for the rest of the current window. The timer's ticks turn the ring orange and then
 * red, and its finish generates the next code and restarts the cycle. onPause cancels the timer
 * and onStop dismisses the sheet; a failed clock check swaps the code view for a warning that
 * opens date settings.
 */
package com.zoho.accounts.lannovo.v2.ui.zohoauth

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.qr.CommonBarcodeReaderActivity
import com.zoho.accounts.lannovo.v2.utils.totp.LannoVoUtilV2
import kotlin.math.abs

class OfflineTOTPBottomSheetFragment : BottomSheetDialogFragment() {
    
    /**
     * Set only by newInstance. Read for the preferred mode, email, clock times and code
     * generation.
     */
    private lateinit var zohoUser: ZohoUser

    companion object {
        fun newInstance(zuid: String) : OfflineTOTPBottomSheetFragment{
            val fragment = OfflineTOTPBottomSheetFragment()
            fragment.zohoUser = MyZohoUtil().getUser(zuid)
            return fragment
        }
    }

    lateinit var progressBar: ProgressBar
    lateinit var layerDrawable: LayerDrawable
    /**
     * Null whenever no countdown runs; onPause clears it and startTimer replaces it.
     */
    private var myTimer: MyTimer? = null
    /**
     * Stays null until the first generateTOTPCode call in onResume; the display and the clipboard
     * copy both read it.
     */
    private var codeTOTP: String? = null
    private var fragmentView: View? = null
    private lateinit var txtCode: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // FLAG_SECURE on the dialog window keeps screenshots and screen recording from capturing
        // the code.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        fragmentView = inflater.inflate(
            R.layout.bottom_sheet_fragment_offline_totp,
            container,
            false
        )
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layerDrawable = ContextCompat.getDrawable(requireContext(),R.drawable.totp_drawable) as LayerDrawable
        progressBar = view.findViewById(R.id.progressbar)
        // A preferredMode of 2 selects the totp_desc2 wording; every other mode uses totp_desc.
        if(zohoUser.preferredMode == 2)
            fragmentView!!.findViewById<AppCompatTextView>(R.id.verificationCode).text = getString(R.string.totp_desc2)
        else fragmentView!!.findViewById<AppCompatTextView>(R.id.verificationCode).text = getString(R.string.totp_desc)
        txtCode = view.findViewById(R.id.txtTime)

        if(::zohoUser.isInitialized){
            fragmentView!!.findViewById<AppCompatTextView>(R.id.user_email).text = zohoUser.emailId
        }
        // Tapping the ring copies whatever code the last generateTOTPCode stored, labelled with
        // the app name.
        progressBar.setOnClickListener(View.OnClickListener {
            val clipboardManager = ContextCompat.getSystemService(requireContext() , ClipboardManager::class.java)!!
            val clipData = ClipData.newPlainText(getString(R.string.app_name),codeTOTP)
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(requireContext(),getString(R.string.copy_to_clipboard),Toast.LENGTH_SHORT).show()
        })

        // The scan button appears only for preferredMode 0; its click launches the scanner and
        // then dismisses the sheet.
        if(zohoUser.preferredMode != 0) requireView().findViewById<MaterialButton>(R.id.scan_qr).visibility = View.GONE else {
            requireView().findViewById<MaterialButton>(R.id.scan_qr).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.scan_qr).setOnClickListener {
                scanQrFromCamera()
                dismiss()
            }
        }


        // Chooses the layout once, when the view is built; exactly one of the warning and the
        // timer layout is visible.
        setViews(isTimeCorrect())

        requireView().findViewById<LinearLayout>(R.id.time_zone_warning).setOnClickListener {
            // Leaving for the settings screen stops this fragment, and onStop then dismisses the
            // sheet.
            startActivityForResult(Intent(Settings.ACTION_DATE_SETTINGS),0)
        }
    }

    private fun setViews(timeCorrect : Boolean) {
        if(timeCorrect){
            requireView().findViewById<LinearLayout>(R.id.time_zone_warning).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.otp_timer_view_layout).visibility = View.VISIBLE
        }
        else{
            requireView().findViewById<LinearLayout>(R.id.time_zone_warning).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.otp_timer_view_layout).visibility = View.GONE
        }
    }

    private fun scanQrFromCamera() {
        val intent:Intent = CommonBarcodeReaderActivity.getLaunchBarcodeReaderIntent(activity as Activity)
        // Started from the activity, so result code 1209 reaches the activity's onActivityResult,
        // not this fragment.
        requireActivity().startActivityForResult(intent,1209)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops onFinish from generating and restarting after the sheet leaves the
        // foreground; onResume starts a fresh timer.
        myTimer?.cancel()
        myTimer = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Under the tag push_verify_activity, cancelling the sheet with back or an outside tap
        // also finishes the host activity.
        if(this.tag == "push_verify_activity"){
            requireActivity().finish()
        }
    }

    /**
     * The add is committed allowing state loss. An IllegalStateException is reported to Analytics
     * as non-fatal, and the sheet is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        }catch(e : IllegalStateException){
            Analytics.addNonFatalException(e)
        }
    }

    /**
     * An inner class, so its callbacks can reach layerDrawable, progressBar and startTimer.
     */
    inner class MyTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            Log.e("tick", "::data")
            // With ticks every 1000 ms, 10,000 ms or less left turns the ring red and up to 16,000
            // ms turns it orange. Above that it keeps the green set by startTimer.
            if (millisUntilFinished <= 10000) {
                (layerDrawable.findDrawableByLayerId(com.zoho.accounts.lannovo.sharedmodule.R.id.progress) as GradientDrawable).setColor(Color.RED)
                progressBar.progressDrawable = layerDrawable
            } else if (millisUntilFinished <= 16000) {
                (layerDrawable.findDrawableByLayerId(com.zoho.accounts.lannovo.sharedmodule.R.id.progress) as GradientDrawable).setColor(Color.argb(255, 255, 165, 0))
                progressBar.progressDrawable = layerDrawable
            }
        }

        override fun onFinish() {
            Log.e("tick", "::finish")
            // At the window boundary the next code is generated and the timer restarts. This loops
            // until onPause cancels it.
            generateTOTPCode()
            startTimer()
        }
    }

    fun startTimer() {
        Log.e("tick", "::start timer")

        (layerDrawable.findDrawableByLayerId(com.zoho.accounts.lannovo.sharedmodule.R.id.progress) as GradientDrawable).setColor(Color.argb(255, 137, 216, 137))
        progressBar.progressDrawable = layerDrawable
        progressBar.rotation = 90f
        txtCode.text = MyZohoUtil().getTotpDisplayText(codeTOTP)

        // Count down only the part of the current TOTP window that is left
        timeRemaining = period - System.currentTimeMillis() % period
        // For example, 12,000 ms into a window gives 30,000 − 12,000 = 18,000 ms of countdown.
        myTimer = MyTimer(timeRemaining, 1000)
        myTimer!!.start()
        startAnimation()
    }

    fun startAnimation() {
        Log.e("tick", "::animate")
        // Progress falls from timeRemaining to 0 over timeRemaining milliseconds, so the ring
        // empties as the window ends.
        val objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", timeRemaining.toInt(), 0)
        objectAnimator.duration = timeRemaining.toInt().toLong()
        objectAnimator.interpolator = DecelerateInterpolator(0.6f)
        objectAnimator.start()
    }

    override fun onStop() {
        super.onStop()
        // The sheet never survives going to the background. The state-loss variant is used because
        // onStop can follow state saving.
        dismissAllowingStateLoss()
    }

    private fun generateTOTPCode() {

        codeTOTP = LannoVoUtilV2.generateTOTPCodeV2(zohoUser)
    }

    override fun onResume() {
        super.onResume()
        // Each resume regenerates the code before restarting the timer, so the code shown matches
        // the current window after any pause.
        generateTOTPCode()
        startTimer()
    }


    /**
     * Window length in milliseconds; startTimer derives timeRemaining from it.
     */
    private val period: Long = 30000
    private var timeRemaining: Long = 0
    /**
     * Returns true when MyZohoUtil reports no mismatch. On a mismatch, a stored systemTime of
     * 1,000,000 against a serverTime of 1,045,000 gives a gap of 45,000, which is 30,000 or more,
     * so the result is false and the warning shows.
     */
    private fun isTimeCorrect() = MyZohoUtil().isTimeZoneMismatch(requireContext())
        .let { isChangeInSystemTime ->
            if (isChangeInSystemTime) {
                val timeDiff = abs(zohoUser.systemTime - zohoUser.serverTime)
                if(timeDiff >= 30000) false else true
            } else {
                true
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Clears FLAG_SECURE on the host activity's window when the fragment is destroyed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }


}
