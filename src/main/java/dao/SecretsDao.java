package dao;

import androidx.room.RoomDatabase;

import app.security.EntryDao;
import app.security.SecretQueryStatement;

/**
 * The vault database's DAO of secret_type_table (VaultDatabase.secretsDao): the statement that
 * clears the table (SecretQueryStatement kind 3) and the insert adapter of its rows (EntryDao kind
 * 15, replacing on conflict). The secret types' save (SwitchRunnable kind 13) clears the table,
 * then inserts the fetched types.
 */
public final class SecretsDao {
    public final Object database;
    public final Object clearStatement;
    public final Object insertAdapter;

    public SecretsDao(RoomDatabase database) {
        this.database = database;
        this.clearStatement = new SecretQueryStatement(database, 3);
        this.insertAdapter = new EntryDao(database, 15);
    }
}
