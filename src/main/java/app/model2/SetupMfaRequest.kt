/*
 * Request body that nests one SetupModeUpdate under the modeupdate JSON key.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class SetupMfaRequest(
    @c_2("modeupdate")
    val modeUpdate: SetupModeUpdate,
)
