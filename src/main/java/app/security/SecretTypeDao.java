/*
 * Reads the field rows of many secret types at once and hands each row to the list already waiting
 * for its type. The caller sets up fieldsByType with one list per type id; fetchTypeFields queries
 * secret_type_fields_table in batches of ids and appends one SecretField per row to the matching
 * list.
 */
package app.security;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zoho.sdk.vault.db.SecretField;

import java.util.List;

/**
 * The vault database's DAO of secret_type_table (VaultDatabase.secretTypeDao()). CreateSecretTask
 * reads a type's row itself inside its transaction and asks this DAO for the type's fields.
 */
public final class SecretTypeDao {
    /**
     * Held as Object; fetchTypeFields casts it back to RoomDatabase for each query.
     */
    public final Object database;

    public SecretTypeDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Fills each list of fieldsByType (keyed by secretTypeId) with that type's rows of
     * secret_type_fields_table. SQLite takes at most 999 bound values, so larger maps are read in
     * batches.
     */
    @SuppressWarnings("unchecked")
    public void fetchTypeFields(LongSparseArray fieldsByType) {
        int size = fieldsByType.size();
        // With 2500 type ids, batches start at 0, 999 and 1998 and hold 999, 999 and 502 ids.
        for (int start = 0; start < size; start += 999) {
            int count = Math.min(999, size - start);
            StringBuilder sql = new StringBuilder("SELECT `secretTypeId`,`fieldIndex`,`fieldName`,`label`,`fieldType`,`isDeleted`,`isPii`,`isMandatory` FROM `secret_type_fields_table` WHERE `secretTypeId` IN (");
            for (int i = 0; i < count; i++) {
                // A count of 3 gives "?,?,?".
                sql.append(i == 0 ? "?" : ",?");
            }
            sql.append(")");
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), count);
            for (int i = 0; i < count; i++) {
                // Bind indexes start at 1, and keyAt(start + i) is the i-th id of this batch.
                statement.bindLong(i + 1, fieldsByType.keyAt(start + i));
            }
            Cursor cursor = DBUtil.query((RoomDatabase) this.database, statement, false, null);
            try {
                int keyColumn = CursorUtil.getColumnIndex(cursor, "secretTypeId");
                if (keyColumn == -1) {
                    // The finally block still closes the cursor and releases the statement before
                    // the next batch starts.
                    continue;
                }
                while (cursor.moveToNext()) {
                    List fields = (List) fieldsByType.get(cursor.getLong(keyColumn));
                    // A row whose type id has no list in the map is skipped.
                    if (fields == null) {
                        continue;
                    }
                    SecretField field = new SecretField();
                    // Columns are read by position 0 to 7 in the SELECT's order, so changing the
                    // column list means changing these indexes too.
                    field.setSecretTypeId(cursor.getLong(0));
                    field.setFieldIndex(cursor.getInt(1));
                    field.setFieldName(cursor.isNull(2) ? null : cursor.getString(2));
                    field.setLabel(cursor.isNull(3) ? null : cursor.getString(3));
                    field.setFieldType(VaultEnumConverters.fieldTypeOf(cursor.isNull(4) ? null : cursor.getString(4)));
                    // Zero reads as false and any other value as true.
                    field.setDeleted(cursor.getInt(5) != 0);
                    field.setPii(cursor.getInt(6) != 0);
                    field.setMandatory(cursor.getInt(7) != 0);
                    fields.add(field);
                }
            } finally {
                cursor.close();
                statement.release();
            }
        }
    }
}
