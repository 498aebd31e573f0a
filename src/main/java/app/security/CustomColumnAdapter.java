/*
 * Builds the insert statement for custom_column_field_table rows and binds one CustomColumnField
 * to its seven placeholders. Room compiles createQuery's SQL once and calls bind for each entity.
 * The binding reads the secure-data converter through the owning DAO's database. That ties this
 * adapter's use to the DAO being fully set up.
 */
package app.security;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.sdk.vault.db.CustomColumnField;

/**
 * The insert adapters of custom_column_field_table that VaultDatabase_Impl gives
 * CustomColumnFieldDao: kind 0 replaces a clashing row (columnAdapter), kind 1 ignores the new one
 * (secondColumnAdapter). The columns are bound as ZennonixUpdateAdapter's kind 2 binds them.
 */
public final class CustomColumnAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;
    /**
     * Only read in bind, for its database field. That field must already be set when the first row
     * is bound, since a null there fails at the getTypeConverter call.
     */
    public final CustomColumnFieldDao dao;

    public CustomColumnAdapter(CustomColumnFieldDao dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Only kind 0 gets the REPLACE form; every other number, not just 1, falls through to the
        // IGNORE form.
        if (this.kind == 0) {
            return "INSERT OR REPLACE INTO `custom_column_field_table` (`id`,`secretId`,`columnIndex`,`label`,`fieldType`,`secureValue`,`lastModifiedTime`) VALUES (?,?,?,?,?,?,?)";
        }
        return "INSERT OR IGNORE INTO `custom_column_field_table` (`id`,`secretId`,`columnIndex`,`label`,`fieldType`,`secureValue`,`lastModifiedTime`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        CustomColumnField field = (CustomColumnField) entity;
        // The id, label, field-type code and secure value may each be null and then bind SQL NULL;
        // secretId, columnIndex and lastModifiedTime always go through bindLong.
        if (field.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, field.getId());
        }
        statement.bindLong(2, field.getSecretId());
        statement.bindLong(3, field.getColumnIndex());
        if (field.getLabel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, field.getLabel());
        }
        // The enum is stored as its text code; a null code leaves column 5 NULL.
        String fieldType = VaultEnumConverters.fieldTypeCode(field.getFieldType());
        if (fieldType == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fieldType);
        }
        // The secure value is stored as the text the database's secure-data converter makes of it.
        CacheDao converter = ((RoomDatabase) this.dao.database).getTypeConverter(CacheDao.class);
        String secureValue = converter.secureDataToString(field.getSecureData());
        if (secureValue == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, secureValue);
        }
        statement.bindLong(7, field.getLastModifiedTime());
    }
}
