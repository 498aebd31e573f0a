/*
 * Maps index, count and enc_provider values; each property name matches its JSON key.
 */
package account

import com.google.gson.annotations.SerializedName

data class InfoData(
    @SerializedName("index") val index: Int,
    @SerializedName("count") val count: Int,
    @SerializedName("enc_provider") val enc_provider: String
)
