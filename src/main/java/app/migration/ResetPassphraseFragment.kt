/*
 * Shows the reset-passphrase acknowledgement screen, with a potential-risk layout when the
 * arguments report a nonzero missing-secret count and a safe layout when the count is 0. onCreate
 * reads the count, the zuid and the TOTP list from the fragment arguments. onCreateView picks the
 * layout from that count. onViewCreated then logs the page event, fills the count-dependent texts
 * and wires the buttons. The continue button gets its click handler only once the acknowledge
 * checkbox is checked, and the view-accounts link is hidden when the TOTP list is null or empty.
 */
package app.migration

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.callbacks2.LifecycleListener
import app.model2.TotpItem as TotpTokenInfo
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.zennonix.crash.ZennonixNonFatals

class ResetPassphraseFragment : Fragment() {

    @JvmField var migrationCallback : LifecycleListener? = null
    @JvmField var totpList: ArrayList<TotpTokenInfo>? = null
    /**
     * Number of items with a missing secret: 0 selects the safe flow, 1 the singular texts and
     * anything above 1 the plural texts.
     */
    private var missingSecretFlag = 0
    /**
     * Starts as the current user's zuid from shared preferences, or an empty string when none is
     * stored; onCreate may replace it.
     */
    @JvmField var zuid : String = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field keeps its default: a count of 0, which means the safe
        // flow, and a null totpList.
        arguments?.let {
            missingSecretFlag = it.getInt("secretMissingFlag")
            // When the arguments carry no zuid, this falls back to the stored zuid again.
            val bundle = it.getString("zuid", LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "") ?: "")
            zuid = bundle
            // The typed getParcelableArrayList overload runs only on API levels above TIRAMISU;
            // otherwise the deprecated untyped call is used. Either way, a missing list becomes an
            // empty list.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                totpList = (it.getParcelableArrayList("totpListFlag", TotpTokenInfo::class.java) as java.util.ArrayList<TotpTokenInfo>?)?.toCollection(ArrayList()) ?: arrayListOf()
            } else {
                @Suppress("DEPRECATION")
                totpList = (it.getParcelableArrayList<TotpTokenInfo>("totpListFlag") as java.util.ArrayList<TotpTokenInfo>?)?.toCollection(ArrayList()) ?: arrayListOf()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a migration callback, go back to the migration screen
        if (migrationCallback == null){
            // A flag of 0 pops the entries above the migrationScreen entry but keeps that entry;
            // the layout below is still inflated and returned.
            parentFragmentManager.popBackStack("migrationScreen", 0)
        }
        // For example, a count of 3 inflates the potential-risk layout and a count of 0 inflates
        // the safe layout.
        return if (missingSecretFlag != 0) inflater.inflate(R.layout.fragment_reset_passphrase_potential_risk, container, false) else inflater.inflate(R.layout.fragment_reset_passphrase_safe, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //init view and listener
        val contBtnView = view.findViewById<AppCompatButton>(R.id.btn_continue)
        val closeBtn = view.findViewById<ImageButton>(R.id.btn_close)
        closeBtn.setOnClickListener(ResetClickListener(this, 0))
        val acknowledgeCheckBox = view.findViewById<CheckBox>(R.id.checkbox_acknowledge)

        // Both event names are assigned in each branch, so the click handlers set up below log the
        // event for the flow being shown.
        val contBtnEvent: String
        val viewAccountsEvent: String
        if (missingSecretFlag != 0) {
            try {
                AnalyticsEventLogger.trackEventAndGroup("RESET_PASSPHRASE_POTENTIAL_RISK_PAGE-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null)
                AnalyticsLogger.logEventProtocol("RESET_PASSPHRASE_POTENTIAL_RISK_PAGE-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW")
            } catch (e: Exception) {
                ZennonixNonFatals.a(e, null)
                AnalyticsLogger.logError(e.stackTraceToString(), e.message)
            }

            viewAccountsEvent =
                "POTENTIAL_RISK_VIEW_ACCOUNTS_CLICKED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW"
            contBtnEvent =
                "POTENTIAL_RISK_CONTINUE_CLICKED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW"

            val missertv = view.findViewById<TextView>(R.id.txt_missing_value)
            // For example, a count of 3 formats apps_missing_secret with 3, while a count of 1
            // formats app_missing_secret with 1.
            missertv.text = if (missingSecretFlag > 1) getString(R.string.apps_missing_secret, missingSecretFlag) else getString(R.string.app_missing_secret, missingSecretFlag)
            val riskDescriptionTv = view.findViewById<TextView>(R.id.txt_acknowledge_description)
            riskDescriptionTv.text = if (missingSecretFlag > 1) getString(R.string.all_code_risk_description) else getString(R.string.one_code_risk_description)
            acknowledgeCheckBox.text = if (missingSecretFlag > 1) getString(R.string.rest_passphrase_acknowledge_fail_text) else getString(R.string.rest_passphrase_acknowledge_fail_text_one)
        } else {
            try {
                AnalyticsEventLogger.trackEventAndGroup("RESET_PASSPHRASE_SAFLY_RESET_PAGE-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null)
                AnalyticsLogger.logEventProtocol("RESET_PASSPHRASE_SAFLY_RESET_PAGE-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW")
            } catch (e: Exception) {
                ZennonixNonFatals.a(e, null)
                AnalyticsLogger.logError(e.stackTraceToString(), e.message)
            }

            viewAccountsEvent =
                "NO_RISK_RESET_PASSPHRASE_VIEW_ACCOUNTS_CLICKED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW"
            contBtnEvent =
                "NO_RISK_RESET_PASSPHRASE_CONTINUE_CLICKED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW"
        }

        //Enable button if check box is checked; a tap logs the continue event and asks for the new passphrase
        @Suppress("DEPRECATION")
        acknowledgeCheckBox.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                // A new listener is set each time the box is checked, and unchecking only disables
                // and greys the button without removing the listener.
                contBtnView.setOnClickListener(ViewAccountsClickListener(contBtnEvent, this, 1))
                contBtnView.isEnabled = true
                // These are the deprecated theme-less getColor calls, which is why the warning is
                // suppressed above.
                contBtnView.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                contBtnView.setTextColor(resources.getColor(R.color.white))
            } else {
                contBtnView.isEnabled = false
                contBtnView.setBackgroundColor(resources.getColor(R.color.gravel))
                contBtnView.setTextColor(resources.getColor(R.color.disabled_button_text))
            }
        }

        val viewAccountTv = view.findViewById<TextView>(R.id.txt_view_accounts)
        // A null or empty list hides the link, because there are no accounts to show.
        if (totpList.isNullOrEmpty()) {
            viewAccountTv.visibility = View.GONE
        } else {
            // The same listener type serves the continue button with 1 and this link with 0,
            // together with the matching event name.
            viewAccountTv.setOnClickListener(ViewAccountsClickListener(viewAccountsEvent, this, 0))
        }

        val contactSupportTv = view.findViewById<TextView>(R.id.txt_contact_support)
        contactSupportTv.setOnClickListener(ResetClickListener(this, 1))
    }
}
