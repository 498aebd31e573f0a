/*
 * Holds the server's time as a Long and whether smart sign-in is enabled.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class ServerDetails(
    @c_2("server_time")
    var serverTime: Long,
    @c_2("smartsignin_enabled")
    var smartSignInEnabled: Boolean
)
