package app.secretview

import androidx.lifecycle.LiveData
import com.zoho.sdk.vault.db.Secret
import vault.access.KeyType
import androidx.lifecycle.MediatorLiveData

/**
 * A REST call's LiveData as a mediator of ApiResponses, under the name its Kotlin callers use
 * (SecretUpdateTask): ApiResultUtilsKt.asLiveData with the same arguments and default mask
 * (onDetails hears the operation's details of a success, mapper maps its data).
 */
fun observeApiResponse(
    source: LiveData<*>,
    runInBackground: Boolean,
    onDetails: Function1<*, *>?,
    mapper: Function1<*, *>,
    mask: Int
): MediatorLiveData<Any?> = ApiResultUtilsKt.asLiveData(source, runInBackground, onDetails, mapper, mask)

/**
 * The key a secret's values are encrypted with (the org key for a shareable secret, the
 * passphrase-based key otherwise), which an old value added to its history is stored under.
 */
fun secretSensitivity(secret: Secret): KeyType = secret.keyType
