/*
 * Runs the passkey settings screen. It shows a loader, and on every resume it fetches the current
 * user's data with a device-list callback. Those callbacks switch the buttons between setting up
 * and removing a passkey through updateSetupButton and setContentVisible. Setup fetches user data
 * through a DialogController, and completeRegistration hands a created credential's registration
 * JSON to onPasskeyResponse. That method reshapes the WebAuthn fields into a passkey payload and
 * passes it to a PasskeyRequestCallback. The loading dialog is one fragment created in onCreate,
 * so showLoading, showError and the other UI hooks need onCreate to have run first.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import app.core.DialogController
import app.dialogs.AutoDismissDialogFragment
import app.auth.flow.AccountSessionHelper
import app.auth.flow.TpaManager
import app.biometric.BaseBiometricActivity
import app.analytics.AnalyticsEventLogger
import app.databinding.ButtonPanelBinding
import app.model2.PasskeyResponse
import app.settings.DeviceListCallback
import app.settings.PasskeyRequestCallback
import app.util.WindowInsetsHelper
import kotlin.io.encoding.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.core.content.ContextCompat
import androidx.credentials.CreateCredentialResponse
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.zoho.accounts.lannovo.R
import com.zoho.zennonix.crash.ZennonixNonFatals
import java.nio.charset.StandardCharsets
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PasskeyActivity : BaseBiometricActivity() {

    private val userSession = AccountSessionHelper.getCurrentUser()

    companion object {
        // Read by the passkey callbacks (DeviceListCallback, PasskeyRequestCallback, ResumeCallback,
        // MultiTargetListener) before they act on this screen; no state of their own.
        const val DEFAULT_FLAGS = 0
        const val defaultMode = 0
        const val marker = 0

        fun completeRegistration(activity: PasskeyActivity, credentialResponse: CreateCredentialResponse) {

            // Reads the WebAuthn registration JSON that the credentials library places under this
            // bundle key.
            val registrationResponse = credentialResponse.data.getString("androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON")
            // The !! throws NullPointerException if the bundle has no value under that key, before
            // the activity is touched.
            activity.onPasskeyResponse(registrationResponse!!)
        }

        // Rebuilds clientDataJSON with only challenge, origin, type and androidPackageName, and
        // returns that JSON base64url-encoded with padding. The challenge inside is changed from
        // its nested base64url form to standard base64. A missing field makes getString throw
        // JSONException, which onPasskeyResponse turns into the error toast.
        @Throws(JSONException::class)
        private fun encodeClientData(clientDataB64: String): String {
            // Step 1: Decode base64url from the original clientData
            val originalJson = java.util.Base64.getUrlDecoder().decode(clientDataB64).toString(StandardCharsets.UTF_8)
            val clientDataJson = JSONObject(originalJson)

            // Step 2: Decode the "challenge" (which is base64url of base64url string)
            val challengeRaw = java.util.Base64.getUrlDecoder().decode(clientDataJson.getString("challenge")).toString(StandardCharsets.UTF_8)
            val decodedChallenge = java.util.Base64.getUrlDecoder().decode(challengeRaw)

            // Step 3: Encode it as plain base64
            return Base64.UrlSafe.encode(JSONObject().apply {
                // Example: the inner text "-_8" decodes to bytes FB FF, which are written here as
                // "+/8=", using the standard alphabet with padding.
                put("challenge", Base64.Default.encode(decodedChallenge))
                put("origin", clientDataJson.getString("origin"))
                put("type", clientDataJson.getString("type"))
                put("androidPackageName", clientDataJson.getString("androidPackageName"))
            }.toString().toByteArray())
        }
    }

    /**
     * Builds a {"passkey": {...}} payload from a new credential's WebAuthn registration JSON and
     * submits it through the current-user fetch. Any failure during submission logs an analytics
     * event and shows the generic error dialog.
     */
    fun onPasskeyResponse(registrationResponse: String) {
        val activity = this
        // Maps the registration JSON onto PasskeyResponse.
        val createPublicKeyCredentialResponse = Gson().fromJson(registrationResponse, TypeToken.get(PasskeyResponse::class.java))

        // Three nested objects: finalJson holds "passkey", which holds "response".
        val finalJson = JSONObject()
        val passkeyJson = JSONObject()
        val responseJson = JSONObject()

        try{
            passkeyJson.put("key_name", "lannoVoAndroidPasskey")
            passkeyJson.put("id", createPublicKeyCredentialResponse.id)
            passkeyJson.put("type", createPublicKeyCredentialResponse.type)
            // rawId is taken as the string's UTF-8 bytes and standard-base64 encoded without line
            // breaks; unlike attestationObject below, it is not decoded first.
            passkeyJson.put("rawId", android.util.Base64.encodeToString(createPublicKeyCredentialResponse.rawId.toByteArray(Charsets.UTF_8), android.util.Base64.NO_WRAP))

            responseJson.put("clientDataJSON", encodeClientData(createPublicKeyCredentialResponse.response.clientDataJSON))

            // attestationObject arrives as base64url; decoding and re-encoding switches it to the
            // standard alphabet with padding, so for example "-_8" becomes "+/8=".
            val base64 = java.util.Base64.getUrlDecoder()
            val decoded = base64.decode(createPublicKeyCredentialResponse.response.attestationObject)
            responseJson.put("attestationObject", java.util.Base64.getEncoder().encodeToString(decoded))

            // transports is copied item by item into a JSON array.
            val transportsArray = JSONArray(createPublicKeyCredentialResponse.response.transports)
            responseJson.put("transports", transportsArray)

            passkeyJson.put("response", responseJson)
            finalJson.put("passkey", passkeyJson)
        }catch (e:JSONException){
            // A JSONException while building, including one from missing clientData fields, ends
            // here before any request is made.
            activity.showErrorAndDismiss(activity.applicationContext.getString(R.string.something_went_wrong))
            return
        }

        try{
            // PasskeyRequestCallback receives the finished payload and handles the fetch's
            // outcome; this method only catches exceptions thrown while starting it.
            TpaManager().fetchCurrentUserData(activity, PasskeyRequestCallback(finalJson, activity))
        }catch (e:Exception){
            try{
                // A failure to log analytics is recorded as a non-fatal, so it cannot stop the
                // error toast below.
                AnalyticsEventLogger.addEvent("PASSKEY_SETUP_FAILED", "PASSKEY", null)
            }catch (e1:Exception){
                ZennonixNonFatals.record(e1, null)
            }
            activity.showErrorAndDismiss(activity.applicationContext.getString(R.string.something_went_wrong))
        }
    }

    private lateinit var binding: ButtonPanelBinding
    /**
     * Text log built by appendLog; nothing shown here reads it or clears it.
     */
    private var debugLog = ""
    /**
     * A single loader fragment per activity, created in onCreate; calling showLoading or
     * showErrorAndDismiss before then hits an uninitialized lateinit.
     */
    lateinit var loadingDialog: AutoDismissDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowInsetsHelper.applyWindowInsets(binding.root)

        loadingDialog = AutoDismissDialogFragment()

        try{
            AnalyticsEventLogger.addEvent("PASSKEY_PAGE_OPENED", "PASSKEY", null)
        }catch (e:Exception){
            ZennonixNonFatals.record(e, null)
        }

        // Both the card's second view and the cancel button close the screen, until
        // updateSetupButton rebinds the cancel button.
        val imageView = binding.cardBinding.secondView as View
        imageView.setOnClickListener {
            finish()
        }

        binding.cancelButton.setOnClickListener {
            finish()
        }

        binding.saveButton.setOnClickListener {
            startPasskeySetup()
        }

        // When opened from settings, the card's first text switches to the change-passkey wording.
        val isFromSettings = intent.getBooleanExtra("from_settings",false)


        if(isFromSettings){
            (binding.cardBinding.firstView as TextView).text = getString(
                R.string.passkey_change_passkey_device)
        }

        // The loader stays up until a callback or an error dismisses it.
        showLoadingDialog()

    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, so the device list is fetched
        // again, with isDelete false so nothing is removed.
        fetchPasskeyFromServer(false)
    }

    fun appendLog(line: String) {
        // Each line is prefixed with a newline, so entries stack one per line.
        debugLog = "$debugLog\n$line"
    }


    /**
     * isDelete is handed to DeviceListCallback, which acts on the fetched data; both catch blocks
     * end in the same error toast.
     */
    private fun fetchPasskeyFromServer(isDelete : Boolean) {
        try {
            appendLog("getPasskeyFromServerAPI CALL Triggered")
            try {
                TpaManager().fetchCurrentUserData(
                    this,
                    DeviceListCallback(this,isDelete)
                )
            } catch (e: Exception) {
                showErrorAndDismiss(applicationContext.getString(R.string.something_went_wrong))
            }

        } catch (e: Exception) {
            showErrorAndDismiss(applicationContext.getString(R.string.something_went_wrong))
        }
    }

    private fun startPasskeySetup() {
        showLoadingDialog()
        // The toast only warns; the analytics event and the fetch below still run without a
        // network.
        if(!TpaManager().isNetworkAvailable(this)){
            Toast.makeText(
                    this,
                    getString(R.string.network_error_toast_msg),
                    Toast.LENGTH_SHORT
                ).show()
        }
        try{
            AnalyticsEventLogger.addEvent("PASSKEY_SETUP_CLICKED", "PASSKEY", null)
        }catch (e:Exception){
            ZennonixNonFatals.record(e, null)
        }
        try{
            // DialogController receives the fetched user data; this method does not wait for the
            // result.
            TpaManager().fetchCurrentUserData(this, DialogController(this, 10))
        }catch (e:Exception){
            showErrorAndDismiss(applicationContext.getString(R.string.something_went_wrong))
        }
    }

    /**
     * When true, the cancel button becomes an orange remove action and the footer hides. When
     * false, the button turns grey, the footer shows and its listener is dropped, so it no longer
     * closes the screen as onCreate set it to.
     */
    fun updateSetupButton(supported: Boolean) {

        if (supported) {

            binding.cancelButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.orange)
            binding.cancelButton.setOnClickListener {
                // The remove button: the passkey list fetched again, whose first passkey is deleted.
                showLoadingDialog()
                fetchPasskeyFromServer(true)
            }
            binding.footerPanel.visibility=View.GONE

        }
        else {
            binding.cancelButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.cardBgColorSecondary)
            binding.footerPanel.visibility=View.VISIBLE
            binding.cancelButton.setOnClickListener(null)
        }
    }

    /**
     * The error callbacks' entry: the loader closes and the message is shown.
     */
    fun showError(message: String) {
        showErrorAndDismiss(message)
    }

    /**
     * The dismiss runs on the calling thread, while the toast is posted through runOnUiThread.
     */
    fun showErrorAndDismiss(message: String) {
        loadingDialog.dismiss()
        runOnUiThread {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showLoadingDialog() {
        // Shows the same loader instance each time, under the tag "loader".
        loadingDialog.show(supportFragmentManager, "loader")
    }

    /**
     * Shows the loader when show is true, else dismisses it.
     */
    fun showLoading(show: Boolean) {
        if (show) showLoadingDialog() else loadingDialog.dismiss()
    }

    /**
     * When true, save and caption show and cancel hides; when false, the reverse, so exactly one
     * of the two buttons is visible.
     */
    fun setContentVisible(supported: Boolean) {
        if (supported) {
            binding.cancelButton.visibility = View.GONE
            binding.saveButton.visibility = View.VISIBLE
            binding.captionText.visibility = View.VISIBLE
        } else {
            binding.cancelButton.visibility = View.VISIBLE
            binding.saveButton.visibility = View.GONE
            binding.captionText.visibility = View.GONE
        }
    }

}
