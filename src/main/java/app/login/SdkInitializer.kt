/*
 * Returns what the SDK's refreshUserToken gives for this user, using the instance for the given
 * context.
 */
package app.login

import android.content.Context
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.UserData

suspend fun initializeSdk(context: Context, data: UserData) =
    IAMOAuth2SDK.getInstance(context).refreshUserToken(data)
