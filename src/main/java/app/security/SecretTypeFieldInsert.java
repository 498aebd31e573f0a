/*
 * A Room insertion adapter that writes SecretField entities into secret_type_fields_table. The
 * mode set at construction decides whether a conflicting row is replaced or the new row is
 * dropped. For every entity, bind fills the eight placeholders in createQuery's column order. The
 * field type is turned into a text code through the view model's DAO, and the booleans are stored
 * as 0 or 1.
 */
package app.security;

import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

public final class SecretTypeFieldInsert extends androidx.room.EntityInsertionAdapter {
    // 0 replaces rows on conflict, any other value ignores them
    public final int mode;
    public final PassphraseViewModel viewModel;

    @Override
    public final String createQuery() {
        // Example: an adapter built with mode 1 uses INSERT OR IGNORE, so inserting a row that
        // conflicts with an existing one leaves the stored row unchanged.
        switch (this.mode) {
            case 0:
                return "INSERT OR REPLACE INTO `secret_type_fields_table` (`secretTypeId`,`fieldIndex`,`fieldName`,`label`,`fieldType`,`isDeleted`,`isPii`,`isMandatory`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `secret_type_fields_table` (`secretTypeId`,`fieldIndex`,`fieldName`,`label`,`fieldType`,`isDeleted`,`isPii`,`isMandatory`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        switch (this.mode) {
            case 0:
                SecretField secretField = (SecretField) entity;
                // Placeholder positions 1 to 8 must follow the column list in createQuery; moving
                // a column there without moving it here stores values in the wrong columns.
                statement.bindLong(1, secretField.getSecretTypeId());
                statement.bindLong(2, secretField.getFieldIndex());
                // A null name or label is stored as SQL NULL instead of being passed to
                // bindString.
                if (secretField.getFieldName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, secretField.getFieldName());
                }
                if (secretField.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, secretField.getLabel());
                }
                // The field type is stored as the string that fieldTypeCode returns, and a null
                // code becomes NULL.
                String strFieldTypeCode = PassphraseViewModel.getDao(this.viewModel).fieldTypeCode(secretField.getFieldType());
                if (strFieldTypeCode == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, strFieldTypeCode);
                }
                // Each flag is stored as an integer, for example isPii true gives 1 and false
                // gives 0.
                statement.bindLong(6, secretField.isDeleted() ? 1L : 0L);
                statement.bindLong(7, secretField.isPii() ? 1L : 0L);
                statement.bindLong(8, secretField.isMandatory() ? 1L : 0L);
                return;
            default:
                // Binds exactly as the mode 0 branch does; the two modes differ only in the SQL
                // they return.
                SecretField secretField2 = (SecretField) entity;
                statement.bindLong(1, secretField2.getSecretTypeId());
                statement.bindLong(2, secretField2.getFieldIndex());
                if (secretField2.getFieldName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, secretField2.getFieldName());
                }
                if (secretField2.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, secretField2.getLabel());
                }
                String strFieldTypeCode2 = PassphraseViewModel.getDao(this.viewModel).fieldTypeCode(secretField2.getFieldType());
                if (strFieldTypeCode2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, strFieldTypeCode2);
                }
                statement.bindLong(6, secretField2.isDeleted() ? 1L : 0L);
                statement.bindLong(7, secretField2.isPii() ? 1L : 0L);
                statement.bindLong(8, secretField2.isMandatory() ? 1L : 0L);
                return;
        }
    }

    public SecretTypeFieldInsert(PassphraseViewModel passphraseViewModel, VaultDatabase_Impl vaultDatabase_Impl, int i) {
        // Room compiles the statement that createQuery returns against this database.
        super(vaultDatabase_Impl);
        this.mode = i;
        this.viewModel = passphraseViewModel;
    }
}
