package app.callbacks

import account.EditProfileResponse
import app.auth.flow.AccountSessionHelper
import app.callbacks2.MapResultListener
import app.login.AccountsApi
import app.login.ApiClientFactory
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.zoho.accounts.lannovo.v2.model.request.EditProfile
import com.zoho.accounts.lannovo.v2.model.request.EditProfileRequest
import com.zoho.accounts.lannovo.v2.ui.settings.ProfileEditActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Saves the profile screen's edits once the account headers are ready (kind 13, the save button):
 * the names typed in and the country, language, time zone and gender picked for the first profile
 * go up in one update. On success the names are stored locally and the screen shows the server's
 * message and fetches the profile again; any failure hides the loader with the generic error.
 */
class ProfileEditCallback(private val activity: ProfileEditActivity, val kind: Int) : MapResultListener {

    override fun onResultMap(map: HashMap<*, *>?) {
        // The same nonce and device token headers as the other account updates.
        val nonce = System.currentTimeMillis().toString()
        @Suppress("UNCHECKED_CAST")
        val api = ApiClientFactory.createDefault(map as HashMap<String, String>?)!!.create(AccountsApi::class.java)
        val deviceToken = AccountSessionHelper.getCurrentUser()?.encryptedDeviceToken
        val headers = hashMapOf("device_token" to deviceToken!!, "nonce" to nonce)
        val profile = activity.profileList!![0]
        val firstName = (activity.binding.inputView as AppCompatEditText).text.toString()
        val lastName = (activity.binding.actionText as AppCompatEditText).text.toString()
        val request = EditProfileRequest(
            EditProfile(firstName, lastName, profile.gender, profile.country, profile.language, profile.timeZone)
        )
        api.updateProfile("self", "self", request, headers).enqueue(object : Callback<EditProfileResponse> {
            override fun onResponse(call: Call<EditProfileResponse>, response: Response<EditProfileResponse>) {
                val body = response.body()
                if (AccountSessionHelper.isResponseValid(AccountSessionHelper(), activity, "PUT", body)) {
                    activity.saveProfile()
                    // As VersionHolder.onProfileUpdated: the message shows when there is one, and
                    // the profile is fetched again.
                    val message = body!!.message
                    if (message.isNotEmpty()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    activity.refreshProfile()
                } else {
                    activity.hideLoadingAndToast()
                }
            }

            override fun onFailure(call: Call<EditProfileResponse>, t: Throwable) {
                ZennonixNonFatals.a(t, null)
                activity.hideLoadingAndToast()
            }
        })
    }

    override fun onError(message: String?) {
        activity.hideLoadingAndToast()
    }
}
