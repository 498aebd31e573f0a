package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.security.VaultEnumConverters;
import com.zoho.sdk.vault.db.SecretField;

/**
 * The insert adapter of the secret types' fields (secret_type_fields_table, replacing on
 * conflict), held by SecretFieldDao: the field type is stored as its text code.
 */
public final class PassphraseInsertAdapter extends EntityInsertionAdapter<Object> {

    public PassphraseInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `secret_type_fields_table` (`secretTypeId`,`fieldIndex`,`fieldName`,`label`,`fieldType`,`isDeleted`,`isPii`,`isMandatory`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        SecretField secretField = (SecretField) entity;
        statement.bindLong(1, secretField.getSecretTypeId());
        statement.bindLong(2, secretField.getFieldIndex());
        // Name, label and type code are optional: a missing one is bound as NULL.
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
        String fieldTypeCode = VaultEnumConverters.fieldTypeCode(secretField.getFieldType());
        if (fieldTypeCode == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fieldTypeCode);
        }
        statement.bindLong(6, secretField.isDeleted() ? 1L : 0L);
        statement.bindLong(7, secretField.isPii() ? 1L : 0L);
        statement.bindLong(8, secretField.isMandatory() ? 1L : 0L);
    }
}
