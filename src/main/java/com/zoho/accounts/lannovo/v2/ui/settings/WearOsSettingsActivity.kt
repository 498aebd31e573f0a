/*
 * Builds the wear device sync screen from the current user and a WearSyncViewModel. With a
 * signed-in user, the user's wear TOTP flag drives the secondary switch, and the wear MFA flag
 * drives the primary switch in a second row that is hidden for the tablet-without-login and guest
 * flows. Without a user, the watchSyncOn preference drives the secondary switch. When sync is on,
 * the description gets extra text, the action button appears, and a profile refresh and push runs
 * on the IO dispatcher. LiveData observers on syncState and pendingMessages link the view model
 * back to the screen.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.auth.flow.AccountSessionHelper
import app.biometric.BaseBiometricActivity
import app.oauth.ClickActionListener
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import app.databinding.ToggleSectionBinding
import auth.signin.DeviceUtils
import app.dispatch.TaggedLambda
import app.secretview.applyVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callbacks3.MultiCaseLambda as StateObserver
import app.settings.ActionClickListener2
import app.settings.FunctionObserver
import app.settings.SettingsToggleListener2
import app.settings.ViewModelFactory
import app.settings.WearSyncViewModel
import app.util.WindowInsetsHelper

class WearOsSettingsActivity : BaseBiometricActivity() {

    companion object {
        const val defaultValue = 0
    }
    lateinit var binding: ToggleSectionBinding
    var watchSyncOn: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ToggleSectionBinding.inflate(layoutInflater)

        setContentView(binding.root)

        WindowInsetsHelper.applyEdgeToEdgeInsets(binding.root)

        // Getting the view model through this activity's viewModelStore returns the same instance
        // after a configuration change.
        val viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(application, 0),
            defaultViewModelCreationExtras
        )[WearSyncViewModel::class]

        val currentUser = AccountSessionHelper.getCurrentUser()
        (binding.iconSwitch.firstView as AppCompatTextView).text =
            getString(R.string.syncing_es_device)

        (binding.iconSwitch.secondView as AppCompatImageView).setOnClickListener(
            ClickActionListener(
                this,
                5
            )
        )

        // One listener instance is shared by the secondary switch and the syncState observer
        // below.
        val toggleListener = SettingsToggleListener2(
            currentUser,
            viewModel,
            this
        )


        if (currentUser != null) {

            if (currentUser.isWearOsTotpEnabled) {

                binding.secondarySwitch.isChecked = true

                // The text is appended to the inflated title, so each creation of the activity
                // appends it once.
                binding.titleView.text = binding.titleView.text
                    .toString() + getString(R.string.update_wear_db_desp)

                binding.actionButton.visibility = View.VISIBLE

                // Launched in viewModelScope, so the work is cancelled when the view model is
                // cleared rather than when the activity is destroyed.
                viewModel.viewModelScope.launch(Dispatchers.IO) {

                    viewModel.refreshOidcUserProfileAndPushToWear()

                }
            }

            // The labelled block lets return@secondRowSetup leave only this setup; the observers
            // and listeners after it still get attached.
            run secondRowSetup@{

                if (DeviceUtils.isTablet(this)) {

                    // Both flag checks read the same named preferences file, here through the
                    // application context and below through the activity.
                    if (LannoVoApplication.getAppContext()
                            .getSharedPreferences("com.zoho.myzoho.prefs", MODE_PRIVATE)
                            .getBoolean("is_without_login_flow", false)
                    ) {
                        binding.secondRow.visibility = View.GONE
                        return@secondRowSetup
                    }

                }

                val guestSwitchOn =
                    getSharedPreferences("com.zoho.myzoho.prefs", MODE_PRIVATE)
                        .getBoolean("is_guest_login_flow", false)

                if (guestSwitchOn) {
                    binding.secondRow.visibility = View.GONE
                    return@secondRowSetup
                }

                // The primary switch listener and the pendingMessages observer are attached only
                // when neither flag hid the row.
                binding.secondRow.visibility = View.VISIBLE

                binding.primarySwitch.isChecked = currentUser.isWearOsMfaEnabled

                binding.primarySwitch.setOnCheckedChangeListener(
                    SettingsToggleListener2(
                        viewModel,
                        currentUser,
                        this
                    )
                )

                // The observer is tied to this activity's lifecycle, so it stops receiving updates
                // once the activity is destroyed.
                viewModel.pendingMessages.observe(
                    this,
                    FunctionObserver(TaggedLambda(5, this, currentUser), 0)
                )
            }


        } else {

            if (getSharedPreferences("com.zoho.myzoho.prefs", MODE_PRIVATE)
                    .getBoolean("watchSyncOn", false)
            ) {

                binding.secondarySwitch.isChecked = true

                binding.titleView.text = binding.titleView.text
                    .toString() + getString(R.string.update_wear_db_desp)

                binding.actionButton.visibility = View.VISIBLE

                viewModel.viewModelScope.launch(Dispatchers.IO) {

                    viewModel.refreshOidcUserProfileAndPushToWear()

                }
            }

        }

        // Registered on both branches, so StateObserver and the action button listener may receive
        // a null currentUser.
        viewModel.syncState.observe(
            this,
            FunctionObserver(
                StateObserver(
                    currentUser,
                    this,
                    toggleListener,
                    1
                ),
                0
            )
        )

        binding.secondarySwitch.setOnCheckedChangeListener(toggleListener)

        binding.actionButton.setOnClickListener(
            ActionClickListener2(
                currentUser,
                this,
                viewModel,
                0,
            )
        )

        // A null user counts as false here, so the first row then stays visible.
        if (currentUser?.isInzcorpLocation == true) {
            binding.firstRow.applyVisibility(false)
        }
    }

}
