package app.vault2

import android.database.Cursor
import androidx.paging.DataSource
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import androidx.sqlite.db.SupportSQLiteQuery
import app.security.SecretQueryCallable
import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.db.SecretWithColumnInfoInternal
import com.zoho.sdk.vault.db.VaultDatabase

/**
 * The secret list's pages: positional pages (LIMIT/OFFSET) over the secret query that
 * SecretRepository.buildSecretQuery built, invalidated when any table a secret is read from
 * changes. Each row's secret is read with its related rows by the single-secret query
 * (SecretQueryCallable kind 0) and assembled for the given user, not read-only.
 */
class SecretDataSourceFactory(
    val database: VaultDatabase,
    val query: SupportSQLiteQuery,
    val zuid: Long
) : DataSource.Factory<Int, Secret>() {

    override fun create(): DataSource<Int, Secret> =
        object : LimitOffsetDataSource<Secret>(database, query, false, true, *SECRET_TABLES) {
            override fun convertRows(cursor: Cursor): List<Secret> {
                val secrets = ArrayList<Secret>(cursor.count)
                val idColumn = cursor.getColumnIndexOrThrow("secretId")
                while (cursor.moveToNext()) {
                    val statement = RoomSQLiteQuery.acquire("SELECT * FROM secrets_table WHERE secretId = ?", 1)
                    statement.bindLong(1, cursor.getLong(idColumn))
                    val row = SecretQueryCallable(database.secretVaultRepository, statement, 0).call() as SecretWithColumnInfoInternal?
                    // A secret deleted between the page query and its own read is left out.
                    row?.let { secrets.add(it.getSecret(zuid, false)) }
                }
                return secrets
            }
        }

    companion object {
        /** The tables the single-secret read covers (as SecretVaultRepository.observeSecret lists them). */
        val SECRET_TABLES = arrayOf(
            "password_name_cache", "password_description_cache", "secret_url_table", "secret_tags_table",
            "secret_type_fields_table", "secret_data_table", "historic_secret_data_table",
            "custom_column_field_table", "file_info_table", "passkey_table", "secrets_table"
        )
    }
}
