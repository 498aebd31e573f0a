/*
 * Shows a summary of the software and hardware sign-in modes for one account and passes the
 * continue tap to a click handler. onCreate resolves the account from the "zuid" extra or the
 * current session, finishes when none is found, inflates the layout, records whether the device is
 * a tablet and starts observing the view model's selected mode. onPostCreate then fills the mode
 * icons and texts from the "is_passwordless" and "bio_type" extras and the account's token state,
 * sets summaryMode and wires the buttons. Tablet branches look views up as nullable and skip
 * missing ones, while phone branches expect every view to exist.
 */
package com.zoho.accounts.lannovo.v2.ui.zohoauth

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.auth.ObserverAdapter
import app.dispatch.SwitchLambda
import app.settings.CountryViewHolder
import app.auth.flow.AccountSessionHelper
import app.auth2.SelectionViewModel
import app.biometric.BaseBiometricActivity
import app.dialogs.AutoDismissDialogFragment
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.util.WindowInsetsHelper
import auth.signin.DeviceUtils
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper

/**
 * Summarises the software and hardware modes for one account; continue sets the account up in
 * the summarised mode.
 */
class ModeSummaryActivity : BaseBiometricActivity() {

    /**
     * Set in onCreate and read throughout onPostCreate, which the framework calls after onCreate,
     * so the layout branches there see the final value.
     */
    private var isTablet : Boolean = false
    // Read by the continue button's sync (CountryViewHolder kind 4) and its result (SwitchLambda
    // kind 28).
    @JvmField val modelStore = AutoDismissDialogFragment()
    /**
     * Created lazily by the activity's view-model store on the first .value access, which happens
     * when onCreate starts observing selectedMode.
     */
    @JvmField val viewModel: Lazy<SelectionViewModel> = viewModels()
    /**
     * Assigned in onCreate before any view work; onPostCreate still checks it for null before
     * reading isRegisteredToken.
     */
    @JvmField var account: ZohoUser? = null
    /**
     * Set in onPostCreate to UNSET_MODE (0) when the account has a registered token and to 2
     * otherwise; it also starts at 0.
     */
    @JvmField var summaryMode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "zuid" extra picks a stored account; without it the screen falls back to the
        // signed-in user.
        val zuid = intent.getStringExtra("zuid")
        // The elvis operator also covers a zuid with no matching row, so both a missing extra and
        // an unknown zuid end up at getCurrentUser().
        val accountObj = zuid?.let { LannoVoDbHelper.findUserByZuid(it) }
            ?: AccountSessionHelper.getCurrentUser()

        // Finishing before setContentView means no view is inflated when there is no account to
        // summarise.
        if (accountObj == null) {
            finish()
            return
        }
        account = accountObj

        // Must come before every findViewById call below and in onPostCreate.
        setContentView(R.layout.auth_mode_summary)
        val rootView = findViewById<View>(R.id.summary_root)
        WindowInsetsHelper.applyInsets(rootView)
        isTablet = DeviceUtils.isTablet(this)

        // The sync's result: 1 opens the landing page (or the MFA recovery setup when sync is
        // off), anything else shows the view model's description.
        viewModel.value.selectedMode.observe(this, ObserverAdapter(SwitchLambda(this, 28), 1))

