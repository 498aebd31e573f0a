/*
 * Wraps the migration array as DomainMigrationData entries, alongside the inherited error fields.
 */
package account

import com.google.gson.annotations.SerializedName

data class DomainMigrationSuccessResponse(
    @SerializedName("migration")
    var migration: List<DomainMigrationData>
) : ErrorResponse()
