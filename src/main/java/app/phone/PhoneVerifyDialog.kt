/*
 * A two-step phone verification dialog. In the phone step, a country and a number go through
 * TpaManager.fetchCurrentUserData with a SessionHolder. In the code step, the digits typed or read
 * from an SMS go through it with a MobileVerifyCallback and the stored verificationId. Back from
 * the code step clears the digits and returns to the phone step, and back from the phone step
 * dismisses. The dialog passes itself as the listener to CountryListDialog and reads the picked
 * ISO code in onProgress. The resend wait runs on a main-looper handler that onPause and onDestroy
 * clear and onResume restarts.
 */
package app.phone

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import app.R
import app.account.AccountActionHandler
import app.auth.flow.TpaManager
import app.callbacks2.ActionListener
import app.callbacks2.ProgressListener
import androidx.core.content.ContextCompat as ColorCompat
import app.databinding.PhoneVerifyBinding
import app.model2.Country
import app.security.SessionHolder
import com.zoho.accounts.zohoaccounts.OtpListener
import com.zoho.accounts.zohoaccounts.SMSBroadCastReciever
import java.util.Locale

class PhoneVerifyDialog : DialogFragment(), ProgressListener {

    lateinit var binding: PhoneVerifyBinding
    private var countries: List<Country>? = null
    private lateinit var currentlySelectedCountry: Country
    private val maxAttempts = 20
    /**
     * This only grows when a resend wait finishes in timeoutTask, not when a code is requested.
     */
    private var resendCount = 0
    /**
     * 0 means no code has been requested yet, and onResume checks for that before restarting the
     * timer.
     */
    @JvmField var lastResendTime = 0L
    @JvmField var isBusy = false
    /**
     * verifyOtp throws if this is still null when Verify or Done is used.
     */
    @JvmField var verificationId: String? = null
    private var pendingNumber: String? = null
    @JvmField var listener: ActionListener? = null
    /**
     * The handler is on the main looper so timeoutTask can change the button directly.
     * removeCallbacksAndMessages(null) drops every post, including pending timer ticks.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    /**
     * The number the code is sent to, with its dialling code, as the code-sent reply names it in
     * the info line; null until a code is requested.
     */
    @JvmField var mobileNumber: String? = null

    /**
     * The resend timer of the code step, started 500 ms after the code-sent reply recorded
     * lastResendTime: until RESEND_WAIT_MS have passed the phone step's Next stays disabled (so
     * going back cannot ask for another code at once), checked every 500 ms; then a new code may
     * be requested while fewer than maxAttempts were sent.
     */
    @JvmField val timeoutTask: Runnable = object : Runnable {
        override fun run() {
            // For example, with lastResendTime = t, a tick at t+10 s sees 10 000 < 30 000, keeps
            // Next disabled and posts again. A tick at t+30.2 s falls through to the else branch.
            if (System.currentTimeMillis() - lastResendTime < RESEND_WAIT_MS) {
                setNextEnabled(false)
                handler.postDelayed(this, 500L)
            } else {
                // After the 20th completed wait, resendCount reaches maxAttempts, so Next is left
                // disabled.
                resendCount++
                setNextEnabled(resendCount < maxAttempts)
            }
        }
    }

    /**
     * The index is ignored; selectedItem is matched as an ISO2 code by selectCountry, and the
     * label is then rebuilt.
     */
    override fun onProgress(index: Int, selectedItem: String) {
        selectCountry(selectedItem)
        updateCountryCode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overriding onBackPressed routes the system back key through handleBack, so back from the
        // code step returns to the phone step instead of closing.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                handleBack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.phone_verify, container, false)
        binding = PhoneVerifyBinding.bind(view)
        // A code read from an incoming SMS fills the code step's digit boxes, one digit a box.
        SMSBroadCastReciever.listener = OtpListener { otp ->
            val row = (binding.otpView as ViewGroup).getChildAt(0) as ViewGroup
            // The OTP must have at least as many characters as there are boxes, or substring
            // throws. With six boxes and "123456", box 0 gets "1" and box 5 gets "6".
            for (i in 0 until row.childCount) (row.getChildAt(i) as EditText).setText(otp.substring(i, i + 1))
        }

        countries = LannoVoDBHandler.getCountries()
        val tm = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The !! throws if the network country ISO is null.
        val iso = tm.networkCountryIso!!
        // Matching is an exact, case-sensitive comparison with ISO2_CODE; when nothing matches,
        // selectCountry falls back to the first country.
        selectCountry(iso)

        binding.phoneInput.requestFocus()
        val imm =
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)!!
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        binding.countryButton.setOnClickListener {
            val tag = "country_picker"
            isBusy = true
            val dialog = CountryListDialog()
            dialog.listener = this
            dialog.countryList = countries!!
            dialog.selectedCountry = currentlySelectedCountry
            dialog.show(childFragmentManager, tag)
        }