        // Only for accounts without sync: the count text is formatted with 1 and then with 2 when
        // app lock is on for the account, or 3 when it is off; the view is optional in the layout.
        if (!account!!.isSyncEnabled()) {
            val less_device_text: AppCompatTextView? = findViewById(R.id.less_auth_device)
            if (less_device_text != null) {
                less_device_text.visibility = View.VISIBLE
                less_device_text.text = getString(R.string.less_auth_devices_count_text, 1,
                    if (AccountSessionHelper.isAppLockEnabled(account!!))  2 else 3)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Defaults to 0 when the extra is absent, which takes the bio-type-0 branch further down.
        val bioType = intent.getIntExtra("bio_type", 0)

        // setup software and hardware mode icons and texts
        if(intent.getBooleanExtra("is_passwordless", false)) {
            // The passwordless flag decides the software column: the default-mode icon and text
            // when set, the software-mode ones otherwise; tablets use their own drawables and
            // headings.
            if(isTablet) {
                val softwareText: AppCompatTextView? = findViewById(R.id.software_text)
                if (softwareText != null) { softwareText.text = getString(R.string.default_mode_text) }
                val softwareImg: AppCompatImageView? = findViewById(R.id.software_img)
                if (softwareImg != null) { softwareImg.setImageResource(R.drawable.ic_default_mode) }
            } else {
                findViewById<AppCompatImageView>(R.id.software_img).setImageResource(R.drawable.ic_default_mode_mobile)
                findViewById<AppCompatTextView>(R.id.software_text).text = getString(R.string.default_mode_text)
            }
        } else {
            if (isTablet) {
                val softwareImg: AppCompatImageView? = findViewById(R.id.software_img)
                if (softwareImg != null) { softwareImg.setImageResource(R.drawable.ic_default_mode_tile) }
                val softwareHeading: AppCompatTextView? = findViewById(R.id.software_heading)
                if (softwareHeading != null) { softwareHeading.text = getString(R.string.one_auth_software_mode_heading) }
                val softwareText: AppCompatTextView? = findViewById(R.id.software_text)
                if (softwareText != null) { softwareText.text = getString(R.string.one_auth_software_mode_text) }
            } else {
                findViewById<AppCompatImageView>(R.id.software_img).setImageResource(R.drawable.ic_software_mode_mobile)
                findViewById<AppCompatTextView>(R.id.software_text).text = getString(R.string.software_mode_text)
            }
        }

        // A registered token shows the preferred hardware copy and sets summaryMode to UNSET_MODE;
        // any other case shows the plain hardware copy and sets 2.
        if(account != null && account!!.isRegisteredToken) {
            if (isTablet) {
                val hardwareHeading: AppCompatTextView? = findViewById(R.id.hardware_heading)
                if (hardwareHeading != null) { hardwareHeading.text = getString(R.string.one_auth_hardware_mode_heading_preferred) }
                // Unlike the other tablet lookups, the hardware text is not null-checked, so the
                // tablet layout must contain it.
                val hardwareText: AppCompatTextView = findViewById(R.id.hardware_text)
                hardwareText.text = getString(R.string.one_auth_hardware_mode_text_preferred)
                val hardwareImg: AppCompatImageView? = findViewById(R.id.hardware_img)
                if (hardwareImg != null) { hardwareImg.setImageResource(R.drawable.ic_hardware_mode) }
            } else {
                findViewById<AppCompatImageView>(R.id.hardware_img).setImageResource(R.drawable.ic_preferred_mode)
                findViewById<AppCompatTextView>(R.id.hardware_text).text = getString(R.string.hardware_mode_text_preferred)
            }
            this.summaryMode = UNSET_MODE

        } else {
            if (isTablet) {
                val hardwareHeading: AppCompatTextView? = findViewById(R.id.hardware_heading)
                if (hardwareHeading != null) { hardwareHeading.text = getString(R.string.one_auth_hardware_mode_heading) }
                val hardwareText: AppCompatTextView = findViewById(R.id.hardware_text)
                hardwareText.text = getString(R.string.one_auth_hardware_mode_text)
                val hardwareImg: AppCompatImageView? = findViewById(R.id.hardware_img)
                if (hardwareImg != null) { hardwareImg.setImageResource(R.drawable.ic_hardware_mode_tile) }
            } else {
                findViewById<AppCompatImageView>(R.id.hardware_img).setImageResource(R.drawable.ic_hardware_mode_mobile)
                findViewById<AppCompatTextView>(R.id.hardware_text).text = getString(R.string.hardware_mode_text)
            }
            this.summaryMode = 2
        }

        // With bio_type 0, phones draw the continue icon and text at 30% alpha, tablets show a
        // different arrow, and at most one hardware error line appears.
        if (bioType == 0) {

            if (isTablet) {
                val img: AppCompatImageView? = findViewById(R.id.continue_img)
                if (img != null) { img.setImageResource(R.drawable.ic_arrow_mobile) }
            } else {
                findViewById<AppCompatImageView>(R.id.continue_icon).alpha = 0.3f
                findViewById<AppCompatTextView>(R.id.continue_text).alpha = 0.3f
            }

            // Unavailable hardware is checked before non-enrolment, so when both hold only the
            // security-update message appears.
            if (isHardwareNotAvailable()) {
                val errorMessage: AppCompatTextView = findViewById(R.id.tv_hardware_error_message)
                errorMessage.visibility = View.VISIBLE
                errorMessage.text = getString(R.string.auth_ui_error_security_update_required)

            } else if (isHardwareNotEnrolled()) {
                val errorMessage: AppCompatTextView = findViewById(R.id.tv_hardware_error_message)
                errorMessage.visibility = View.VISIBLE
                errorMessage.text = getString(R.string.auth_mode_summary_based_error_text)
            }
        }

        // Continue sets the account up in the summarised mode with this bio type.
        findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener(CountryViewHolder(this, bioType, 4))

        // Only the phone layout gets a close handler here; it just finishes the activity.
        if (!isTablet) {
            val closeButton: AppCompatImageView = findViewById(R.id.auth_mode_close)
            closeButton.setOnClickListener { finish() }
        }
    }

    companion object {
        /**
         * Equals summaryMode's initial 0, so an untouched field and the token case read the same.
         */
        const val UNSET_MODE = 0
    }
}
