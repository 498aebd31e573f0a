/*
 * Lists the organization policies that apply to the current user by revealing layout sections,
 * each driven by a flag or an AccountSessionHelper check on that user. onCreate wires the layout
 * and the back button. onPostCreate logs a view event, finishes when no user is signed in, and
 * otherwise sets section visibility. This code only ever switches sections to VISIBLE and never
 * hides them.
 */
package com.zoho.accounts.lannovo.v2.ui.setupmode

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.biometric.BaseBiometricActivity
import app.oauth.ClickActionListener
import app.util.WindowInsetsHelper
import com.zoho.accounts.lannovo.R
import com.zoho.zennonix.crash.ZennonixNonFatals

class OrgPolicyListingActivity : BaseBiometricActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_restricted_mode_org)
        findViewById<AppCompatImageButton>(R.id.back_button)
            .setOnClickListener(ClickActionListener(this, 7))
        WindowInsetsHelper.applyWindowInsetsTo(findViewById<View>(R.id.root))
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Analytics failures are reported as non-fatals and logged, and the screen still goes on
        // to build.
        try {
            AnalyticsEventLogger.logEventAndGroup("VIEW_POLICY_CLICKED-ORG_POLICY", null)
            AnalyticsLogger.logEvent("VIEW_POLICY_CLICKED-ORG_POLICY")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            AnalyticsLogger.logError(Log.getStackTraceString(e), e.message)
        }
        val zohoUser = AccountSessionHelper.getCurrentUser()
        if (zohoUser == null) {
            finish()
            return
        }
        // MFA users see the recovery row; for non-passphrase types, its title is replaced with the
        // newer option title.
        if (zohoUser.isMfaEnabled) {
            findViewById<LinearLayoutCompat>(R.id.recovery_linear_layout).visibility =
                View.VISIBLE
            if (AccountSessionHelper.isPassphraseType(zohoUser).not()) {
                findViewById<AppCompatTextView>(R.id.enable_mfa_title).text =
                    getString(R.string.mfa_option_title_new)
            }
        }
        if (AccountSessionHelper.needsKeyMigration(zohoUser))
            findViewById<LinearLayoutCompat>(R.id.key_linear_layout).visibility =
                View.VISIBLE
        // Non-restricted users see the passwordless row; restricted users see the passcode row
        // instead, and only when passcode lock is on.
        if (AccountSessionHelper.isRestrictedUser(zohoUser).not())
            findViewById<LinearLayoutCompat>(R.id.passwordless_linear_layout).visibility =
                View.VISIBLE
        else{
            if (zohoUser.isPassCodeLock)
                findViewById<LinearLayoutCompat>(R.id.passcode_linear_layout).visibility =
                    View.VISIBLE
        }
        if (AccountSessionHelper.isAuthCheckRequired(zohoUser).not())
            findViewById<LinearLayoutCompat>(R.id.auth_exp_linear_layout).visibility =
                View.VISIBLE
        if (AccountSessionHelper.isAppLockEnabled(zohoUser))
            findViewById<LinearLayoutCompat>(R.id.app_lock_linear_layout).visibility =
                View.VISIBLE

        // Only statuses 1 and 4 show this row; any other value leaves it as the layout defines it.
        when (zohoUser.smartSignInStatus) {
            1, 4 -> {
                findViewById<LinearLayoutCompat>(R.id.lynx_ll).visibility = View.VISIBLE
            }
        }
    }
    companion object{
        const val DEFAULT_VALUE = 0
    }
}
