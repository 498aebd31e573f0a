/*
 * Shows the privacy settings screen and keeps a single stored tracking state in step with three
 * switches for usage, PII and crash tracking. onCreate reads the stored state and sets each switch
 * from it, then attaches the listeners. onStop turns the three switch positions back into one
 * TrackingState and writes it. Non-guests also get a logs switch, and choosing a state with PII
 * starts a background job keyed by the user's emailId.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.auth.flow.AccountSessionHelper
import app.biometric.BaseBiometricActivity
import app.di2.ServiceLocator
import app.util.WindowInsetsHelper
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.R
import app.databinding.SettingsBindingBase
import zennonix.feedback.AppShareHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.PrivacyClickListener
import app.settings.PrivacyToggleListener
import app.settings.SettingsToggleListener
import startup.BlankCheckContinuation
import tracking.TrackingState

class PrivacyActivity : BaseBiometricActivity() {

    companion object {
        const val NO_FLAGS = 0
    }

    private lateinit var binding: SettingsBindingBase
    /**
     * Exposed as a plain field. It stays null for guests because it is only assigned in onCreate
     * when isGuest is false.
     */
    @JvmField
    var currentUser: ZohoUser? = null

    /**
     * Taken from the "isGuest" intent extra, so a missing extra means a signed-in user. It decides
     * whether the logs section is shown and whether the PII job may start.
     */
    private var isGuest: Boolean = false

    // Stored tracking state, mapped to its enum entry (UNKNOWN when no entry matches)
    private var CURRENT_TRACKING_MODE: TrackingState
        get() {
            // Every read goes back to the settings store. The three reads in onCreate therefore
            // each query it rather than sharing one value.
            val state = ServiceLocator.getSettings().getCurrentTrackingState()
            return TrackingState.values().firstOrNull { it.value == state } ?: TrackingState.UNKNOWN
        }
        set(trackingState) {
            ServiceLocator.getSettings().setCurrentTrackingState(trackingState.value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingsBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper.applyInsetsForSettings(binding.root)

        val titletext = binding.toolbarBinder.firstView as AppCompatTextView
        titletext.text = getString(R.string.privacy_title)
        val toolbarBack = binding.toolbarBinder.secondView as AppCompatImageView
        toolbarBack.setOnClickListener(PrivacyClickListener(this, 2))

        // Must be set before the user lookup below, which is skipped for guests.
        isGuest = intent.getBooleanExtra("isGuest", false)
        if (!isGuest) {
            currentUser = AccountSessionHelper.getCurrentUser()
        }

        if (!isGuest) {
            // A null currentUser for a non-guest falls back to false after the let. A user with no
            // record counts as logs disabled.
            val logsEnabled = currentUser?.let { it.isLogEnabled() } ?: false
            binding.secondSwitch.isChecked = logsEnabled
        } else {
            binding.contentLayout.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }

        //First switch
        val currentTracking = CURRENT_TRACKING_MODE
        // Usage is on unless the state is NO_TRACKING or one of the crash-only states. UNKNOWN
        // counts as on. For example, ONLY_USAGE_TRACKING_WITH_PII gives true.
        val isYourFirstSwitchActivated = currentTracking != TrackingState.NO_TRACKING &&
                currentTracking != TrackingState.ONLY_CRASH_TRACKING_WITH_PII &&
                currentTracking != TrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII

        binding.fourthSwitch.isChecked = isYourFirstSwitchActivated

        //PII
        val currentMode = CURRENT_TRACKING_MODE
        // PII is on only for the three WITH_PII states, so UNKNOWN leaves it off.
        val shouldBeSwitchOn = currentMode == TrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII ||
                currentMode == TrackingState.ONLY_CRASH_TRACKING_WITH_PII ||
                currentMode == TrackingState.ONLY_USAGE_TRACKING_WITH_PII

        binding.fifthSwitch.isChecked = shouldBeSwitchOn

        //Second switch
        val secondTracking = CURRENT_TRACKING_MODE
        // Crash is on unless the state is NO_TRACKING or one of the usage-only states. An UNKNOWN
        // state therefore shows usage and crash on with PII off, and onStop stores it as
        // USAGE_AND_CRASH_TRACKING_WITHOUT_PII.
        val isSecondSwitchActivated = secondTracking != TrackingState.NO_TRACKING &&
                secondTracking != TrackingState.ONLY_USAGE_TRACKING_WITH_PII &&
                secondTracking != TrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII

        binding.onSwitch.isChecked = isSecondSwitchActivated


        // Listeners are attached only after the initial isChecked values are set, so restoring the
        // saved state does not trigger them.
        binding.secondSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 1))

        binding.fourthSwitch.setOnCheckedChangeListener(PrivacyToggleListener(0))
        binding.fifthSwitch.setOnCheckedChangeListener(PrivacyToggleListener(1))
        binding.onSwitch.setOnCheckedChangeListener(PrivacyToggleListener(2))

        // Reads "dontShowShakePopUp" with a default of true, but only when
        // ServiceLocator.appContext is set. Otherwise the switch starts off.
        binding.thirdSwitch.isChecked = if (ServiceLocator.appContext != null) {
            AppShareHelper.module.getSharedPreferences().getBoolean("dontShowShakePopUp", true)
        } else {
            false
        }
        binding.thirdSwitch.setOnCheckedChangeListener(PrivacyToggleListener(3))

        binding.subtitleView.setOnClickListener(PrivacyClickListener(this, 0))
        binding.captionView.setOnClickListener(PrivacyClickListener(this, 1))

    }

    override fun onStop() {
        // onStop recombines the switches each time the screen stops. For example, usage on, PII
        // off and crash on gives USAGE_AND_CRASH_TRACKING_WITHOUT_PII.
        super.onStop()


        //Does user choose to track usage?
        if (binding.fourthSwitch.isChecked) {
            //Does user choose to track PII?
            if (!binding.fifthSwitch.isChecked) {
                //Does user choose to track crashes?
                if (binding.onSwitch.isChecked) {
                    CURRENT_TRACKING_MODE = TrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                } else {
                    CURRENT_TRACKING_MODE = TrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
                }
            } else {
                //Does user choose to track crashes?
                if (binding.onSwitch.isChecked) {
                    CURRENT_TRACKING_MODE = TrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
                } else {
                    CURRENT_TRACKING_MODE = TrackingState.ONLY_USAGE_TRACKING_WITH_PII
                }


                if (!isGuest) {
                    // Skipped when currentUser or its emailId is null, as onCreate allows.
                    // Runs only when the stored state now carries PII and the user is not a guest.
                    // It starts on the IO dispatcher in a new scope, so it is not cancelled with
                    // the activity.
                    currentUser?.emailId?.let { userId ->
                        CoroutineScope(Dispatchers.IO).launch(block = BlankCheckContinuation(userId))
                    }
                }

            }
        } else {
            //Does user choose to track crashes?
            if (!binding.onSwitch.isChecked) {
                // With both usage and crash off, the PII switch is ignored and the state is always
                // NO_TRACKING.
                CURRENT_TRACKING_MODE = TrackingState.NO_TRACKING
            } else {
                //Does user choose to track PII?
                if (!binding.fifthSwitch.isChecked) {
                    CURRENT_TRACKING_MODE = TrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
                } else {
                    // This is the crash-only state that carries PII.
                    CURRENT_TRACKING_MODE = TrackingState.ONLY_CRASH_TRACKING_WITH_PII

                    // This uses the same guard and background launch as the usage branch. It runs
                    // only when crash-only tracking with PII is chosen.
                    if (!isGuest) {
                        currentUser?.emailId?.let { userId ->
                            CoroutineScope(Dispatchers.IO).launch(block = BlankCheckContinuation(userId))
                        }
                    }
                }
            }
        }
    }
}
