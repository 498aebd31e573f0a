/*
 * Settings screen for the guest user, built on BiometricSheetFragment. onCreateView inflates
 * SettingsBinding into settingsFragment, which every later method reads, so it must run first.
 * onViewCreated sets the visibility of rows from a managed restriction, a database lookup, a
 * stored preference and a resource flag. It attaches SettingsClickListener instances keyed by
 * integer codes, and a SettingsToggleListener for the app lock toggle. The biometric callbacks
 * finish that toggle: success or skip calls applyAppLockSetting, which stores the choice and an
 * unlock timestamp, and failure flips the toggle back.
 */
package app.guestuser

import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.R
import app.analytics.AnalyticsEventLogger
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.auth.flow.AnalyticsLogger
import app.biometric.BiometricSheetFragment
import app.databinding.SettingsBinding
import app.notification.isPassCodeLockEnabled
import app.notification.showToastIfNotBlank
import app.prefs.PrefsHelper
import app.settings.SettingsToggleListener
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals

class SettingsFragment : BiometricSheetFragment(), BiometricCallback {

    /**
     * Set in onCreateView. Touching it before then throws UninitializedPropertyAccessException.
     */
    lateinit var settingsFragment: SettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?,
    ): View {
        // The binding is inflated without a parent, and its root becomes the fragment's view.
        settingsFragment = SettingsBinding.inflate(inflater)
        return settingsFragment.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**************************************************
         * Configuring layout
         **************************************************/
        settingsFragment.row2.visibility = View.VISIBLE
        settingsFragment.row1.visibility = View.GONE

        settingsFragment.subtitle.text = getString(R.string.settings_subtitle_2)

        // includedLayout is nullable, so these blocks do nothing when it is absent. The casts
        // expect a text view first and an image view second, and any other type throws
        // ClassCastException.
        settingsFragment.includedLayout?.let {
            (it.firstView as AppCompatTextView).text =
                getString(R.string.settings_toggle_send_diagnostics_data)
        }
        settingsFragment.includedLayout?.let {
            (it.secondView as AppCompatImageView).visibility = View.GONE
        }

        // A null context falls back to false. The toggle is set here, before its listener is
        // registered further down, so this initial state does not reach SettingsToggleListener.
        val isPassCodeLockNew = context?.isPassCodeLockEnabled() ?: false
        settingsFragment.toggle.isChecked = isPassCodeLockNew

        // The literal string fills the placeholder in the settings_title format resource.
        settingsFragment.title.text =
            getString(R.string.settings_title, "4.2.5")

        /**************************************************
         * Registering listeners
         **************************************************/
        settingsFragment.apply {
            // Each view gets its own integer code, which SettingsClickListener uses to tell the
            // taps apart. The toggle's 10 goes to a different listener class than row6's click
            // code 10.
            primaryButton.setOnClickListener(SettingsClickListener(this@SettingsFragment, 0))

            run {
                val restrictionsManager =
                    requireContext().getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager?
                val restrictedSign =
                    restrictionsManager?.applicationRestrictions?.getString("mdm_restrict_login")
                // Any non-empty restriction value hides the secondary button with INVISIBLE,
                // keeping its space. A null or empty value shows it.
                if (restrictedSign.isNullOrEmpty().not()) {
                    secondaryButton.visibility = View.INVISIBLE
                } else {
                    secondaryButton.visibility = View.VISIBLE
                }
            }
            secondaryButton.setOnClickListener(SettingsClickListener(this@SettingsFragment, 6))
            container.setOnClickListener(SettingsClickListener(this@SettingsFragment, 7))
            row4.setOnClickListener(SettingsClickListener(this@SettingsFragment, 8))
            row3.setOnClickListener(SettingsClickListener(this@SettingsFragment, 9))
            run {
                // row6 stays hidden only when the lookup returns null and "watchSyncOn" is false
                // or unset. If either one holds, the row is shown and made clickable.
                val db = LannoVoDbHelper.findTpaSecretByZuid("")
                // The watch sync preference is only read when the database lookup found nothing
                if (db == null && !requireContext().getSharedPreferences(
                        "com.zoho.myzoho.prefs",
                        Context.MODE_PRIVATE
                    ).getBoolean("watchSyncOn", false)
                ) {
                    row6.visibility = View.GONE
                } else {
                    row6.visibility = View.VISIBLE
                    // The click listener is attached only when row6 is visible.
                    row6.setOnClickListener(SettingsClickListener(this@SettingsFragment, 10))
                }
            }
            // row7 and its divider are shown or hidden together, depending on the show_watch_query
            // resource.
            if (resources.getBoolean(R.bool.show_watch_query)) {
                row7.setOnClickListener(SettingsClickListener(this@SettingsFragment, 11))
            } else {
                row7.visibility = View.GONE
                divider.visibility = View.GONE
            }
            row5.setOnClickListener(SettingsClickListener(this@SettingsFragment, 1))
            toggle.setOnCheckedChangeListener(SettingsToggleListener(this@SettingsFragment, 10))

            row8.setOnClickListener(SettingsClickListener(this@SettingsFragment, 2))
            caption.setOnClickListener(SettingsClickListener(this@SettingsFragment, 3))
            footerTitle.setOnClickListener(SettingsClickListener(this@SettingsFragment, 4))
            label.setOnClickListener(SettingsClickListener(this@SettingsFragment, 5))
        }
    }

    /**
     * A successful unlock and a skipped authentication both keep whatever state the toggle now
     * shows.
     */
    override fun onUnlockSucceeded() {
        applyAppLockSetting()
    }

    override fun onAuthenticationSkipped() {
        applyAppLockSetting()
    }

    override fun onAuthenticationFailed() {
        // Inverting the toggle undoes the state the user just switched to, because the change was
        // not confirmed.
        settingsFragment.toggle.isChecked = settingsFragment.toggle.isChecked.not()
    }

    /**
     * Persists the toggle's current state. Checked stores 1 under "isPassCodeLockNew", and
     * unchecked stores 0. Both paths log analytics inside try/catch, so a logging failure cannot
     * stop the preference write. The fragment must be attached, or requireContext throws
     * IllegalStateException.
     */
    fun applyAppLockSetting() {
        if (settingsFragment.toggle.isChecked) {
            try {
                AnalyticsEventLogger.trackEventAndGroup(
                    "SETTINGS_ENABLE_APP_LOCK-GUEST_USER",
                    null
                )
                AnalyticsLogger.logEventProtocol("SETTINGS_ENABLE_APP_LOCK-GUEST_USER")
            } catch (ex: Exception) {
                ZennonixNonFatals.recordException(ex, null)
                ex.printStackTrace()
                AnalyticsLogger.logError("kotlin.Unit", ex.message)
            }
            requireContext().apply {
                showToastIfNotBlank(getString(R.string.toast_app_lock_enabled))
                PrefsHelper.put(PrefsHelper.getPrefs(this), "isPassCodeLockNew", 1)
            }
        } else {
            try {
                AnalyticsEventLogger.trackEventAndGroup(
                    "SETTINGS_DISABLE_APP_LOCK-GUEST_USER",
                    null
                )
                AnalyticsLogger.logEventProtocol("SETTINGS_DISABLE_APP_LOCK-GUEST_USER")
            } catch (ex: Exception) {
                ZennonixNonFatals.recordException(ex, null)
                ex.printStackTrace()
                AnalyticsLogger.logError("kotlin.Unit", ex.message)
            }
            requireContext().apply {
                showToastIfNotBlank(getString(R.string.toast_app_lock_disabled))
                PrefsHelper.put(PrefsHelper.getPrefs(this), "isPassCodeLockNew", 0)
            }
        }
        // "unlock_time" is stamped with the current epoch milliseconds whether the lock was turned
        // on or off.
        requireContext().apply {
            PrefsHelper.put(PrefsHelper.getPrefs(this), "unlock_time", System.currentTimeMillis())
        }
    }

    /**
     * Any exception from startActivity is recorded and swallowed, so a URL that no app can open
     * does not crash the screen.
     */
    fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (exception: Exception) {
            ZennonixNonFatals.recordException(exception, null)
            exception.printStackTrace()
        }
    }
}
