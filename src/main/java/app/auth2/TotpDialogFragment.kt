/*
 * Shows a stored user's current TOTP code in a secure, expanded bottom sheet, with a progress bar
 * counting down the rest of the 30 s period. onCreate loads the user from the zuid argument, and
 * onViewCreated sets up the views and the shared LayerDrawable. Each onResume generates a code and
 * calls startCountdown, and TotpCountdownTimer calls back into it at each period end with the next
 * code, until onPause cancels the timer. onStop dismisses the sheet, and button actions go to
 * OtpDialogClickListener.
 */
package app.auth2

import android.app.Dialog
import android.content.DialogInterface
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
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.databinding.BaseContentBinding
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.content.ContextCompat as ColorCompat
import com.zoho.accounts.lannovo.v2.utils.totp.LannoVoUtilV2
import org.json.JSONException
import kotlin.math.abs

class TotpDialogFragment : BottomSheetDialogFragment() {
    private val periodMillis: Long = 30000
    private lateinit var binding: BaseContentBinding
    private lateinit var codeView: TextView
    lateinit var progressBar: ProgressBar

    var code: String? = null
    private var remainingMillis: Long = 0
    private var timer: CountDownTimer? = null
    var user: ZohoUser? = null
    /**
     * Shared with TotpCountdownTimer, which recolours its gradient layer. It must be set in
     * onViewCreated before startCountdown runs.
     */
    lateinit var layerDrawable: LayerDrawable

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling also finishes the host activity only when the dialog was shown with this tag.
        if (tag == "push_verify_activity") {
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val zuid = arguments?.getString("zuid")
        // Requires a zuid argument; without one, the !! throws during creation.
        user = LannoVoDbHelper.findUserByZuid(zuid!!)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_LannoVo_PasswordlessDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // FLAG_SECURE keeps the code out of screenshots and the recent-apps preview.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = BaseContentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling and clearing the timer here stops the countdown loop, because each finished
        // timer otherwise starts the next one.
        timer?.cancel()
        timer = null
    }

    override fun onResume() {
        super.onResume()
        // A fresh code on each resume makes the display match the period current at that moment.
        code = LannoVoUtilV2.generateTOTPCodeV2(user)
        startCountdown()
    }

    override fun onStop() {
        super.onStop()
        // The sheet is dismissed whenever it stops, so it is not shown again after the user leaves
        // the screen.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layerDrawable = ColorCompat.getDrawable(requireContext(), R.drawable.progress_loader_bg) as LayerDrawable
        progressBar = view.findViewById(R.id.progress_bar)
        if (user?.preferredMode == 2) {
            binding.tertiaryLabel.text = getString(R.string.action_change_to_automatic)
        } else {
            binding.tertiaryLabel.text = getString(R.string.scan_qr)
        }
        codeView = view.findViewById(R.id.code_view)
        user?.let {
            binding.secondaryLabel.text = it.emailId
        }
        progressBar.setOnClickListener(OtpDialogClickListener(this, 0))

        if (user?.preferredMode == 0) {
            with(binding) {
                titleLabel.visibility = View.VISIBLE
                titleLabel.setOnClickListener(OtpDialogClickListener(this@TotpDialogFragment, 1))
            }
        } else {
            binding.titleLabel.visibility = View.GONE
        }

        user?.let {
            with(requireContext()) {
                // The fix-time prompt replaces the title only when automatic time or automatic
                // time zone is off and the stored system and server times differ by 30000 ms or
                // more. For example, auto time off with a 45000 ms gap shows the prompt, while a
                // 20000 ms gap does not.
                if ((Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME, 0) != 1 || Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME_ZONE, 0) != 1) && abs(
                        it.systemTime - it.serverTime
                    ) >= 30000
                ) {
                    with(binding) {
                        bodyContainer.visibility = View.VISIBLE
                        titleContainer.visibility = View.GONE
                    }
                } else {
                    with(binding) {
                        bodyContainer.visibility = View.GONE
                        titleContainer.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.bodyContainer.setOnClickListener(OtpDialogClickListener(this, 2))
    }

    override fun show(fragmentManager: FragmentManager, str: String?) {
        // Committing with state loss allowed lets the sheet be shown after state is saved. An
        // IllegalStateException from the transaction is recorded as a non-fatal instead.
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(this, str)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            val throwable = Throwable(e)
            try {
                ZennonixNonFatals.record(throwable, null)
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
        }
    }

    fun startCountdown() {
        val gradientDrawable = layerDrawable.findDrawableByLayerId(R.id.gradient) as GradientDrawable
        gradientDrawable.setColor(Color.argb(255, 137, 216, 137))
        progressBar.progressDrawable = layerDrawable
        progressBar.rotation = 90f
        // Splits the code into two groups of three, so code must have at least six characters or
        // substring throws.
        val substring = code?.substring(0, 3)
        val substring2 = code?.substring(3, 6)
        codeView.text = "$substring $substring2"
        val currentTimeMillis = System.currentTimeMillis()
        // Time left until the current code period ends
        remainingMillis = periodMillis - (currentTimeMillis % periodMillis)
        // For example, 12000 ms past a multiple of 30000 gives remainingMillis 18000, so the timer
        // finishes exactly at the next multiple of periodMillis.
        timer = TotpCountdownTimer(this, remainingMillis)
        timer?.start()
    }

}
