/*
 * Handles a sign-in approval deep link: when the intent's scheme matches the app scheme and it
 * carries code, zuid and url parameters, the code, zuid and optional type are kept in fields. Any
 * other launch opens a configured URL and finishes. The stored zuid picks the local account whose
 * email is shown. Allow sends a push for that account with the stored code and type, while Deny
 * and Up just finish.
 */
package com.zoho.accounts.lannovo.v2.ui.common

import app.auth.flow.AccountSessionHelper
import app.biometric.BaseBiometricActivity
import app.dialogs.AutoDismissDialogFragment
import com.zoho.accounts.lannovo.databinding.ActivityQrcodeScanningV2Binding
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.oauth.ActivityCallback
import app.util.WindowInsetsHelper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper

class QRCodeScanningActivity : BaseBiometricActivity(){

    private lateinit var binding: ActivityQrcodeScanningV2Binding
    /**
     * Assigned only on the deep-link path; every other path finishes first, so approveQrLogin
     * never sees it unset.
     */
    private lateinit var qrValue : String
    lateinit var qrZuID : String
    /**
     * Stays empty when the link has no type parameter.
     */
    private var qrType : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityQrcodeScanningV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper.applyWindowInsets(binding.root)
        binding.signInRequestTitle.text = getString(R.string.one_auth_add_account)
        var bottomSheet = AutoDismissDialogFragment()
        val authUrl = intent
        if (authUrl.data != null && resources.getString(R.string.oa_scheme) == authUrl.data!!.scheme) {
            val code = authUrl.data!!.getQueryParameter("code")
            val zuid = authUrl.data!!.getQueryParameter("zuid")
            val url = authUrl.data!!.getQueryParameter("url")
            // If any one of the three required parameters is missing, the screen closes without
            // showing anything; url is only checked for presence.
            if (code == null || zuid == null || url == null) {
                finish()
                return
            }
            qrValue = code
            qrZuID = zuid

            var type = authUrl.data!!.getQueryParameter("type")
            qrType = type ?: ""

        } else
        {

            // A launch without a matching deep link opens the URL from resources in another app
            // and closes this screen.
            val value = resources.getString(R.string.qr_secure_url)
            val in1 = Intent(Intent.ACTION_VIEW)
            in1.data = Uri.parse(value)
            startActivity(in1)
            finish()
            return

        }

        // Show the account that matches the zuid received from the deep link.
        val user = LannoVoDbHelper.findUserByZuid(qrZuID)
        // With no stored account for the zuid, the email keeps its layout default and Allow does
        // nothing.
        if(user != null){
            val email = user.emailId
            binding.signInRequestEmail.text = email
        }

        binding.deny.setOnClickListener{
            finish()
        }

        binding.allowSignin.setOnClickListener {
            if(user!= null){
               approveQrLogin(user)
            }
        }

        binding.upButton.setOnClickListener {
            finish()
        }
    }

    fun approveQrLogin(zohoUser:ZohoUser){
        val accountSessionHelper = AccountSessionHelper()
        // Sends the zuid from the stored account record, not the raw link value, together with a
        // callback that carries request code 7.
        accountSessionHelper.sendGeneralPush(this, zohoUser.zuid, qrValue,qrType, ActivityCallback(this, 7), false)
    }
}
