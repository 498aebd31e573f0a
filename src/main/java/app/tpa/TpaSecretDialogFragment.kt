/*
 * Shows one newly added account's current code with a countdown, as a full-screen dialog. onCreate
 * reads the account from the "tpasecret" argument. onViewCreated hides the list parts of the
 * shared layout, fills in the name and label, and starts a ticker on the main thread that redraws
 * the code, seconds and progress once per wall-clock second. onDestroyView cancels that ticker,
 * and onDismiss runs the callback once.
 */
package app.tpa

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.migration.DispatchingClickListener
import app.notification.generateTotp
import app.oauth.ClickActionListener
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets as StoredSecret

/**
 * Shown over the authenticator list right after an account was added: the account's name and
 * label with its current code, which a tap copies, and the time left before the code changes.
 * Closing it runs [callbackHolder].
 */
class TpaSecretDialogFragment : DialogFragment() {

    /** Run when the dialog goes away; the list clears its cached items and syncs the account. */
    var callbackHolder: (() -> Unit)? = null

    /**
     * Stays null when the argument is missing; onViewCreated then shows an empty single-account
     * section and starts no ticker.
     */
    private var secret: TPASecrets? = null
    /**
     * Bound to the main looper so the ticker may touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDestroyView can remove the pending post; null while no ticker is scheduled.
     */
    private var ticker: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
        // Above API 33 the class-typed overload is called; otherwise the older untyped one is
        // used.
        secret = if (Build.VERSION.SDK_INT > 33) {
            arguments?.getParcelable("tpasecret", TPASecrets::class.java)
        } else {
            arguments?.getParcelable("tpasecret")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tpa_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the single-account part of the page is used here.
        view.findViewById<View>(R.id.success_page_logo).visibility = View.GONE
        view.findViewById<View>(R.id.list_header_layout).visibility = View.GONE
        view.findViewById<View>(R.id.secrets_list_recycler_view).visibility = View.GONE
        view.findViewById<View>(R.id.items).visibility = View.GONE
        view.findViewById<View>(R.id.folder_name_parent_layout).visibility = View.GONE
        view.findViewById<View>(R.id.edit_folder_name_parent_layout).visibility = View.GONE
        view.findViewById<View>(R.id.sync_banner_rl).visibility = View.GONE
        view.findViewById<View>(R.id.secrets_layout).visibility = View.VISIBLE
        view.findViewById<View>(R.id.tpa_parent_layout).visibility = View.VISIBLE

        // The visibility changes above still apply when there is no account.
        val account = secret ?: return
        view.findViewById<AppCompatTextView>(R.id.tpa_app_name).text = account.appName
        view.findViewById<AppCompatTextView>(R.id.tpa_account_name).text = account.label
        view.findViewById<AppCompatImageView>(R.id.tpa_app_image).setImageResource(R.drawable.accounts)
        val codeView = view.findViewById<TextView>(R.id.gen_totp_view)
        val timerView = view.findViewById<AppCompatTextView>(R.id.totp_progress_timer)
        val progressBar = view.findViewById<ProgressBar>(R.id.totp_progress_bar)
        // A period under 1000 is in seconds (30), otherwise in milliseconds (30000).
        val period = when {
            // Worked example: durations 0 gives 30000, 30 gives 30000, and 60000 stays 60000.
            account.durations <= 0 -> 30000
            account.durations < 1000 -> account.durations * 1000
            else -> account.durations
        }
        // The bar counts elapsed milliseconds within the current period.
        progressBar.max = period
        // The code generator reads the stored account model.
        val stored = StoredSecret(
            appId = account.appId,
            nextId = account.nextId,
            groupId = account.groupId,
            appName = account.appName,
            appLogo = account.appLogo,
            durations = account.durations,
            label = account.label,
            appSecret = account.appSecret,
            cloudSync = account.cloudSync,
            zuid = account.zuid,
            index = account.index,
            iconPath = account.iconPath,
            digits = account.digits,
            algorithm = account.algorithm
        )
        // A tap on the code hands COPY_CODE and the code view to the dispatcher.
        codeView.setOnClickListener(DispatchingClickListener(COPY_CODE, this, codeView))
        view.findViewById<View>(R.id.main_layout).setOnClickListener(ClickActionListener(this, 25))

        ticker = object : Runnable {
            override fun run() {
                // Worked example: with period 30000 and the clock at 12400 ms into a period, left
                // is 17600, the timer shows (17600+999)/1000 = 18, and progress is 12400.
                val left = period - (System.currentTimeMillis() % period)
                // The code is regenerated on every tick, so it changes when the period rolls over
                // without tracking the boundary separately.
                codeView.text = generateTotp(null, stored)
                timerView.text = ((left + 999) / 1000).toString()
                progressBar.progress = (period - left).toInt()
                // The delay lands the next run on a whole second: at 400 ms past a second it waits
                // 600 ms, so the countdown steps in line with the clock.
                handler.postDelayed(this, 1000 - System.currentTimeMillis() % 1000)
            }
        }.also { it.run() }
    }

    override fun onDestroyView() {
        // Without this the posted runnable would keep redrawing views that no longer exist.
        ticker?.let { handler.removeCallbacks(it) }
        ticker = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        callbackHolder?.invoke()
        // Cleared after the call so a repeated dismiss does not run it again.
        callbackHolder = null
    }

    private companion object {
        /** DispatchingClickListener copies the code for any action past its numbered ones. */
        const val COPY_CODE = 29
    }
}
