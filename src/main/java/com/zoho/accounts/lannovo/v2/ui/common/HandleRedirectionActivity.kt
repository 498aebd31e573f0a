package com.zoho.accounts.lannovo.v2.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import account.AccountCallback
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth.flow.AppShortcuts
import app.biometric.BaseBiometricActivity
import app.core.DialogController
import app.notification.showToast
import app.secret.TpaSecretHelper
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity
import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.zennonix.crash.ZennonixNonFatals
import redirect.SecretDraftCallback
import app.prefs.PrefsHelper

/**
 * This Activity is used for invoking a QR code scanning so that a user can authorize a sign in request.
 * It is launched through a deep link and we extract the query string and parameters from it.
 * When a "zuid" is present we check if a user of that zuid is already in our Application database.
 *
 * If the user exists and is fully set up we launch the QRScanningActivity that carries out the QR code scanning
 * of the Signin Request, else a dialog is shown.
 * Without a "zuid" the link is handled according to its scheme.
 *
 */
class HandleRedirectionActivity : BaseBiometricActivity() {
    companion object {
        const val defaultCode = 0
    }

    private val redirectRequestCode: Int = 100
    private val barcodeScanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SecretDraftCallback(this, 28))

    /**
     * Only requests made with redirectRequestCode are acted on here; any other code passed to this
     * override does nothing beyond the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                redirectRequestCode -> {
                    // Records the unlock moment before opening the scanner, so the time of the
                    // successful unlock is stored even though this activity finishes right after.
                    PrefsHelper.put(
                        PrefsHelper.getPrefs(this),
                        "unlock_time",
                        System.currentTimeMillis()
                    )
                    launchQrCodeScanning()
                }
            }
        } else {
            // A cancelled or failed unlock closes this activity instead of leaving it open with no
            // content.
            when (requestCode) {
                redirectRequestCode -> {
                    finish()
                }
            }
        }
    }

    lateinit var handleRedirectionUri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launch from the status tile carries no link data. It goes straight to the barcode
        // reader and returns before intent.data is read, so handleRedirectionUri stays unset on
        // this path.
        if (intent?.getBooleanExtra("from_status_tile", false) == true) {
            val qrIntent = Intent(this, BarcodeReaderActivity::class.java)
            qrIntent.putExtra("scan_type", 5)
            qrIntent.putExtra("scanMultiAcc", true)
            barcodeScanLauncher.a(qrIntent)
            return
        }

        val uri = intent.data
        // Without link data there is nothing to route, and handleRedirectionUri must never be read
        // while unset.
        if (uri == null) {
            finish()
            return
        }
        handleRedirectionUri = uri

        val zuid = handleRedirectionUri.getQueryParameter("zuid")
        // A "zuid" in the link takes priority over the scheme: every link carrying it goes down
        // the account path, whatever its scheme.
        if (zuid != null) {
            val account = LannoVoDbHelper.findUserByZuid(zuid)
            // The account must exist, have a zuid and have finished setup; if any of these fails,
            // the dialog is shown and no scanning starts.
            if (account == null || !account.hasZuid || !account.setupCompleted) {
                val dialog = DialogController()
                val title = getString(R.string.invalid_account_title)
                val message = getString(R.string.invalid_account_msg)
                dialog.showMessageDialog(
                    this,
                    title,
                    message,
                    getString(R.string.ok_got_it),
                    false,
                    AccountCallback(
                        this, appCode = 16
                    )
                )
            } else {
                launchQrCodeScanning()
            }
        } else {
            // Links without a "zuid" are routed by scheme. A scheme that matches no branch
            // finishes the activity.
            when (handleRedirectionUri.scheme) {
                "otpauth" -> {
                    // An otpauth link that fails TOTP validation is dropped silently, with no
                    // message shown.
                    if (!TpaSecretHelper.isValidTotpUri(handleRedirectionUri)) {
                        finish()
                        return
                    }
                    val intent1 = Intent(applicationContext, WalkthroughActivity::class.java)
                    intent1.putExtra("set_Default", 6)
                    intent1.putExtra("scan_type", 2)
                    intent1.putExtra("qr_scanned_data", handleRedirectionUri.toString())
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent1)
                    finish()
                }
                // This branch is matched against the app's own redirect_uri string resource, so it
                // only works while that resource matches the scheme the link arrives with. This
                // branch does not call finish.
                getString(R.string.redirect_uri) -> {
                    IAMOAuth2SDK.a(this).handleActivity(this)
                    AppShortcuts.appendFeedbackLog("Sign-in -> Redirectedtr")
                }
                "https" -> {
                    if (handleRedirectionUri.path?.startsWith("/qrsignin") == true) {
                        val intent1 = Intent(applicationContext, WalkthroughActivity::class.java)
                        val smartSignInMode = handleRedirectionUri.getQueryParameter("qrtype")
                        // qrtype "0" needs a signed-in current user; without one the flow stops
                        // here with a toast.
                        if (smartSignInMode == "0") {
                            if (AccountSessionHelper.getCurrentUser() == null) {
                                getString(R.string.please_signin_to_use_feature).showToast(this)
                                finish()
                                return
                            }
                            intent1.putExtra("scan_type", 4)
                        } else if (smartSignInMode == "2") {
                            try {
                                AnalyticsEventLogger.createEvent("REVERSE_SIGN_VIA_DEEPLINK-REVERSE_SIGN_IN", null)
                                AnalyticsLogger.logEvent("REVERSE_SIGN_VIA_DEEPLINK-REVERSE_SIGN_IN")
                            } catch (e: Exception) {
                                ZennonixNonFatals.a(e, null)
                                e.printStackTrace()
                                AnalyticsLogger.logError(data = "kotlin.Unit", message = e.message)
                            }
                            intent1.putExtra("scan_type", 7)
                        } else {
                            getString(R.string.invalid_qr_code_msg).showToast(this)
                        }
                        // A failure in analytics logging is caught and reported here so that it
                        // never blocks the sign-in handoff below.
                        try {
                            AnalyticsEventLogger.createEvent("SMART_SIGN_IN_VIA_CAMERA-SMART_SIGN_IN", null)
                            AnalyticsLogger.logEvent("SMART_SIGN_IN_VIA_CAMERA-SMART_SIGN_IN")
                        } catch (e: Exception) {
                            ZennonixNonFatals.a(e, null)
                            e.printStackTrace()
                            AnalyticsLogger.logError(data = "kotlin.Unit", message = e.message)
                        }

                        intent1.putExtra("set_Default", 2)
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent1.putExtra("qr_scanned_data", handleRedirectionUri.toString())
                        startActivity(intent1)
                        finish()
                    } else if (handleRedirectionUri.path?.startsWith("/score") == true) {
                        val intent1 = Intent(applicationContext, WalkthroughActivity::class.java)
                        intent1.putExtra("set_Default", 2)
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent1.putExtra("scan_type", 8)
                        intent1.putExtra("qr_scanned_data", handleRedirectionUri.toString())
                        startActivity(intent1)
                        finish()
                    } else {
                        // An https link whose path is neither /qrsignin nor /score is reported as
                        // an invalid QR code.
                        Toast.makeText(
                            this,
                            getString(R.string.invalid_qr_code_msg),
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                }
                else -> {
                    finish()
                }
            }
        }
    }

    /**
     * Forwards the original link so the scanning screen can read "zuid" and the other parameters
     * itself. FLAG_ACTIVITY_CLEAR_TASK is set without FLAG_ACTIVITY_NEW_TASK, so it takes effect
     * only if the task flag is added elsewhere.
     */
    fun launchQrCodeScanning() {
        val intent = Intent(this, QRCodeScanningActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.data = handleRedirectionUri
        startActivity(intent)
        finish()
    }
}
