/*
 * Gson-serialized envelope for an encrypted export: a payload string in data, with its salt and
 * nonce, under snake_case JSON keys.
 */
package app.export

import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads lets Java callers omit the trailing defaulted format, version and platform tags.
 */
data class EncryptedJsonExportBody @JvmOverloads constructor(
    @SerializedName("data")
    val data: String,
    @SerializedName("enc_salt")
    val encSalt: String,
    @SerializedName("nonce")
    val nonce: Long,
    @SerializedName("format")
    val format: String = "lannovo_04",
    @SerializedName("app_version")
    val appVersion: String = "4.2.5",
    @SerializedName("platform")
    val platform: String = "android"
)
