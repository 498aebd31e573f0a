/*
 * Room insertion adapter that writes history entries into historic_secret_data_table. The variant
 * chosen at construction only changes the conflict rule in the SQL. Binding is identical in both
 * branches: it fills six parameters in the query's column order, and a null field name or
 * serialised secure value is stored as NULL.
 */
package app.security;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.sdk.vault.db.HistoricSecretDatum;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

public final class HistoricSecretDatumInserter extends EntityInsertionAdapter<HistoricSecretDatum> {
    /**
     * With 0, a row whose key already exists is replaced; with any other value, the existing row
     * is kept and the new one skipped.
     */
    public final int variant;
    public final HistoricDataConverterProvider converterProvider;

    public HistoricSecretDatumInserter(HistoricDataConverterProvider historicDataConverterProvider, VaultDatabase_Impl vaultDatabase_Impl, int i) {
        super(vaultDatabase_Impl);
        this.variant = i;
        this.converterProvider = historicDataConverterProvider;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // The column order here fixes the bind indices, from fieldHistoryId at 1 to
                // lastModifiedTime at 6.
                return "INSERT OR REPLACE INTO `historic_secret_data_table` (`fieldHistoryId`,`fieldName`,`secretId`,`timestamp`,`secureValue`,`lastModifiedTime`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `historic_secret_data_table` (`fieldHistoryId`,`fieldName`,`secretId`,`timestamp`,`secureValue`,`lastModifiedTime`) VALUES (?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, HistoricSecretDatum historicSecretDatum) {
        String secureData;
        switch (this.variant) {
            case 0:
                HistoricSecretDatum entity = (HistoricSecretDatum) historicSecretDatum;
                // Indices match the column list in createQuery, so reordering either side means
                // reordering both.
                statement.bindLong(1, entity.getFieldHistoryId());
                if (entity.getFieldName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFieldName());
                }
                statement.bindLong(3, entity.getSecretId());
                statement.bindLong(4, entity.getTimeStamp());
                // The secure data is turned into a string by the provider's secure data converter;
                // a null result binds NULL.
                secureData = this.converterProvider.secureDataConverter().secureDataToString(entity.getSecureData());
                if (secureData == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, secureData);
                }
                statement.bindLong(6, entity.getLastModifiedTime());
                return;
            // Same bindings as variant 0, so an entity is written identically under either
            // conflict rule.
            default:
                HistoricSecretDatum entity2 = (HistoricSecretDatum) historicSecretDatum;
                statement.bindLong(1, entity2.getFieldHistoryId());
                if (entity2.getFieldName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity2.getFieldName());
                }
                statement.bindLong(3, entity2.getSecretId());
                statement.bindLong(4, entity2.getTimeStamp());
                secureData = this.converterProvider.secureDataConverter().secureDataToString(entity2.getSecureData());
                if (secureData == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, secureData);
                }
                statement.bindLong(6, entity2.getLastModifiedTime());
                return;
        }
    }
}
