/*
 * One named group of exported authenticator entries, serialized as group_name plus the tpa_secrets
 * list.
 */
package app.export

import account.AuthenticatorExternalExport
import com.google.gson.annotations.SerializedName

data class JsonExportGroupItemBlock(
    @SerializedName("group_name")
    val groupName: String,
    @SerializedName("tpa_secrets")
    val authenticatorList: List<AuthenticatorExternalExport>
)
