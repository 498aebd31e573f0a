/*
 * Derives a secret's access facts for Java callers. accessLevel is the sharing level's access
 * level when isAccessibleToMe holds, and DENY_ACCESS otherwise. keyType follows isShareable.
 * toSecretProps packs a Secret's identity fields into a SecretIdentity.
 */
@file:JvmMultifileClass
@file:JvmName("SecretViewKt")

package app.secretview

import app.security.SecretCreatedResponse
import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.model.AccessLevel
import com.zoho.sdk.vault.model.RequestStatus
import vault.access.KeyType
import vault.access.SecretIdentity

// Java callers read it as SecretViewKt.accessLevelOf(secret).
@get:JvmName("accessLevelOf")
internal val SecretCreatedResponse.accessLevel: AccessLevel
    get() = if (isAccessibleToMe(this)) sharingLevel.getAccessLevel() else AccessLevel.DENY_ACCESS

// Java callers read it as SecretViewKt.keyTypeOf(secret).
@get:JvmName("keyTypeOf")
internal val SecretCreatedResponse.keyType: KeyType
    get() = if (this.isShareable) KeyType.ENTERPRISE_ORG_KEY else KeyType.PASSPHRASE_BASED_KEY

internal fun Secret.toSecretProps(): SecretIdentity {
    return SecretIdentity(zuid, secretId, name, accessLevel, isShareable)
}

/**
 * True when isPARRestrictedAccessForMe is unset, or when it is set but the request status is
 * CHECK_OUT; a restricted secret that is not checked out gives false.
 */
internal fun isAccessibleToMe(secret: SecretCreatedResponse): Boolean {
    return if (!secret.isPARRestrictedAccessForMe
        || secret.requestStatus == RequestStatus.CHECK_OUT
    ) true else false
}
