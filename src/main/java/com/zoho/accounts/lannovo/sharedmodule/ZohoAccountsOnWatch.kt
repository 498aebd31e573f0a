/*
 * Room entity for the zoho_accounts table with one row per zuid; the caller supplies the key
 * rather than Room generating it, and display_name has a SQL column default.
 */
package com.zoho.accounts.lannovo.sharedmodule

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "zoho_accounts")
data class ZohoAccountsOnWatch(
    @PrimaryKey(autoGenerate = false)
    val zuid: String,
    @ColumnInfo(name = "emailId")
    val emailId: String,
    @ColumnInfo(name = "display_name", defaultValue = "''")
    val displayName: String
)
