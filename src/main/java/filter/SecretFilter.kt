package filter

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

/**
 * Narrows the pending secrets of a migration to those that still need saving: a secret already
 * stored for [zuid] (same app secret) or seen earlier in the list is left out.
 */
object SecretFilter {

    @JvmStatic
    fun filterSecrets(zuid: String, secrets: List<TPASecrets>): List<TPASecrets> {
        val stored = LannoVoDbHelper.getSecretsByZuid(zuid).map { it.appSecret }.toHashSet()
        return secrets.filter { stored.add(it.appSecret) }
    }
}
