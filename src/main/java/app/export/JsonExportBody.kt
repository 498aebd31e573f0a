/*
 * Plain counterpart of EncryptedJsonExportBody with the same JSON keys, but data carries the
 * groups as nested JSON rather than a string.
 */
package app.export

import com.google.gson.annotations.SerializedName

data class JsonExportBody @JvmOverloads constructor(
    @SerializedName("data")
    val data: JsonExportGroupsArrayWrapper,
    @SerializedName("enc_salt")
    val encSalt: String = "salt",
    @SerializedName("nonce")
    val nonce: Long,
    @SerializedName("format")
    val format: String = "lannovo_04",
    @SerializedName("app_version")
    val appVersion: String = "4.2.5",
    @SerializedName("platform")
    val platform: String = "android"
)
