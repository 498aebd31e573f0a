package model

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What an authenticator account was before the entry page edits it: the page saves the edit by
 * comparing each field with these (which parts changed, whether it moved folder) and unlinking it
 * from its old place in the folder at [oldGroupPosition] of the list.
 */
@Parcelize
data class OldSecretValues(
    @JvmField val oldNextId: String,
    @JvmField val oldAppName: String,
    @JvmField val oldLabel: String,
    @JvmField val oldPositionId: String,
    @JvmField val oldIconPath: String,
    @JvmField val oldDurations: Int,
    @JvmField val oldDigits: Int,
    @JvmField val oldAlgorithm: String,
    @JvmField val oldGroupPosition: Int
) : Parcelable {

    /** The values of [secret] as it stands, in the folder shown at [groupPosition]. */
    constructor(secret: TPASecrets, groupPosition: Int) : this(
        secret.nextId,
        secret.appName,
        secret.label,
        secret.groupId,
        secret.iconPath,
        secret.durations,
        secret.digits,
        secret.algorithm,
        groupPosition
    )
}
