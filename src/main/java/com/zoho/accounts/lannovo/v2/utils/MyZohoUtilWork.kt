package com.zoho.accounts.lannovo.v2.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.zoho.accounts.zohoaccounts.EnhanceTokenCallback
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The scopes the app signs its users in with; a token enhanced by enhanceTokenServiceWork holds
 * all of them.
 */
private const val LANNOVO_SCOPES =
    "aaaserver.profile.READ,aaaserver.profile.UPDATE,aaaserver.tpsecret.ALL,aaaserver.device.ALL,aaaserver.mfa.UPDATE,aaaserver.signinpreference.UPDATE,aaaserver.recovery.UPDATE,aaaserver.recovery.READ,aaaserver.recovery.DELETE,aaaserver.recovery.CREATE,aaaserver.usersessions.READ,aaaserver.usersessions.DELETE,aaaserver.userbackupcode.UPDATE,aaaserver.userpassword.UPDATE,aaaserver.mfalogout.DELETE,aaaserver.reauth.CREATE,aaaserver.reauth.UPDATE,aaaserver.userprofile.UPDATE,aaaserver.userprofile.READ,zohocontacts.userphoto.READ,zohoprofile.userphoto.READ,zohoprofile.userphoto.UPDATE,aaaserver.mobilerecovery.ALL,aaaserver.passkey.ALL,ZohoProfile.userinfo.READ,profile.userinfo.READ,ZohoARM.oneauthnotification.READ,ZohoARM.oneauthnotification.UPDATE,ZohoARM.yearendwrapped.READ,ZohoARM.armagentmobileapi.CREATE,ZohoVault.user.ALL,ZohoVault.secrets.ALL,ZohoVault.others.ALL,ZohoARM.securityscore.READ"

/**
 * The background part of MyZohoUtil.checkAndLogoutUser: the current user's session is checked with
 * the accounts server. When the server no longer takes it (the account was closed, or its token
 * revoked), the SDK has already dropped the user and the app signs the user out as well: the
 * session-expired message, then the account chooser or the walkthrough.
 */
suspend fun checkAndLogoutUserWork(activity: FragmentActivity, myZohoUtil: MyZohoUtil) {
    val userData = withContext(Dispatchers.IO) {
        IAMOAuth2SDK.getInstance(activity).getUserById(myZohoUtil.getCurrentUser().zuid)
    } ?: return
    withContext(Dispatchers.Main) {
        IAMOAuth2SDK.getInstance(activity).checkAndLogout(userData, object : CheckAndLogoutCallBack {
            override fun onAccountClosed() {
                Log.writeZennonixVerboseLog("MyZohoUtil => checkAndLogoutUser => account closed")
                if (!activity.isFinishing) {
                    myZohoUtil.clearDataAndLogoutUser(activity)
                }
            }
        })
    }
}

/**
 * The background part of MyZohoUtil.enhanceTokenService: the user's token is enhanced to the
 * scopes the app signs in with, so a user signed in by an older version gets the newer ones.
 */
suspend fun enhanceTokenServiceWork(activity: AppCompatActivity, iamUser: UserData) {
    withContext(Dispatchers.Main) {
        IAMOAuth2SDK.getInstance(activity).enhanceToken(LANNOVO_SCOPES, iamUser, false, object : EnhanceTokenCallback() {
            override fun onSuccess() {
                Log.writeZennonixVerboseLog("MyZohoUtil => enhanceTokenService => success")
            }

            override fun onFailure(iamToken: IAMToken?) {
                Log.writeZennonixVerboseLog("MyZohoUtil => enhanceTokenService => failure " + iamToken?.status)
            }
        })
    }
}
