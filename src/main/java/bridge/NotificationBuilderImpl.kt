package bridge

import androidx.core.app.NotificationCompat
import callback.NotificationFactory
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import oauth.OneAuthVaultCallback

/**
 * The application's side of the vault SDK, set as VaultUtils.parentCallback when the app starts:
 * the application itself, the builder of the vault's progress notifications and the OAuth token
 * of a signed-in user.
 */
class NotificationBuilderImpl(
    @JvmField val application: LannoVoApplication
) : NotificationFactory, OneAuthVaultCallback {

    /**
     * A builder on the app's notification channel, for the notifications of the vault with this
     * id; callers add the text, the progress and the actions.
     */
    fun createBuilder(vaultId: Long): NotificationCompat.Builder {
        return NotificationCompat.Builder(application, "com.zoho.accounts.lannovo")
            .setSmallIcon(R.drawable.ic_notification_icon_1)
    }

    /**
     * Fetches the token of the user with this zuid from the accounts SDK, a fresh one when the
     * stored one has expired; called off the main thread by the vault's requests. A user the SDK
     * does not know, or a failed fetch, gives null.
     */
    override fun getOAuthToken(zuid: String): String? {
        val sdk = IAMOAuth2SDK.a(application)
        val user = sdk.getUserById(zuid) ?: return null
        return sdk.getTokenForUser(user).token
    }
}
