/*
 * Reads the backup codes list from the JSON key backupcodes, on top of ErrorResponse's fields.
 * Equality and hash cover only that list, compared element by element in order.
 */
package account

import com.google.gson.annotations.SerializedName as c_2

import com.zoho.accounts.lannovo.v2.model.response.MobileBackupCode as BackupCode

class BackupCodeResponse : ErrorResponse()
{
    /**
     * Lateinit: reading it, or calling equals, hashCode or toString, before it is set throws
     * UninitializedPropertyAccessException.
     */
    @c_2("backupcodes")
    lateinit var backupCodes : List<BackupCode>

    override fun equals(other : Any?) : Boolean
    {
        if (this === other) return true
        if (other !is BackupCodeResponse) return false

        if (backupCodes != other.backupCodes) return false

        return true
    }

    override fun hashCode() : Int
    {
        return backupCodes.hashCode()
    }

    override fun toString() : String
    {
        return "BackupCodeResponse(backupCodes=$backupCodes)"
    }

}