        // The keyboard's Done key only requests a code while Next is enabled, so it cannot bypass
        // the resend wait.
        binding.phoneInput.setOnEditorActionListener { _, actionId, _ ->
            if (binding.nextButton.isEnabled) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    requestOtp()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        binding.verifyButton.setOnClickListener {
            verifyOtp()
        }

        binding.otpView.setEditorActionListener { _, it, _ ->
            if (it == EditorInfo.IME_ACTION_DONE) {
                verifyOtp()
                return@setEditorActionListener true
            } else {
                return@setEditorActionListener false
            }
        }

        binding.nextButton.setOnClickListener {
            requestOtp()
        }

        binding.backButton.setOnClickListener { handleBack() }
        binding.closeButton.setOnClickListener { dismiss() }
        // The country code label opens the same picker as countryButton, with the same tag and
        // state.
        binding.countryCodeView.setOnClickListener {
            val tag = "country_picker"
            isBusy = true
            val dialog = CountryListDialog()
            dialog.listener = this
            dialog.countryList = countries!!
            dialog.selectedCountry = currentlySelectedCountry
            dialog.show(childFragmentManager, tag)

        }
        updateCountryCode()
        return view
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        // The listener is a static field, so it is cleared here so that an SMS arriving later does
        // not write into this fragment's released views.
        SMSBroadCastReciever.listener = null
        hideKeyboard()
        super.onDestroy()
    }

    override fun onPause() {
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A resend wait that was cut short by the pause is resumed here.
        if (lastResendTime != 0L && resendCount < maxAttempts &&
            (!binding.nextButton.isEnabled || System.currentTimeMillis() - lastResendTime < RESEND_WAIT_MS)
        ) {
            handler.post(timeoutTask)
        }
    }

    fun setNextEnabled(enabled: Boolean) {
        val btn = binding.nextButton
        btn.isEnabled = enabled
        // requireContext throws once the fragment is detached; that is swallowed, so the enabled
        // state is still set and only the colour change is skipped.
        try {
            if (enabled) {
                btn.setTextColor(
                    ColorCompat.getColor(
                        requireContext(), R.color.md_primary_dark
                    )
                )
            } else {
                btn.setTextColor(
                    ColorCompat.getColor(
                        requireContext(), R.color.md_neutral_600
                    )
                )
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The first match wins. The fallback to the first country applies only when nothing was ever
     * selected, so an unmatched ISO keeps the previous choice. With an empty list and no earlier
     * choice, the return throws.
     */
    fun selectCountry(iso: String): Country {
        for (country in countries!!) {
            if (country.ISO2_CODE == iso) {
                currentlySelectedCountry = country
                break
            }
        }
        if (!this::currentlySelectedCountry.isInitialized) {
            if (countries!!.isNotEmpty()) {
                currentlySelectedCountry = countries!![0]
            }
        }
        return currentlySelectedCountry
    }

    fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    fun handleBack() {
        // A visible phone layout means the dialog is on the first step.
        if (binding.phoneLayout.isShown) {
            hideKeyboard()
            dismiss()
        } else {
            // Clear every digit box of the OTP input
            val parent = binding.otpView as ViewGroup
            val row = parent.getChildAt(0) as ViewGroup
            for (i in 0..row.getChildCount() - 1) {
                val v = row.getChildAt(i) as EditText
                v.setText("")
            }
            binding.otpLayout.setVisibility(View.GONE)
            binding.phoneLayout.setVisibility(View.VISIBLE)
        }
    }

    private fun updateCountryCode() {
        val country = currentlySelectedCountry
        // For ISO2_CODE "in" and DIALING_CODE 91, the label reads "(IN) +91".
        val code = country.ISO2_CODE.uppercase(Locale.ROOT)
        val label = "(${code}) +${country.DIALING_CODE}"
        binding.countryCodeView.setText(label)
    }

    private fun requestOtp() {
        val activity = requireActivity()
        val phoneNumber = binding.phoneInput.text.toString()
        val iso = currentlySelectedCountry.ISO2_CODE.uppercase(Locale.ROOT)
        // mobileNumber joins the dialling code and the typed number with a space. SessionHolder,
        // by contrast, gets the number without the code, together with the upper-cased ISO.
        mobileNumber = "+${currentlySelectedCountry.DIALING_CODE} $phoneNumber"
        TpaManager().fetchCurrentUserData(
            activity,
            SessionHolder(phoneNumber, iso, activity, AccountActionHandler(this))
        )
    }

    fun showToast(msg: String) {
        Toast.makeText(requireActivity().applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    fun verifyOtp() {
        val activity = requireActivity()
        val id = verificationId!!
        TpaManager().fetchCurrentUserData(
            activity,
            MobileVerifyCallback(
                binding.otpView.getText(),
                id,
                activity,
                ResultCallback(this, 1)
            ))
    }

    private companion object {
        /** The wait before another code may be requested. */
        const val RESEND_WAIT_MS = 30_000L
    }
}
