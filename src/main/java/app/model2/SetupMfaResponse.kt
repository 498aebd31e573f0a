/*
 * Reply to the setup request; it reads modeupdate into ModeUpdate, not into SetupModeUpdate.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2
import account.ErrorResponse
import com.zoho.accounts.lannovo.v2.model.ModeUpdate

data class SetupMfaResponse(
    @c_2("modeupdate")
    var modeUpdate: ModeUpdate,
) : ErrorResponse()
