/*
 * Routes a deep link or a status-tile launch to the next screen and then, on most paths, closes
 * itself. onCreate takes one of three paths. A status-tile launch opens BarcodeReaderActivity
 * through barcodeScanLauncher, and onScanResult forwards the scan. A link with a zuid query
 * parameter goes through launchQrCodeScanning, but only for a stored, fully set-up account. Any
 * other link is dispatched by scheme, mostly to WalkthroughActivity with set_Default, scan_type
 * and qr_scanned_data extras. handleRedirectionUri is shared state: onCreate must assign it before
 * launchQrCodeScanning reads it, and the status-tile path never assigns it.
 */
package com.zoho.accounts.lannovo.v2.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks2.VoidListener
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth.flow.AppShortcuts
import app.biometric.BaseBiometricActivity
import app.core.DialogController
import app.notification.showToastIfNotBlank
import app.notification.showToast
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.zennonix.crash.ZennonixNonFatals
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

    /**
     * Only results carrying this request code are acted on in onActivityResult; results with any
     * other code pass through both branches with no effect.
     */
    private val redirectRequestCode: Int = 100
    /**
     * Registered in a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires; registering after STARTED throws
     * IllegalStateException.
     */
    private val barcodeScanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onScanResult(result)
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                redirectRequestCode -> {
                    // unlock_time is written before launchQrCodeScanning, because that call
                    // finishes this activity.
                    PrefsHelper.put(
                        PrefsHelper.getPrefs(this),
                        "unlock_time",
                        System.currentTimeMillis()
                    )
                    launchQrCodeScanning()
                }
            }
        } else {
            // A cancelled or failed result for request 100 closes the activity without launching
            // the scanner.
            when (requestCode) {
                redirectRequestCode -> {
                    finish()
                }
            }
        }
    }

    /**
     * Set only on the deep-link path of onCreate; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handleRedirectionUri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The == true comparison covers a null intent. The early return skips intent.data, so
        // handleRedirectionUri stays unassigned on this path.
        if (intent?.getBooleanExtra("from_status_tile", false) == true) {
            val qrIntent = Intent(this, BarcodeReaderActivity::class.java)
            // The reader's result comes back through barcodeScanLauncher to onScanResult, not to
            // onActivityResult.
            qrIntent.putExtra("scan_type", 5)
            qrIntent.putExtra("scanMultiAcc", true)
            barcodeScanLauncher.launch(qrIntent)
            return
        }

        val uri = intent.data
        if (uri == null) {
            finish()
            return
        }
        handleRedirectionUri = uri

        // Uri.getQueryParameter returns null only when zuid is absent. A link such as ?zuid=
        // yields an empty string, which still takes this lookup branch.
        val zuid = handleRedirectionUri.getQueryParameter("zuid")
        if (zuid != null) {
            val account = LannoVoDbHelper.findUserByZuid(zuid)
            // The dialog appears for a missing account, an empty stored zuid, or setup not
            // completed. The activity is not finished here; only the dialog listener finishes it.
            if (account == null || account.zuid.isEmpty() || !account.setupCompleted) {
                val dialog = DialogController()
                val title = getString(R.string.invalid_account_title)
                val message = getString(R.string.invalid_account_msg)
                dialog.showMessageDialog(
                    this,
                    title,
                    message,
                    getString(R.string.ok_got_it),
                    false,
                    VoidListener {
                        // The dialog's button leads to the walkthrough instead of the scanner.
                        val walkthroughIntent = Intent(applicationContext, WalkthroughActivity::class.java)
                        walkthroughIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(walkthroughIntent)
                        finish()
                    }
                )
            } else {
                launchQrCodeScanning()
            }
        } else {
            // A null scheme matches no branch and reaches else. The redirect_uri string is read
            // from resources when this when runs, and is tested after otpauth and before https.
            when (handleRedirectionUri.scheme) {
                "otpauth" -> {
                    // An otpauth link that fails the TOTP check closes the activity without any
                    // message.
                    if (!MyZohoUtil().isValidTotpData(handleRedirectionUri)) {
                        finish()
                        return
                    }
                    val intent1 = Intent(applicationContext, WalkthroughActivity::class.java)
                    // These are the same extras that onScanResult sends for a scanned type 2 code,
                    // so a tapped otpauth link and a scanned one reach the walkthrough alike.
                    intent1.putExtra("set_Default", 6)
                    intent1.putExtra("scan_type", 2)
                    intent1.putExtra("qr_scanned_data", handleRedirectionUri.toString())
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent1)
                    finish()
                }
                getString(R.string.redirect_uri) -> {
                    // This branch does not call finish, so the activity stays open after the
                    // handover.
                    IAMOAuth2SDK.a(this).handleActivity(this)
                    AppShortcuts.appendFeedbackLog("Sign-in -> Redirectedtr")
                }
                "https" -> {
                    // startsWith matches any path with this prefix. For example, /qrsignin/abc
                    // matches, and so does /qrsigninx. A null path compares as false and falls to
                    // the invalid-code toast.
                    if (handleRedirectionUri.path?.startsWith("/qrsignin") == true) {
                        val intent1 = Intent(applicationContext, WalkthroughActivity::class.java)
                        val smartSignInMode = handleRedirectionUri.getQueryParameter("qrtype")
                        // qrtype 0 maps to scan_type 4 and requires a signed-in user. qrtype 2
                        // maps to scan_type 7. A missing or other qrtype, for example 1, shows the
                        // invalid-code toast and finishes.
                        if (smartSignInMode == "0") {
                            if (AccountSessionHelper.getCurrentUser() == null) {
                                showToastIfNotBlank(getString(R.string.please_signin_to_use_feature))
                                finish()
                                return
                            }
                            intent1.putExtra("scan_type", 4)
                        } else if (smartSignInMode == "2") {
                            try {
                                AnalyticsEventLogger.trackEventAndGroup("REVERSE_SIGN_VIA_DEEPLINK-REVERSE_SIGN_IN", null)
                                AnalyticsLogger.logEventProtocol("REVERSE_SIGN_VIA_DEEPLINK-REVERSE_SIGN_IN")
                            } catch (e: Exception) {
                                ZennonixNonFatals.a(e, null)
                                e.printStackTrace()
                                AnalyticsLogger.logError("kotlin.Unit", e.message)
                            }
                            intent1.putExtra("scan_type", 7)
                        } else {
                            showToastIfNotBlank(getString(R.string.invalid_qr_code_msg))
                            finish()
                            return
                        }
                        // This event is logged for both qrtype 0 and qrtype 2, after the
                        // reverse-sign-in event that only qrtype 2 logs.
                        try {
                            AnalyticsEventLogger.trackEventAndGroup("SMART_SIGN_IN_VIA_CAMERA-SMART_SIGN_IN", null)
                            AnalyticsLogger.logEventProtocol("SMART_SIGN_IN_VIA_CAMERA-SMART_SIGN_IN")
                        } catch (e: Exception) {
                            ZennonixNonFatals.a(e, null)
                            e.printStackTrace()
                            AnalyticsLogger.logError("kotlin.Unit", e.message)
                        }

                        // set_Default 2 matches what onScanResult sends for scanned types 4 and 7.
                        intent1.putExtra("set_Default", 2)
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent1.putExtra("qr_scanned_data", handleRedirectionUri.toString())
                        startActivity(intent1)
                        finish()
                    } else if (handleRedirectionUri.path?.startsWith("/score") == true) {
                        // Unlike the scanned type 8 in onScanResult, this path also sends
                        // set_Default 2.
                        val intent1 = Intent(applicationContext, WalkthroughActivity::class.java)
                        intent1.putExtra("set_Default", 2)
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent1.putExtra("scan_type", 8)
                        intent1.putExtra("qr_scanned_data", handleRedirectionUri.toString())
                        startActivity(intent1)
                        finish()
                    } else {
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
     * The scanner opened from the status tile has returned. A scanned code goes on to the
     * walkthrough, which acts on it by its scan type, for the scanned account (su_zuid) or else
     * the current one. A cancelled scan, a blank code (except type 3, which may carry only a
     * groupId), an otpauth code that is no valid TOTP link, type 0, or a type 4 or 6 code while
     * nobody is signed in closes this activity; an unknown type leaves it open.
     */
    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) {
            finish()
            return
        }
        val data = result.data
        // scan_type is 0 when the extra is missing but the intent exists, and null without data.
        val scanType: Int? = data?.getIntExtra("scan_type", 0)
        // A missing barcode becomes an empty string, so the blank check below rejects it.
        val barcode = data?.getStringExtra("key_captured_barcode") ?: ""
        // The scanned account's su_zuid wins. Otherwise current_user_zuid from the preferences is
        // used, and otherwise an empty string. Every forwarded type carries this value.
        val zuid = data?.getStringExtra("su_zuid")
            ?: applicationContext.getSharedPreferences("com.zoho.myzoho.prefs", MODE_PRIVATE)
                .getString("current_user_zuid", "") ?: ""
        val walkthroughIntent = Intent(applicationContext, WalkthroughActivity::class.java)
        walkthroughIntent.putExtra("su_zuid", zuid)
        val newTaskClearTop = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (scanType == 1) {
            // Type 1 carries a list of scanned codes instead of a single barcode.
            walkthroughIntent.putExtra("set_Default", 6)
            walkthroughIntent.putExtra("scan_type", scanType)
            // This has to run before the blank check. For a list extra, getStringExtra gives null
            // and barcode becomes "", which the blank check would reject.
            walkthroughIntent.putStringArrayListExtra("qr_scanned_data", data?.getStringArrayListExtra("key_captured_barcode"))
            walkthroughIntent.putExtra("enc_provider", data?.getStringExtra("enc_provider") ?: "ECB")
            walkthroughIntent.addFlags(newTaskClearTop)
            startActivity(walkthroughIntent)
            finish()
            return
        }
        // With no result data, scanType is null and barcode is "". Since null != 3, this shows the
        // toast and finishes.
        if (barcode.isBlank() && scanType != 3) {
            showToastIfNotBlank(getString(R.string.string_2131951834))
            finish()
            return
        }
        when (scanType) {
            // Type 0 closes silently, without the toast that a blank code gets.
            0 -> finish()
            2 -> {
                // The barcode is parsed as a URI and checked the same way as a tapped otpauth link
                // in onCreate.
                if (!MyZohoUtil().isValidTotpData(Uri.parse(barcode))) {
                    finish()
                    return
                }
                walkthroughIntent.putExtra("set_Default", 6)
                walkthroughIntent.putExtra("scan_type", scanType)
                walkthroughIntent.putExtra("qr_scanned_data", barcode)
                walkthroughIntent.addFlags(newTaskClearTop)
                startActivity(walkthroughIntent)
                finish()
            }
            4 -> {
                // Types 4 and 6 both require a signed-in user. Type 4 differs only in its
                // analytics events and an extra boolean.
                if (AccountSessionHelper.getCurrentUser() == null) {
                    Toast.makeText(this, getString(R.string.string_2131953243), Toast.LENGTH_SHORT).show()
                    finish()
                    return
                }
                // Analytics failures are reported as non-fatals and never block the walkthrough.
                try {
                    AnalyticsEventLogger.trackEventAndGroup("SMART_SIGN_IN_VIA_CAMERA-SMART_SIGN_IN", null)
                    AnalyticsLogger.logEventProtocol("SMART_SIGN_IN_VIA_CAMERA-SMART_SIGN_IN")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                walkthroughIntent.putExtra("set_Default", 2)
                walkthroughIntent.putExtra("scan_type", scanType)
                walkthroughIntent.addFlags(newTaskClearTop)
                walkthroughIntent.putExtra("qr_scanned_data", barcode)
                walkthroughIntent.putExtra("is_trusted", true)
                startActivity(walkthroughIntent)
                finish()
            }
            6 -> {
                if (AccountSessionHelper.getCurrentUser() == null) {
                    Toast.makeText(this, getString(R.string.string_2131953243), Toast.LENGTH_SHORT).show()
                    finish()
                    return
                }
                walkthroughIntent.putExtra("set_Default", 2)
                walkthroughIntent.putExtra("scan_type", scanType)
                walkthroughIntent.addFlags(newTaskClearTop)
                walkthroughIntent.putExtra("qr_scanned_data", barcode)
                startActivity(walkthroughIntent)
                finish()
            }
            3 -> {
                walkthroughIntent.putExtra("set_Default", 6)
                walkthroughIntent.putExtra("scan_type", scanType)
                walkthroughIntent.putExtra("qr_scanned_data", barcode)
                // groupId is copied even when the scanner returned none, in which case the extra
                // is null.
                walkthroughIntent.putExtra("groupId", data?.getStringExtra("groupId"))
                walkthroughIntent.addFlags(newTaskClearTop)
                startActivity(walkthroughIntent)
                finish()
            }
            7 -> {
                walkthroughIntent.putExtra("set_Default", 2)
                walkthroughIntent.putExtra("scan_type", scanType)
                walkthroughIntent.addFlags(newTaskClearTop)
                walkthroughIntent.putExtra("qr_scanned_data", barcode)
                startActivity(walkthroughIntent)
                finish()
            }
            8 -> {
                // No set_Default is sent here, unlike the https /score path.
                walkthroughIntent.putExtra("scan_type", scanType)
                walkthroughIntent.addFlags(newTaskClearTop)
                walkthroughIntent.putExtra("qr_scanned_data", barcode)
                startActivity(walkthroughIntent)
                finish()
            }
        }
    }

    fun launchQrCodeScanning() {
        // The deep link is handed on as the intent data, and this activity finishes right after
        // starting the scanner.
        val intent = Intent(this, QRCodeScanningActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.data = handleRedirectionUri
        startActivity(intent)
        finish()
    }
}
