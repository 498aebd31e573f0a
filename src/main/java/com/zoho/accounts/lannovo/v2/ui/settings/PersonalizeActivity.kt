/*
 * Shows the personalize settings screen: default home screen choice, MFA and authenticator rows,
 * and three theme rows with check marks. Each clickable row gets a PersonalizeClickListener with
 * its own index from 0 to 6. The public getBinding, setSectionVisibility and updateThemeIndicators
 * let code outside the activity change the same views after onCreate.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import app.settings.PersonalizeClickListener
import app.util.WindowInsetsHelper
import app.auth.flow.AccountSessionHelper
import com.zoho.accounts.lannovo.databinding.ActivityPersonalizeBinding
import app.biometric.BaseBiometricActivity
import app.secretview.applyVisibility
import auth.signin.DeviceUtils
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zoho.accounts.lannovo.R

class PersonalizeActivity : BaseBiometricActivity() {

    private lateinit var binding: ActivityPersonalizeBinding
    @JvmField
    val userSession = AccountSessionHelper.getCurrentUser()
    private var isGuest = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalizeBinding.inflate(layoutInflater)

        isGuest = intent.getBooleanExtra("isGuest", false)

        // Guest users and tablets lose the default home screen section, and the MFA row gets no
        // listener.
        if (!isGuest && !DeviceUtils.isTablet(this)) {
            binding.setMfaLayout.setOnClickListener(PersonalizeClickListener(this, 0))
        } else {
            binding.defaultHomeScreenHeadingLayout.visibility = View.GONE
            binding.defaultHomeScreen.visibility = View.GONE
            binding.tpaSyncEnableDesc.visibility = View.GONE
        }

        binding.actionLayout.setOnClickListener(PersonalizeClickListener(this, 1))
        binding.setAuthenticatorLayout.setOnClickListener(PersonalizeClickListener(this, 2))
        setContentView(binding.getRoot())

        WindowInsetsHelper.applyWindowInsets(binding.getRoot())

        (binding.toolbar.firstView as AppCompatTextView).text = getString(R.string.default_home)
        (binding.toolbar.secondView as View).setOnClickListener(PersonalizeClickListener(this, 6))

        if (!isGuest) {
            // Restricted sign-in hides the home options whatever the saved screen is.
            if (userSession?.isRestrictSignIn == true) {
                binding.homeScreenOptions.applyVisibility(false)
                binding.defaultHomeScreenHeadingLayout.applyVisibility(false)
            } else if (userSession?.defaultHomeScreen == 6) {
                setSectionVisibility(4, 0)
            } else {
                setSectionVisibility(0, 4)
            }
        }

        val sharedPreferences = getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
        // A missing app_theme key reads as 0, so the light check is shown.
        updateThemeIndicators(sharedPreferences.getInt("app_theme", 0))
        binding.themeDarkLayout.setOnClickListener(PersonalizeClickListener(this, 3))
        binding.themeSystemLayout.setOnClickListener(PersonalizeClickListener(this, 4))
        binding.themeLightLayout.setOnClickListener(PersonalizeClickListener(this, 5))
    }

    /**
     * Calling this before onCreate throws, since binding is lateinit.
     */
    fun getBinding(): ActivityPersonalizeBinding {
        return binding
    }

    /**
     * Both arguments are View visibility values: VISIBLE is 0, INVISIBLE is 4, GONE is 8.
     */
    fun setSectionVisibility(visible: Int, hidden: Int) {
        binding.setMfaEnable.setVisibility(visible)
        binding.setAuthenticatorEnable.setVisibility(hidden)
    }

    /**
     * Modes 0, 1 and 2 mark light, system and dark; any other value leaves the checks as they are.
     */
    fun updateThemeIndicators(mode: Int) {
        when (mode) {
            0 -> {
                binding.themeDarkCheck.setVisibility(View.INVISIBLE)
                binding.themeSystemCheck.setVisibility(View.INVISIBLE)
                binding.themeLightCheck.setVisibility(View.VISIBLE)
            }

            1 -> {
                binding.themeDarkCheck.setVisibility(View.INVISIBLE)
                binding.themeSystemCheck.setVisibility(View.VISIBLE)
                binding.themeLightCheck.setVisibility(View.INVISIBLE)
            }

            2 -> {
                binding.themeDarkCheck.setVisibility(View.VISIBLE)
                binding.themeSystemCheck.setVisibility(View.INVISIBLE)
                binding.themeLightCheck.setVisibility(View.INVISIBLE)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
