package app.secretview

import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.model.AccessLevel
import com.zoho.sdk.vault.model.SecureData

/**
 * The filter decryptSecretFields walks a secret's values with: a secret the user may only use
 * through one-click login (or not at all) keeps its field values encrypted unless forceReveal is
 * set; everything else is walked. kind only tells apart the places that build one.
 */
class SecretRevealFilter(val secret: Secret, val forceReveal: Boolean, val kind: Int) : (Any) -> Boolean {
    override fun invoke(obj: Any): Boolean {
        if (forceReveal || obj !is SecureData) return true
        val level = secret.accessLevel
        return level != AccessLevel.ONE_CLICK && level != AccessLevel.DENY_ACCESS
    }
}
