/*
 * Handles a biometric error raised while unlocking an account for login. It picks one of three
 * outcomes: reopen login with the user's login id filled in, start a device-credential fallback
 * screen for the user's zuid, or report failure to the SDK's current callback.
 */
package com.zoho.accounts.zohoaccounts

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zoho.accounts.zohoaccounts.utils.BiometricFallbackVerificationActivity

class AccountLockForLoginHandler(private val impl: IAMOAuth2SDKImpl, private val userData: UserData, private val activity: FragmentActivity, private val biometricAllowed : Boolean) {
    fun onAuthError(errorCode:Int,errorString: String){
        val km = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Biometric error codes: 11 = none enrolled, 12 = no hardware
        if(11==errorCode){
            val params = mapOf("login_id" to userData.loginId)
            impl.presentLoginParams(activity,params)
        }else if(km.isDeviceSecure && (errorCode == 12) && biometricAllowed){
            val intent = Intent(activity, BiometricFallbackVerificationActivity::class.java)
            intent.putExtra("mzuid",userData.zuid)
            activity.startActivity(intent)
        } else {
            // The shared authorization_failed error object is changed in place; error 5 with
            // message "x" gives trace "5--x".
            val error = IAMErrorCodes.authorization_failed
            error.description = errorString
            error.trace = Throwable("$errorCode--$errorString")
            IAMOAuth2SDKImpl.currentCallback?.onError(error)
        }
    }

}
