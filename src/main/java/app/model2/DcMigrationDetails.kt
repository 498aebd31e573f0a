package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * The data centre a user has been moved to, as launch sync reports it: the accounts server to use
 * from now on and its location (the keys AccountDcData uses for a data centre).
 */
data class DcMigrationDetails(
    @c_2("server_url")
    var serverUrl: String,
    @c_2("location")
    var location: String
)
