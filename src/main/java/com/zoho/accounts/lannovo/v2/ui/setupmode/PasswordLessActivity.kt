/*
 * Offers passwordless sign-in setup for the user named by the zuid extra, or else the session
 * user. onCreate picks the enable button's style and PasswordLessClickListener action from sign-in
 * and MFA policy flags. It also sets the heading from biometric hardware availability and token
 * registration. startAuthentication then starts a dynamic biometric prompt with a
 * DynamicAuthCallback or, without hardware, calls openModeSummary, which passes isPasswordless,
 * the biometric type and the zuid to ModeSummaryActivity.
 */
package com.zoho.accounts.lannovo.v2.ui.setupmode

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.auth.flow.AccountSessionHelper
import app.biometric.AuthEventType
import app.biometric.BaseBiometricActivity
import app.callbacks.DynamicAuthCallback
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.setup.PasswordLessClickListener
import app.util.WindowInsetsHelper
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.zohoauth.ModeSummaryActivity

class PasswordLessActivity : BaseBiometricActivity() {
    @JvmField
    var isPasswordless: Boolean = false
    lateinit var currentUser: ZohoUser
    var isHardwareUnavailable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inner let yields null when the database has no match, so an unknown zuid falls
        // through to the session user just like a missing extra; with neither, the activity
        // finishes before inflating its layout.
        intent.getStringExtra("zuid")?.let { zuid ->
            LannoVoDbHelper.findUserByZuid(zuid)?.let { currentUser = it }
        } ?: AccountSessionHelper.getCurrentUser()?.let { currentUser = it } ?: run {
            finish()
            return
        }
        setContentView(R.layout.activity_password_less)
        WindowInsetsHelper.applyWindowInsetsTo(findViewById<View>(R.id.root))
        // Users not signing in through LannoVo, or with MFA mode 0, get the blue enable button with
        // action 0.
        if (currentUser.signInUsingLannoVo == 0 ||
            (currentUser.isMfaEnabled && currentUser.syncData?.policies?.mfaPolicy?.passwordlessSignIn == 0)
        ) {
            findViewById<AppCompatButton>(R.id.btn_enable).setBackgroundResource(R.drawable.btn_blue_bg)
            findViewById<AppCompatButton>(R.id.btn_enable).setOnClickListener(PasswordLessClickListener(this, 0))
        } else {
            // This branch is also reached when MFA is on but the policy chain is null or nonzero,
            // since a null passwordlessSignIn is not equal to 0. Passcode-lock users lose the skip
            // button and get action 1 with the layout's default background.
            if (currentUser.isPassCodeLock){
                findViewById<AppCompatButton>(R.id.btn_skip).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.btn_enable)
                    .setOnClickListener (
                        PasswordLessClickListener (
                            this,
                            1
                        )
                    )
            } else {
                findViewById<AppCompatButton>(R.id.btn_enable).setBackgroundResource(R.drawable.passwordless_blue_bg)
                findViewById<AppCompatButton>(R.id.btn_enable).setOnClickListener(
                    PasswordLessClickListener(this, 2)
                )
            }
        }
        // The skip and not-now listeners are attached in every branch; when skip is hidden, its
        // listener cannot be reached.
        findViewById<AppCompatButton>(R.id.btn_skip).setOnClickListener(PasswordLessClickListener(this, 3))

        findViewById<AppCompatTextView>(R.id.txt_not_now).setOnClickListener(
            PasswordLessClickListener(this, 4)
        )
        findViewById<AppCompatTextView>(R.id.account_name).text =
            String.format(getString(R.string.title_account), currentUser.displayName)
        // Cached for startAuthentication, which uses it to bypass the biometric prompt.
        isHardwareUnavailable = isHardwareNotAvailable()
        val pdHead: TextView = findViewById<AppCompatTextView>(R.id.pd_head)
        if (isHardwareUnavailable) {
            pdHead.text = getString(R.string.password_less_head_ios)
        } else {
            pdHead.text = getString(R.string.password_less_head)
        }
        // This block overwrites the heading just set, so the shown text depends on token
        // registration. Registered tokens keep the passwordless heading, unregistered ones get the
        // token-pin heading, and each uses its no-hardware variant when needed.
        if (currentUser.isRegisteredToken) {
            if (isHardwareUnavailable) {
                pdHead.text = getString(R.string.password_less_head_ios)
            } else {
                pdHead.text = getString(R.string.password_less_head)
            }
        } else {
            if (isHardwareUnavailable) {
                pdHead.text = getString(R.string.oa_token_pin_ios)
            } else {
                pdHead.text = getString(R.string.oa_token_pin)
            }
        }

        if (intent.getBooleanExtra("from_settings",false)){
            findViewById<AppCompatTextView>(R.id.txt_not_now).text = getString(2131952321)
        }
    }
    /**
     * MFA users always get the biometric prompt, even when hardware was reported unavailable; only
     * non-MFA users without hardware skip to the mode summary with bioType 0.
     */
    fun startAuthentication() {
        if (currentUser.isMfaEnabled){
            dynamicAuthentication(
                biometricCallback = DynamicAuthCallback(this),
                action = AuthEventType.ENABLE_MFA,
                zuid = currentUser.zuid
            )
            return
        }

        if (isHardwareUnavailable) {
            openModeSummary(0)
            return
        }

        dynamicAuthentication(
            biometricCallback = DynamicAuthCallback(this),
            action = AuthEventType.ENABLE_MFA,
            zuid = currentUser.zuid
        )
    }

    /**
     * This activity is not finished, so pressing back on the summary returns here.
     */
    fun openModeSummary(bioType: Int) {
        val intent = Intent(this, ModeSummaryActivity::class.java).apply {
            putExtra("is_passwordless", isPasswordless)
            putExtra("bio_type", bioType)
            putExtra("zuid", currentUser.zuid)
        }
        startActivity(intent)
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
