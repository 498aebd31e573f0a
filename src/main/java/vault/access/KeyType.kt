/*
 * Defines three key kinds; Gson reads and writes each under its serialized name.
 */
package vault.access

import com.google.gson.annotations.SerializedName

enum class KeyType {
    @SerializedName("p_b_k")
    PASSPHRASE_BASED_KEY,

    @SerializedName("e_o_k")
    ENTERPRISE_ORG_KEY,

    @SerializedName("o_t_k")
    OUTSIDER_SHARING_ONE_TIME_KEY;

    companion object
}
